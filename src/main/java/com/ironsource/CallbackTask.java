/*
 * Defers one of many static callbacks so that it can run later as a Runnable, for example when
 * handed to an executor or handler. The constructor only stores a case index and two untyped
 * objects. When run executes, it casts both objects to the parameter types of the callback that
 * the index selects and calls that callback. Keeping every callback shape in one class means
 * callers pass plain Objects, so the index and the object types must agree when the task is
 * created.
 */
package com.ironsource;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.ironsourceads.banner.BannerAdView;
import com.unity3d.ironsourceads.interstitial.InterstitialAd;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.LevelPlayAdSize;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener;
import com.unity3d.mediation.rewarded.LevelPlayReward;

import java.util.Map;

/**
 * Runnable that forwards its two stored objects to one of several static
 * callbacks, chosen by the case index given at construction.
 */
public final class CallbackTask implements Runnable {

    /**
     * Cases 0 to 28 each select their own callback. Any other value, such as 29 or -1, falls
     * through to the default branch.
     */
    public final int caseIndex;
    public final Object target;
    /**
     * Holds the second parameter of the selected callback. The roles are not fixed: in cases such
     * as 0, 11, 22 and 25, target carries the event, error or ad while argument carries the
     * handler that receives it.
     */
    public final Object argument;

    /**
     * Nothing is validated here. If the index and the object types don't match, the error only
     * appears when run casts the objects and throws ClassCastException. Null objects pass every
     * cast and are handed on unchanged.
     */
    public CallbackTask(int caseIndex, Object target, Object argument) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Each branch casts target and argument to the exact parameter types of its callback. Case
        // 16 passes argument as a raw Map, so no check of its entry types happens here.
        switch (caseIndex) {
            case 0:
                LifecycleHandler.dispatch((Lifecycle.Event) target, (LifecycleHandler) argument);
                break;
            case 1:
                ConsentCallback.dispatch((ConsentCallback) target, (ConsentResult) argument);
                break;
            case 2:
                AdStateManager.apply((AdStateManager) target, (AdUnitConfig[]) argument);
                break;
            case 3:
                InitRequester.dispatch((SessionState) target, (InitListener) argument);
                break;
            case 4:
                RewardListener.reward((RewardListener) target, (LevelPlayReward) argument);
                break;
            case 5:
                BannerController.update((BannerController) target, (String) argument);
                break;
            case 6:
                BannerController.report((BannerController) target, (ErrorInfo) argument);
                break;
            case 7:
                BannerController.fail((BannerController) target, (LevelPlayAdError) argument);
                break;
            case 8:
                InitManager.apply((LevelPlayInitListener) target, (InitResult) argument);
                break;
            case 9:
                InitManager.dispatch((SessionState) target, (LevelPlayInitListener) argument);
                break;
            case 10:
                ErrorReporter.dispatch((ErrorReporter) target, (IronSourceError) argument);
                break;
            case 11:
                BannerListener.dispatch((IronSourceError) target, (BannerListener) argument);
                break;
            case 12:
                BannerListener.deliver((BannerAdView) target, (BannerListener) argument);
                break;
            case 13:
                LogSink.dispatch((LogSink) target, (String) argument);
                break;
            case 14:
                ContextHelper.deliver((Context) target, (LoadCallback) argument);
                break;
            case 15:
                ErrorHandler.emit((ErrorTarget) target, (IronSourceError) argument);
                break;
            case 16:
                ParamsCollector.publish((ParamsCollector) target, (Map) argument);
                break;
            case 17:
                InfoListener.dispatch((InfoListener) target, (LevelPlayAdInfo) argument);
                break;
            case 18:
                ErrorListener.dispatch((ErrorListener) target, (IronSourceError) argument);
                break;
            case 19:
                AdInfoDispatcher.dispatch((AdInfoDispatcher) target, (LevelPlayAdInfo) argument);
                break;
            case 20:
                InterstitialCallback.dispatch((InterstitialCallback) target, (IronSourceError) argument);
                break;
            case 21:
                InterstitialCallback.deliver((InterstitialCallback) target, (ConfigHolder) argument);
                break;
            case 22:
                InterstitialListener.dispatch((IronSourceError) target, (InterstitialListener) argument);
                break;
            case 23:
                InterstitialListener.deliver((InterstitialAd) target, (InterstitialListener) argument);
                break;
            case 24:
                BannerViewHolder.dispatch((BannerViewHolder) target, (LevelPlayBannerAdViewListener) argument);
                break;
            case 25:
                BannerViewHolder.fail((LevelPlayAdError) target, (BannerViewHolder) argument);
                break;
            case 26:
                BannerViewHolder.deliver((BannerViewHolder) target, (LevelPlayAdSize) argument);
                break;
            case 27:
                BannerViewHolder.report((BannerViewHolder) target, (String) argument);
                break;
            case 28:
                ErrorNotifier.emit((ErrorNotifier) target, (IronSourceError) argument);
                break;
            // Every index outside 0 to 28 lands here. Such a task still succeeds only if target is
            // a StatusNotifier and argument is a ConfigHolder (or either is null); otherwise the
            // cast throws.
            default:
                StatusNotifier.deliver((StatusNotifier) target, (ConfigHolder) argument);
                break;
        }
    }
}
