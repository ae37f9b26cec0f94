/*
 * Adapts one wrapped object to many callback and listener interfaces, so a single final class can
 * serve as the callback for each of them. Every instance holds a target and an integer kind. Each
 * callback casts the target to the type it expects and either forwards to it or computes a small
 * result from it. Methods written for several target types switch on kind, and any kind not listed
 * goes to the default branch. Nothing checks that the target, the kind and the callback invoked
 * belong together, so a mismatch shows up only as a ClassCastException when the callback fires.
 */
package app.callbacks2;

import com.google.gson.internal.reflect.ReflectionHelper;

import com.google.firebase.messaging.GmsRpc;

import androidx.media3.exoplayer.video.VideoFrameReleaseHelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import androidx.arch.core.util.Function;
import androidx.constraintlayout.compose.State;
import androidx.constraintlayout.core.state.CorePixelDp;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Track;

import com.amazon.aps.ads.Aps;
import com.amazon.aps.ads.listeners.ApsInitializationListener;
import com.amazon.aps.shared.util.ApsAsyncUtil;
import com.amazon.aps.shared.util.ApsResult;
import com.amazon.device.ads.AdRegistration;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.applovin.impl.f5;
import com.applovin.impl.sdk.c;
import com.applovin.impl.sdk.d;
import com.five_corp.ad.internal.context.e;
import com.five_corp.ad.internal.context.l;
import com.five_corp.ad.internal.context.m;
import com.five_corp.ad.internal.time.b;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.search.SearchBar;
import com.google.android.material.textfield.DropdownMenuEndIconDelegate;
import com.google.firebase.messaging.WakeLockHolder;
import com.google.firebase.messaging.WithinAppServiceConnection.BindRequest;
import com.google.gson.internal.UnsafeAllocator;
import com.google.gson.internal.ObjectConstructor;
import com.renleria.billingGooglePlay.BillingGooglePlay;
import com.mobilefuse.sdk.AdController;
import com.mobilefuse.sdk.AdLifecycleEvent;
import com.mobilefuse.sdk.AdLifecycleEventListener;
import com.mobilefuse.sdk.ExtendedAdType;
import com.mobilefuse.sdk.MobileFuseInterstitialAd;
import com.mobilefuse.sdk.MobileFuseOmniAd;
import com.mobilefuse.sdk.MobileFuseRewardedAd;
import com.mobilefuse.sdk.internal.Callback;
import com.my.target.ads.BaseInterstitialAd;
import com.my.target.t;
import com.my.target.t4;
import com.my.tracker.obfuscated.b3;
import com.my.tracker.obfuscated.e0;
import com.my.tracker.obfuscated.i0;
import com.my.tracker.obfuscated.l2;
import com.my.tracker.obfuscated.m0;
import com.my.tracker.obfuscated.n0;
import com.my.tracker.obfuscated.q2;
import com.my.tracker.obfuscated.z2;

import handlers.ResultHandler;

import app.telephony.AdLogger;

import color.ColorLerp;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;

import net.pubnative.lite.sdk.db.OnDatabaseResetListener;
import net.pubnative.lite.sdk.prefs.SessionImpressionPrefs;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal._UtilJvmKt;

public final class CallbackAdapter implements l, b, OnDatabaseResetListener, EventListener.Factory, PurchasesUpdatedListener, CorePixelDp, BinarySearchSeeker.SeekTimestampConverter, ResultHandler, ApsAsyncUtil.ApsExecutionListener, Function, c.b, AccessibilityManagerCompat.TouchExplorationStateChangeListener, Continuation, OnCompleteListener, ObjectConstructor, AdLifecycleEventListener, Callback, com.my.target.l.b, z2, SkuDetailsResponseListener, e0.c {
    /**
     * Chooses the branch in apply, call, construct, onComplete and onTouchExplorationStateChanged;
     * every other method ignores it.
     */
    public final int kind;
    /**
     * Object every callback acts on; its runtime type must match the cast of whichever callback is
     * invoked, or that call throws ClassCastException.
     */
    public final Object target;

    /**
     * Stores both values without checking them, so an unknown kind simply selects each switch's
     * default branch.
     */
    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a() {
        m.a((l) target);
    }

