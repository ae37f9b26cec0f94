/*
 * Binds a single Function0 action to one of several composable screens or items, and calls that
 * composable when invoked as a two-argument composer callback. The selector picks the target: 0
 * DataContent, 1 ClickableRowItem, 2 and 3 DetailHeader, 4 PlayTipsAnimation, 5 ErrorContent, 6
 * RewardTitle, 7 and 8 DetailContent, and 9 or any other value CollectionDetailScreen. The
 * incoming flags are never read, and each branch derives its changed value from a fixed constant.
 */
package app.ui.bridge;

import app.compose.lambdas.DetailHeaderKt;
import app.journey.JourneyErrorState;
import app.lazylist.SelectRewardKt;
import app.puzzle.download.DetailScreen;
import ALBEVIA.SettingsItems;
import app.ui.compose.PlayTipsKt;
import app.ui.state.CollectionDetailKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeActionAdapter implements Function2 {
    /**
     * Values above 9 and negative values reach the default branch, which makes the same call as
     * selector 9.
     */
    public final int selector;
    public final Function0 action;

    // The first argument is not used.
    public ComposeActionAdapter(int ignored, int selector, Function0 action) {
        this.selector = selector;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int selector = this.selector;
        Composer composer2 = (Composer) composer;
        switch (selector)
        {
            case 0:
                {
                    // Selectors 0 to 3 and 7 upward pass updateChangedFlags(7). Selectors 4 to 6
                    // pass updateChangedFlags(1), so the constant depends on the callee.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(7);
                    DataViewKt.DataContent(action, composer2, changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int changed = RecomposeScopeImplKt.updateChangedFlags(7);
                    SettingsItems.ClickableRowItem(action, composer2, changed);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int changed = RecomposeScopeImplKt.updateChangedFlags(7);
                    // Selectors 2 and 3 make identical calls, so editing one branch leaves the
                    // other unchanged.
                    DetailHeaderKt.DetailHeader(action, composer2, changed);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    int changed = RecomposeScopeImplKt.updateChangedFlags(7);
                    DetailHeaderKt.DetailHeader(action, composer2, changed);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    // Uses 1 rather than 7 as the base value, as selectors 5 and 6 also do.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    PlayTipsKt.PlayTipsAnimation(action, composer2, changed);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    JourneyErrorState.ErrorContent(action, composer2, changed);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    SelectRewardKt.RewardTitle(action, composer2, changed);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    int changed = RecomposeScopeImplKt.updateChangedFlags(7);
                    // Selectors 7 and 8 both reach DetailContent with the same arguments.
                    DetailScreen.DetailContent(action, composer2, changed);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    int changed = RecomposeScopeImplKt.updateChangedFlags(7);
                    DetailScreen.DetailContent(action, composer2, changed);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    int changed = RecomposeScopeImplKt.updateChangedFlags(7);
                    CollectionDetailKt.CollectionDetailScreen(action, composer2, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changed = RecomposeScopeImplKt.updateChangedFlags(7);
                    CollectionDetailKt.CollectionDetailScreen(action, composer2, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
