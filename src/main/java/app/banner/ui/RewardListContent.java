/*
 * Composable body with two selectors, and in each, shouldExecute decides whether to draw or only
 * skip to the group end. Selector 0 draws a BannerList when the reward list is non-empty, with a
 * click callback kept across recompositions through the composer's remembered value. Any other
 * selector builds a selector-0 instance over the same rewards and bounds and shows it inside
 * TipBoxKt.ContentBox.
 */
package app.banner.ui;

import app.banner.action.BannerActionLambda;
import app.callbacks.TipBoxKt;
import app.scroll.ScrollController;
import app.ui.banner.BannerComposables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Selector 0 draws the reward list; any other selector wraps that list in a tip box.
public final class RewardListContent implements Function2 {

    public final ScrollController bounds;
    public final List rewards;

    public RewardListContent(List rewards,
                             ScrollController bounds,
                             int selector) {
        this.selector = selector;
        this.rewards = rewards;
        this.bounds = bounds;
    }

    /**
     * Set once by the constructor and read only in invoke to choose the branch.
     */
    public final int selector;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer;
        int changed;
        switch (this.selector) {
            case 0: {
                composer = (Composer) arg1;
                changed = ((Integer) arg2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    List rewardList;
                    rewardList = this.rewards;
                    // An empty list still opens a replace group, under its own key and with no
                    // content. The single endReplaceGroup below then closes whichever group was
                    // opened, so starts and ends stay paired.
                    if (!((Collection) rewardList).isEmpty()) {
                        composer.startReplaceGroup(1224063673);
                        Object data = composer.rememberedValue();
                        // A new BannerActionLambda is built and handed to updateRememberedValue only when
                        // the stored value equals Composer.Companion.Empty; otherwise the
                        // earlier one is reused.
                        if (data == Composer.Companion.getEmpty()) {
                            data = new BannerActionLambda(25);
                            composer.updateRememberedValue(data);
                        }
                        Function2 onClick = (Function2) data;
                        // The click callback passed here is the remembered instance, so it stays
                        // the same object across recompositions.
                        BannerComposables.BannerList(
                                this.bounds, rewardList, onClick, composer, 384);
                    } else {
                        composer.startReplaceGroup(1213566143);
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                composer = (Composer) arg1;
                changed = ((Integer) arg2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // A new selector-0 instance is built on each run and handed to
                    // rememberComposableLambda, which keeps one lambda under key 728676067.
                    TipBoxKt.ContentBox(ComposableLambdaKt.rememberComposableLambda
                            (728676067, new RewardListContent(
                                            this.rewards, this.bounds, 0),
                                    composer),
                            composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
