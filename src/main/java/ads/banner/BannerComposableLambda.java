/*
 * Compose content lambda that draws BannerAdKt.BannerView with the stored modifier and banner id
 * when invoked with a Composer. The second argument must be a non-null Integer, since the cast and
 * getClass call throw otherwise.
 */
package ads.banner;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BannerComposableLambda implements Function2 {
    public final Modifier modifier;
    public final long bannerId;

    public BannerComposableLambda(Modifier modifier, long j, int flags) {
        this.modifier = modifier;
        this.bannerId = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed mask is always computed from 7 rather than from the caller, so BannerView
        // gets the same flags on every recomposition.
        int changed = RecomposeScopeImplKt.updateChangedFlags(7);
        BannerAdKt.BannerView(this.modifier, this.bannerId, composer, changed);

        return Unit.INSTANCE;
    }
}