    @Override
    public Object apply(Object input) {
        // Kind 9 returns the Track unchanged; any other kind casts target and input for the static
        // call in the default branch and returns whatever it yields.
        switch (kind) {
            case 9:
                {
                    Track t = (Track) input;
                    ((FragmentedMp4Extractor) target).getClass();
                    return t;
                }
            default:
                return com.applovin.impl.sdk.ad.b.I11iLlLIiIi1l((com.applovin.impl.sdk.ad.i1lLLiILI) target, (f5) input);
        }
    }

    @Override
    public void call(Object value) {
        // Kinds 22 and 23 expect interstitial and omni ad targets; every other kind assumes a
        // rewarded ad.
        switch (kind) {
            case 22:
                MobileFuseInterstitialAd.iilLiILi((MobileFuseInterstitialAd) target, (String) value);
                return;
            case 23:
                MobileFuseOmniAd.iLIIIIilI1ilI((MobileFuseOmniAd) target, (String) value);
                return;
            default:
                MobileFuseRewardedAd.IlLL11iiiIlLL((MobileFuseRewardedAd) target, (String) value);
        }
    }

    @Override
    public Object construct() {
        // Kind 19 holds a no-argument Constructor in target; every other kind holds a Class and
        // allocates an instance without running any constructor.
        switch (kind) {
            case 19:
                {
                    Constructor<?> constructor = (Constructor<?>) target;
                    try {
                        // Reflection accepts a null argument array as zero arguments for a
                        // constructor that takes none.
                        return constructor.newInstance((Object[]) null);
                    } catch (InstantiationException e) {
                        throw new RuntimeException("Failed to invoke constructor '"
                                + ReflectionHelper.constructorToString(constructor) + "' with no args", e);
                    } catch (InvocationTargetException e) {
                        // The cause is attached rather than the wrapper, so the stack trace shows
                        // what the constructor itself threw.
                        throw new RuntimeException("Failed to invoke constructor '"
                                + ReflectionHelper.constructorToString(constructor) + "' with no args", e.getCause());
                    } catch (IllegalAccessException e) {
                        ColorLerp colorLerp = ReflectionHelper.colorLerp;
                        throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                                e);
                    }
                }
            default:
                {
                    Class<?> type = (Class<?>) target;
                    try {
                        // Because no constructor runs, every field keeps its default of zero,
                        // false or null; any exception from the allocator is wrapped with advice
                        // on supplying instances.
                        return UnsafeAllocator.INSTANCE.newInstance(type);
                    } catch (Exception e) {
                        throw new RuntimeException("Unable to create instance of " + type
                                + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                                e);
                    }
                }
        }
    }

    @Override
    public EventListener create(Call call) {
        return _UtilJvmKt.i1iL1ILlll1lL((EventListener) target, call);
    }

    public float toPixels(float dp) {
        // Reads the density fresh on each call and scales dp by it; with a density of 2.0, 8 dp
        // gives 16 px.
        return ((State) target).getDensity().getDensity() * dp;
    }

    public void onDisplayChanged(Display display) {
        VideoFrameReleaseHelper timing = (VideoFrameReleaseHelper) target;
        timing.getClass();
        // A null display has no refresh rate to read, so both timing fields are reset below
        // instead of keeping the previous display's values.
        if (display != null) {
            // the offset is 80% of the frame interval
            timing.vsyncOffsetNs = (timing.vsyncDurationNs = (long) (1E09 / display.getRefreshRate())) * 80L / 100L;
            return;
        }
        AdLogger.logDisplayUnavailable();
        // Both fields get Long.MIN_VALUE + 1.
        timing.vsyncDurationNs = -9223372036854775807L;
        timing.vsyncOffsetNs = -9223372036854775807L;
    }

    @Override
    public void onAdLifecycleEvent(AdLifecycleEvent event, ExtendedAdType type, Map extras) throws Throwable {
        ((AdController) target).onAdLifecycleEvent(event, type, extras);
    }

    @Override
    public void onComplete(Task task) {
        // Kind 16 releases the wakeful intent, 17 completes the bind request and 18 cancels the
        // scheduled future; these three ignore the task's outcome, and any other kind forwards the
        // task.
        switch (kind) {
            case 16:
                WakeLockHolder.completeWakefulIntent((Intent) target);
                return;
            case 17:
                ((BindRequest) target).taskCompletionSource.trySetResult(null);
                return;
            case 18:
                ((ScheduledFuture) target).cancel(false);
                return;
            default:
                i0.b.i1lLLiILI((i0.c) target, task);
        }
    }

    @Override
    public void onDatabaseReset() {
        ((SessionImpressionPrefs) target).nukePrefs();
    }

    @Override
    public void onExecutionCompleted(ApsResult result, Object registration) {
        Aps.i1lLLiILI((ApsInitializationListener) target, result, (AdRegistration) registration);
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List purchases) {
        BillingGooglePlay.purchasesUpdatedCallback((BillingGooglePlay) target, result, purchases);
    }

    @Override
    public void onSkuDetailsResponse(BillingResult result, List skuDetails) {
        m0.i1lLLiILI((m0) target, result, skuDetails);
    }

    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        // Kind 13 expects a SearchBar; any other kind expects a dropdown end icon delegate.
        switch (kind) {
            case 13:
                {
                    View view = (SearchBar) target;
                    int staticValue = SearchBar.garraRix;
                    // The bar can take focus in touch mode only while touch exploration is on.
                    view.setFocusableInTouchMode(enabled);
                    return;
                }
            default:
                {
                    DropdownMenuEndIconDelegate delegate = (DropdownMenuEndIconDelegate) target;
                    TextView textView = delegate.autoCompleteTextView;
                    // Only a field with input type 0, which is not editable, is affected; a null
                    // view or an editable field leaves the icon's accessibility setting as it is.
                    if (textView != null && textView.getInputType() == 0) {
                        View iconView = delegate.endIconView;
                        // In View's constants, 2 is IMPORTANT_FOR_ACCESSIBILITY_NO and 1 is YES,
                        // so screen readers skip the end icon while touch exploration is on and
                        // reach it when it is off.
                        int importance = enabled ? 2 : 1;
                        ViewCompat.setImportantForAccessibility(iconView, importance);
                    }
                }
        }
    }

    @Override
    public Object then(Task task) throws Exception {
        ((GmsRpc) target).getClass();
        // A task failure of type IOException is rethrown as is; any other failure arrives wrapped
        // in a RuntimeExecutionException.
        Bundle result = (Bundle) ((Task<?>) task).getResult(IOException.class);
        // Keys are checked in a fixed order: registration_id beats unregistered, which beats
        // error, so a bundle holding both an id and an error still returns the id.
        if (result == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        String registrationId = result.getString("registration_id");
        if (registrationId != null) {
            return registrationId;
        }
        String unregistered = result.getString("unregistered");
        if (unregistered != null) {
            return unregistered;
        }
        String error = result.getString("error");
        // RST gets its own message; any other non-null error text becomes the exception message
        // verbatim.
        if ("RST".equals(error)) {
            throw new IOException("INSTANCE_ID_RESET");
        }
        if (error != null) {
            throw new IOException(error);
        }
        result.toString();
        new Throwable();
        // A bundle with none of the three keys is treated like a missing reply.
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    @Override
    public long timeUsToTargetTime(long timeUs) {
        FlacStreamMetadata metadata = (FlacStreamMetadata) target;
        // Converts microseconds to a sample index and clamps it to the last sample; at 44100 Hz,
        // 2,000,000 us gives 88,200, which a 50,000-sample stream clamps to 49,999, while a
        // negative time clamps to 0.
        return Util.constrainValue(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L);
    }

    @Override
    public void a(c.a value) {
        d.i1iL1ILlll1lL((d) target, value);
    }

    @Override
    public void a(com.five_corp.ad.internal.m value) {
        ((e) target).a(value);
    }

    @Override
    public void a(t value, com.my.target.m extra) {
        ((BaseInterstitialAd) target).a((t4) value, extra);
    }

    @Override
    public void a(Object first, Object second, Object third) {
        ((l2) target).b((q2) first, (Boolean) second, (b3) third);
    }

    @Override
    public void a(List items) {
        ((n0) target).b(items);
    }
}
