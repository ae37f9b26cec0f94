/*
 * Restart lambda for a composable: when Compose runs it again with a Composer and an int, it calls
 * LottieAssetPlayer.PlayLottieAsset with the six values captured at construction. The incoming int
 * is unboxed but not used. The change flags for the call come from the captured changedFlags
 * instead.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recompose lambda that re-invokes {@link LottieAssetPlayer#PlayLottieAsset}.
 */
public final class LabeledButtonContent implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final int value;
    public final Function0 onClick;
    public final int changedFlags;
    public final int flags;

    public LabeledButtonContent(Modifier modifier2, String string2, int n, Function0 function0, int n2, int n3) {
        this.modifier = modifier2;
        this.label = string2;
        this.value = n;
        this.onClick = function0;
        this.changedFlags = n2;
        this.flags = n3;
    }

    @Override
    public final Object invoke(Object object, Object p1) {
        Composer composer = (Composer)object;
        int n = (Integer)p1;
        // The low bit is set before updateChangedFlags, as Compose restart lambdas do, so a
        // changedFlags of 0x10 becomes updateChangedFlags(0x11).
        int n2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int n3 = this.flags;
        LottieAssetPlayer.PlayLottieAsset(this.modifier, this.label, this.value, this.onClick, composer, n2, n3);
        return Unit.INSTANCE;
    }
}
