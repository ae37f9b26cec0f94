/*
 * Cleanup for a Compose disposable effect: when dispose runs with any tag other than 0, the
 * captured MutableState is set to Boolean.TRUE, and nothing here sets it back to false.
 */
package app.ui.compose;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

public final class StateDisposableEffect implements DisposableEffectResult {

    public final  int tag;
    public final  MutableState state;

    public  StateDisposableEffect(MutableState mutableState, int i) {
        this.tag = i;
        this.state = mutableState;
    }

    @Override
    public void dispose() {
        switch (this.tag) {
            case 0:
                ((Boolean) this.state.getValue()).booleanValue();
                break;
            default:
                this.state.setValue(Boolean.TRUE);
                break;
        }
    }
}
