/*
 * Static, process-wide ad state: two ad managers tied to the current activity's lifecycle, a
 * pending coroutine Job and a deferred DailyTaskAction. The two ensure methods read the activity
 * from a static field and create a manager only when that activity is neither finishing nor
 * destroyed. They cache the manager in a static field, so later calls return the same instance. Ad
 * callbacks such as DefaultAdCallback cancel pendingCallback through dismissCallback and then call
 * runPendingAction. That runs deferredAction only while callbackRunning is true, so a deferred
 * action runs only if that flag is set before the callback arrives.
 */
package ads.banner;

import kotlin.LazyKt;
import kotlin.Lazy;

import ALBEVIA.DispatchTask;

import app.game.events.DailyTaskAction;

import androidx.lifecycle.Lifecycle;

import com.renleria.framework.ActivityBase;

import kotlinx.coroutines.Job;

public final class AdBannerManager {
    /**
     * Built from DispatchTask(4) on first access through kotlin.Lazy, not when the class loads.
     */
    public static final Lazy lock = LazyKt.lazy(new DispatchTask(4));
    /** The ad settings Application hands to AdsManager.instance.init. */
    public static final ads.core.Condition2 adsConfig = new ads.core.Condition2();
    public static long lastLoadTime = -1L;
    public static boolean loadPending;
    /**
     * Volatile, so a value written on one thread is seen by runPendingAction when it runs on
     * another.
     */
    public static volatile boolean callbackRunning;
    public static DailyTaskAction deferredAction;
    public static Job pendingCallback;
    public static InterstitialAdManager lifecycleObserver;
    public static RewardedAdManager bannerObserver;

    // Created once a live activity is available; stays null otherwise.
    public static InterstitialAdManager ensureLifecycleObserver() {
        if (lifecycleObserver == null) {
            ActivityBase a = (ActivityBase) com.google.android.play.core.appupdate.IIILLlIi1IilI_2.IIILLlIi1IilI;
            Lifecycle lifecycle = null;
            if (a != null) {
                // A finishing or destroyed activity counts as absent. No observer is attached to a
                // dying lifecycle, and the field stays null, so a later call tries again.
                if (a.isFinishing()) {
                    a = null;
                } else if (a.isDestroyed()) {
                    a = null;
                }
                if (a != null) {
                    lifecycle = a.getLifecycle();
                }
            }
            if (lifecycle != null) {
                InterstitialAdManager manager = new InterstitialAdManager();
                // The observer is registered before the field is set, and the manager is cached
                // only after registration succeeds.
                lifecycle.addObserver(new AdLifecycleObserver(manager, 1));
                lifecycleObserver = manager;
            }
        }
        return lifecycleObserver;
    }

    /**
     * Same pattern as ensureLifecycleObserver, but for the rewarded manager with tag 2. It returns
     * null while no live activity exists.
     */
    public static RewardedAdManager ensureBannerObserver() {
        if (bannerObserver == null) {
            ActivityBase a = (ActivityBase) com.google.android.play.core.appupdate.IIILLlIi1IilI_2.IIILLlIi1IilI;
            Lifecycle lifecycle = null;
            if (a != null) {
                if (a.isFinishing()) {
                    a = null;
                } else if (a.isDestroyed()) {
                    a = null;
                }
                if (a != null) {
                    lifecycle = a.getLifecycle();
                }
            }
            if (lifecycle != null) {
                RewardedAdManager manager = new RewardedAdManager();
                lifecycle.addObserver(new AdLifecycleObserver(manager, 2));
                bannerObserver = manager;
            }
        }
        return bannerObserver;
    }

    /**
     * Accepts null. Any error from cancel is swallowed so ad callbacks calling this are not
     * interrupted.
     */
    public static void dismissCallback(Job callback) {
        if (callback != null) {
            try {
                callback.cancel(null);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * callbackRunning is cleared before the action is invoked, so a nested call from inside the
     * action does not run it a second time. The action is cleared afterwards, so it runs at most
     * once for each time it is set.
     */
    public static final void runPendingAction() {
        if (callbackRunning) {
            callbackRunning = false;
            DailyTaskAction action = deferredAction;
            if (action != null) {
                action.invoke();
            }
            deferredAction = null;
        }
    }
}
