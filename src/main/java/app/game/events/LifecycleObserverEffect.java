/*
 * Tears down one puzzle screen's session when a Compose DisposableEffect leaves the composition.
 * dispose removes the play-time lifecycle observer, unregisters the ad and banner callbacks from
 * the shared AdBannerManager observers, stops the hint controller's jobs, cancels pending tip
 * tasks and logs the session end. Type 0 is the jigsaw variant. Any other type is the journey
 * variant, which casts the same fields to journey classes.
 */
package app.game.events;

import ads.banner.AdBannerManager;
import ads.banner.AdCallback;
import ads.banner.AdCallbackBase;
import ads.banner.BannerAdObserver;
import ads.banner.LifecycleAdObserver;
import ads.manager.AdManagerHolder;

import jigsaw.res.PieceAnalyticsParams;
import kotlinx.coroutines.Job;
import app.jigsaw.analytics.JigsawAnalytics;
import app.imageshare.TaskScheduler;
import app.ui.compose.HintTipController;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.renleria.puzzle.data.model.JigsawDetail;
import com.renleria.puzzle.data.model.JourneyLevelDetail;

public final class LifecycleObserverEffect implements DisposableEffectResult {
   /**
    * Type 0 selects the jigsaw casts; every other value selects the journey casts.
    */
   public final int type;
   public final LifecycleOwner owner;
   public final DefaultLifecycleObserver observer;
   public final AdCallbackBase adCallback;
   public final AdCallback bannerCallback;
   public final HintTipController hintTipController;
   public final JigsawDetail detail;

   public LifecycleObserverEffect(LifecycleOwner owner, DefaultLifecycleObserver observer, AdCallbackBase adCallback, AdCallback bannerCallback, HintTipController hintTipController, JigsawDetail detail, int type) {
      this.type = type;
      this.owner = owner;
      this.observer = observer;
      this.adCallback = adCallback;
      this.bannerCallback = bannerCallback;
      this.hintTipController = hintTipController;
      this.detail = detail;
   }

   @Override
   public final void dispose() {
      switch(this.type) {
         case 0: {
            // The stored observer must be a JigsawPlayTimeObserver here; any other class throws
            // ClassCastException before any cleanup happens.
            this.owner.getLifecycle().removeObserver((JigsawPlayTimeObserver) this.observer);
            AdManagerHolder holder = AdBannerManager.holder;
            // The ad observers may be absent, so each removal is skipped when the manager returns
            // null.
            LifecycleAdObserver lifecycleObserver = AdBannerManager.ensureLifecycleObserver();
            if (lifecycleObserver != null) {
               lifecycleObserver.removeListener((JigsawVisibilityObserver) this.adCallback);
            }

            BannerAdObserver bannerObserver = AdBannerManager.ensureBannerObserver();
            if (bannerObserver != null) {
               bannerObserver.removeListener((BannerVisibilityCallback) this.bannerCallback);
            }

            // Pausing first and then cancelling and nulling both jobs leaves the controller with
            // no running hint work. Clearing the fields keeps a later resume from cancelling stale
            // jobs.
            HintTipController controller = this.hintTipController;
            controller.isPaused = true;
            Job hintJob = controller.hintJob;
            if (hintJob != null) {
               hintJob.cancel(null);
            }

            controller.hintJob = null;
            Job luckyTipJob = controller.luckyTipJob;
            if (luckyTipJob != null) {
               luckyTipJob.cancel(null);
            }

            controller.luckyTipJob = null;
            // Resetting this state hides any lucky tip that is on screen when the effect is
            // disposed.
            controller.isLuckyTipActive.setValue(Boolean.FALSE);
            Object scheduler = TaskScheduler.instance;
            // Cancels scheduled tasks of type 5 tied to the tip task key, so no tip fires after
            // the screen is gone.
            TaskScheduler.cancelTasksByType(5, PieceAnalyticsParams.tipTask, false);
            // The session-end log comes last, after every listener and job has been stopped.
            JigsawAnalytics.logSessionEnd(this.detail);
            break;
         }
         default: {
            // Journey variant: the observer must be a JourneyPlayTimeObserver and the ad callback
            // a VisibilityToggleObserver.
            this.owner.getLifecycle().removeObserver((JourneyPlayTimeObserver) this.observer);
            AdManagerHolder holder = AdBannerManager.holder;
            LifecycleAdObserver lifecycleObserver = AdBannerManager.ensureLifecycleObserver();
            if (lifecycleObserver != null) {
               lifecycleObserver.removeListener((VisibilityToggleObserver) this.adCallback);
            }

            BannerAdObserver bannerObserver = AdBannerManager.ensureBannerObserver();
            if (bannerObserver != null) {
               bannerObserver.removeListener((BannerVisibilityCallback) this.bannerCallback);
            }

            HintTipController controller = this.hintTipController;
            controller.isPaused = true;
            Job hintJob = controller.hintJob;
            if (hintJob != null) {
               hintJob.cancel(null);
            }

            controller.hintJob = null;
            Job luckyTipJob = controller.luckyTipJob;
            if (luckyTipJob != null) {
               luckyTipJob.cancel(null);
            }

            controller.luckyTipJob = null;
            controller.isLuckyTipActive.setValue(Boolean.FALSE);
            Object scheduler = TaskScheduler.instance;
            TaskScheduler.cancelTasksByType(5, PieceAnalyticsParams.tipTask, false);
            // The detail field is declared as JigsawDetail but must hold a JourneyLevelDetail
            // here, or the cast throws.
            JigsawAnalytics.logSessionEnd((JourneyLevelDetail) this.detail);
         }
      }

   }
}
