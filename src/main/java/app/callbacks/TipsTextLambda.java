package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * switchId is 0 from the one-argument constructor and 1 from the two-argument one. In both
 * branches flags becomes TipsText's first argument.
 */
public final class TipsTextLambda implements Function2 {
    public final int flags;
    public final int switchId;

    public TipsTextLambda(int i) {
        this.switchId = 0;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchId) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The low two bits of the incoming Integer decide the branch. Bit 0 is passed
                // as-is, and the first argument is false only when those bits equal 2; on false,
                // TipsText is not called.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The flag word passed to TipsText is always 0 on this path.
                    ContentHolder.TipsText(this.flags, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // This branch ignores the incoming Integer and uses the constant flags 1.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ContentHolder.TipsText(this.flags, composer2, changed);
                return Unit.INSTANCE;
        }
    }

    public TipsTextLambda(int i, int i2) {
        this.switchId = 1;
        this.flags = i;
    }
}
