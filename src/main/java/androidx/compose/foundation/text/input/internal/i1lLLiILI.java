// Written from its callers: one of R8's outline classes of the build (no library holds it; the name is
// R8's). Its one member ends the toString of a one-int value class: prefix, value, suffix (LoadFunctionLock,
// RefreshLevel, StartLevel, ContinueLevel, GainStartDataChange).
package androidx.compose.foundation.text.input.internal;

public final class i1lLLiILI {
    private i1lLLiILI() {
    }

    public static String iLIIIIilI1ilI(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * Writes a packed offset into an offset state (DragPositionUpdater: the dragged item's
     * translate).
     */
    public static void i1i1I11iii1(long offset, androidx.compose.runtime.MutableState state) {
        app.compose.shim.Offset.setValue(state, offset);
    }
}
