/*
 * Bundles twenty-nine numbered parameterless callbacks plus a default into one Function0.
 * switchCase picks the callback, and each one acts on the single MutableState given at
 * construction. Most cases write a constant true or false or flip a Boolean. Others also call into
 * CountryConfig, UpdatePrompt, DebugSettings, the ad manager or GameController, and a few only
 * read the state and return a value derived from it. Other classes in this package remember
 * instances, for example cases 1, 3 and 28, and hand them to dialogs as click handlers, so the
 * branch is fixed for the life of the instance.
 */
package app.background;

import ads.banner.AdBannerManager;
import ads.banner.InterstitialAdManager;

import android.text.TextUtils;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.material.ripple.RippleAlpha;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.IntSize;

import app.compose.CountryConfig;
import app.debug.DebugSettings;
import app.game.GameController;
import app.model2.JourneyEvent;
import app.model2.LoadEmpty;
import app.model2.LoadFunctionLock;
import app.model2.LoadInitCached;
import app.model2.LoadInitSuccess;
import config.ConfigValue;
import app.ui.animation.DragPhase;
import app.update.UpdatePrompt;
import lazy.SentinelException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BillingClientCache implements Function0 {
    /**
     * Branch selector fixed at construction. Values 0 to 28 pick a case, and any other value,
     * negative ones included, runs the default, which sets the state to true.
     */
    public final int switchCase;
    /**
     * The one state every case reads or writes. Its value type depends on the case: Boolean,
     * String, JourneyEvent, LayoutCoordinates, IntSize, RippleAlpha, or the DragPhase written by
     * case 16. A value of the wrong type fails the cast with ClassCastException.
     */
    public final MutableState state;

    /**
     * The state comes first and the case number second, so new BillingClientCache(s, 3) builds the
     * case-3 handler over s.
     */
    public BillingClientCache(MutableState mutableState, int i) {
        this.switchCase = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Every case that writes state returns Unit.INSTANCE. Cases 19, 20, 23, 25 and 27 instead
        // return a value read from the state.
        switch (this.switchCase) {
            case 0:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 3:
                // Sets the flag before logging, so the state is already true when
                // CountryConfig.logDialogClick(false) runs. The getClass call on INSTANCE only
                // null-checks the singleton.
                this.state.setValue(true);
                CountryConfig.INSTANCE.getClass();
                CountryConfig.logDialogClick(false);
                return Unit.INSTANCE;
            case 4:
                // Counts rapid taps; twenty taps, each within a second of the previous one, set the state.
                MutableState mutableState = this.state;
                DebugSettings.INSTANCE.getClass();
                // Taps are counted only while the debug flag is off and fewer than twenty are
                // recorded. Otherwise the else branch just sets the state to true again.
                if (!((Boolean) DebugSettings.imageCacheDebugState.getValue()).booleanValue() && DebugSettings.debugCount < 20) {
                    long jCurrentTimeMillis = System.currentTimeMillis();
                    // Math.abs accepts a gap in either direction. Example: with debugCount 19, a
                    // tap 400 ms after debugTime makes it 20 and sets the state. With debugCount 5
                    // the count becomes 6 and debugTime moves to now, so the next gap is measured
                    // from this tap.
                    if (Math.abs(jCurrentTimeMillis - DebugSettings.debugTime) <= 1000) {
                        int i = DebugSettings.debugCount + 1;
                        DebugSettings.debugCount = i;
                        if (i >= 20) {
                            mutableState.setValue(true);
                        } else {
                            DebugSettings.debugTime = jCurrentTimeMillis;
                        }
                    } else {
                        // A gap over 1000 ms restarts the chain at zero with this tap as the new
                        // reference. After a reset, twenty further quick taps are needed to reach
                        // the limit.
                        DebugSettings.debugCount = 0;
                        DebugSettings.debugTime = jCurrentTimeMillis;
                    }
                } else {
                    mutableState.setValue(true);
                }
                return Unit.INSTANCE;
            case 5:
                MutableState mutableState2 = this.state;
                // Rejects an empty value, or one holding any non-digit such as a minus sign,
                // before parsing. On rejection a toast is shown and the stored app id stays as it
                // was.
                if (TextUtils.isEmpty((CharSequence) mutableState2.getValue())
                        || !TextUtils.isDigitsOnly((CharSequence) mutableState2.getValue())) {
                    ConfigValue.INSTANCE.showToast("AppID只能是数字");
                } else {
                    DebugSettings.INSTANCE.getClass();
                    // On success the parsed number is stored through setAppIdDebug and a second
                    // toast is shown. The typed text in the state is left unchanged.
                    DebugSettings.INSTANCE.setAppIdDebug(Integer.parseInt((String) mutableState2.getValue()));
                    ConfigValue.INSTANCE.showToast("切换成功，重启生效");
                }
                return Unit.INSTANCE;
            case 6:
                // Resets the text field and the stored debug app id together, writing -1 through
                // setAppIdDebug.
                this.state.setValue(String.valueOf(9));
                DebugSettings.INSTANCE.getClass();
                DebugSettings.INSTANCE.setAppIdDebug(-1);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 12:
                // Acts only when the Boolean state is true. A false value returns without showing
                // an ad or quitting.
                if (((Boolean) this.state.getValue()).booleanValue()) {
                    InterstitialAdManager interstitialAdManagerEnsureLifecycleObserver = AdBannerManager.ensureLifecycleObserver();
                    // ensureLifecycleObserver may return null, in which case no interstitial is
                    // shown but GameController.quit still runs. When a manager is present,
                    // showIfReady is called before quitting.
                    if (interstitialAdManagerEnsureLifecycleObserver != null) {
                        interstitialAdManagerEnsureLifecycleObserver.showIfReady("quit_paint");
                    }
                    GameController.quit();
                }
                return Unit.INSTANCE;
            case 13:
                MutableState mutableState3 = this.state;
                // Flips the Boolean in place, so true becomes false and false becomes true. Cases
                // 14 and 15 do the same.
                mutableState3.setValue(!((Boolean) mutableState3.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 14:
                MutableState mutableState4 = this.state;
                mutableState4.setValue(!((Boolean) mutableState4.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 15:
                MutableState mutableState5 = this.state;
                mutableState5.setValue(!((Boolean) mutableState5.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(DragPhase.Move);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 18:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 19:
                // Maps the current JourneyEvent to a label: LoadFunctionLock gives lock, LoadEmpty
                // gives empty, and LoadInitCached or LoadInitSuccess give normal. Any other
                // subtype returns null, and so does a null state, since instanceof is false for
                // null.
                JourneyEvent journeyEvent = (JourneyEvent) this.state.getValue();
                if (journeyEvent instanceof LoadFunctionLock) {
                    return "lock";
                }
                if (journeyEvent instanceof LoadEmpty) {
                    return "empty";
                }
                if ((journeyEvent instanceof LoadInitCached) || (journeyEvent instanceof LoadInitSuccess)) {
                    return "normal";
                }
                return null;
            case 20:
                // True only for LoadFunctionLock, the same event that case 19 labels lock.
                return Boolean.valueOf(((JourneyEvent) this.state.getValue()) instanceof LoadFunctionLock);
            case 21:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 22:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 23:
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) this.state.getValue();
                // A null layout goes to throwIllegalStateExceptionForNullCheck with the message
                // Required value was null. The throw after it is reached only if that call
                // returns.
                if (layoutCoordinates == null) {
                    InlineClassHelperKt.throwIllegalStateExceptionForNullCheck("Required value was null.");
                    throw new SentinelException(0);
                }
                return layoutCoordinates;
            case 24:
                IntSize intSize = (IntSize) this.state.getValue();
                throw null;
            case 25:
                return (RippleAlpha) this.state.getValue();
            case 26:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 27:
                Boolean bool = (Boolean) this.state.getValue();
                // getClass null-checks the Boolean, so a null state throws NullPointerException
                // here instead of being returned.
                bool.getClass();
                return bool;
            case 28:
                MutableState mutableState6 = this.state;
                // Records the dialog close through UpdatePrompt.trackDialogClose(false) before
                // setting the state to true, the reverse of case 3, which sets the state first.
                UpdatePrompt.INSTANCE.getClass();
                UpdatePrompt.trackDialogClose(false);
                mutableState6.setValue(true);
                return Unit.INSTANCE;
            default:
                this.state.setValue(true);
                return Unit.INSTANCE;
        }
    }
}
