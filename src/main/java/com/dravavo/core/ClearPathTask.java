/*
 * Background task that clears the path of the AsyncLoader.LoadState it was given and returns null
 * as its result.
 */
package com.dravavo.core;

public final class ClearPathTask extends ResultTask {

    public ClearPathTask(AsyncLoader.LoadState state) {
        super(state);
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        AsyncLoader.LoadState state = this.callback;
        state.path = null;
        return null;
    }
}
