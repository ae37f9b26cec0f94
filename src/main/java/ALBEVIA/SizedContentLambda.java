/*
 * Captures a checked flag, a float size and a change callback. On invoke it renders
 * SettingsItems.CustomCountrySwitch with them and a fixed changed-flags value. The trailing
 * constructor argument is discarded, and the Integer argument must be non-null but is otherwise
 * ignored.
 */
package ALBEVIA;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SizedContentLambda implements Function2 {
    public final float size;
    public final boolean checked;
    public final Function1 onChange;

    public SizedContentLambda(boolean z, float f, Function1 function1, int i) {
        this.checked = z;
        this.size = f;
        this.onChange = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        SettingsItems.CustomCountrySwitch(this.checked, this.size, this.onChange, composer, RecomposeScopeImplKt.updateChangedFlags(3463));
        return Unit.INSTANCE;
    }
}
