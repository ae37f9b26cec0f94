/*
 * Zero-argument action that passes the inverse of a captured boolean to a one-argument callback: a
 * value of true sends false, and false sends true.
 */
package ALBEVIA;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleAction implements Function0 {
    public final Function1 callback;
    public final int index;
    public final boolean value;

    public ToggleAction(Function1 function1, boolean z, int i) {
        this.index = i;
        this.callback = function1;
        this.value = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        // All three branches do the same thing, so index does not change the result; because value
        // is final, repeated calls keep sending the same inverted value instead of alternating.
        switch (i) {
            case 0:
                Boolean toggled = !this.value;
                this.callback.invoke(toggled);
                return unit;
            case 1:
                Boolean toggled2 = !this.value;
                this.callback.invoke(toggled2);
                return unit;
            default:
                Boolean toggled3 = !this.value;
                this.callback.invoke(toggled3);
                return unit;
        }
    }
}
