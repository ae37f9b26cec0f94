/*
 * Acts as a nested scroll listener that records in a shared MutableState that scrolling has
 * started. The flag is only ever set to true here and never cleared.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

public final class FlagNestedScrollConnection extends NestedScrollConnectionAdapter {
    public final MutableState state;

    public FlagNestedScrollConnection(MutableState mutableState) {
        this.state = mutableState;
    }

    /**
     * Returns a zero offset, so any scroll left over after the child is passed on to parent
     * connections.
     */
    @Override
    public final long onPostScroll(int i3, long j3, long j4) {
        return 0L;
    }

    @Override
    public final long onPreScroll(int i3, long j3) {
        // Any scroll reaching this connection sets the flag; nothing is consumed.
        this.state.setValue(Boolean.TRUE);
        return 0L;
    }
}
