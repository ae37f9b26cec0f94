/*
 * Actions for a journey level page that share one visibility flag. Variant 0 sets the flag to
 * true, cancels a scheduled task and opens the level's detail page. Any other variant works as a
 * back handler: while the flag is true it offers an interstitial and navigates up. It logs a back
 * click on every call.
 */
package app.game.events;

import androidx.compose.runtime.MutableState;

import ads.banner.AdBannerManager;
import ads.banner.InterstitialAdManager;
import app.imageshare.TaskScheduler;
import app.startup3.LinkNavigator;
import app.bridge.AppHelperUtils;
import com.renleria.puzzle.data.model.JourneyLevelDetail;
import jigsaw.res.PieceAnalyticsParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class JourneyDetailAction implements Function0 {
    // Selects which of the shared bodies runs.
    public final int variant;
    public final JourneyLevelDetail levelDetail;
    public final MutableState visibleState;

    public JourneyDetailAction(MutableState mutableState, JourneyLevelDetail journeyLevelDetail, int i) {
        this.variant = i;
        this.visibleState = mutableState;
        this.levelDetail = journeyLevelDetail;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The flag is set before navigating, so a back handler holding the same state sees
                // true and leaves the page.
                this.visibleState.setValue(Boolean.TRUE);
                Object scheduler = TaskScheduler.INSTANCE;
                // The delayed detail-page task (PieceAnalyticsParams.defaultValue) is cancelled
                // before the page opens, as the jigsaw detail action also does.
                TaskScheduler.INSTANCE.cancelTask(PieceAnalyticsParams.defaultValue, false);
                LinkNavigator.INSTANCE.openDetailPage(this.levelDetail, true);
                return Unit.INSTANCE;
            default:
                MutableState mutableState = this.visibleState;
                JourneyLevelDetail journeyLevelDetail = this.levelDetail;
                if (((Boolean) mutableState.getValue()).booleanValue()) {
                    // The manager can be null; then no ad is offered, but navigation still
                    // happens.
                    InterstitialAdManager adCoordinator = AdBannerManager.ensureLifecycleObserver();
                    if (adCoordinator != null) {
                        adCoordinator.showIfReady("quit_paint");
                    }
                    LinkNavigator.INSTANCE.navigateUp();
                }
                // Logged even when the flag is false and no navigation happens.
                AppHelperUtils.logJourneyResultClick(journeyLevelDetail, "back");
                return Unit.INSTANCE;
        }
    }
}
