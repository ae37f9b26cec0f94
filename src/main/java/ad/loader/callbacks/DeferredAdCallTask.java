/*
 * Each instance stores a receiver or leading argument and two further arguments as plain Objects.
 * When run, it casts them to the types that the call chosen by kind needs and makes that single
 * call. Kinds 0 through 21 each map to their own call across several ad, analytics and media
 * libraries, and every other value goes to the UserAgentProvider call. Nothing is checked at
 * construction, so a mismatch between kind and the stored objects shows up only as a
 * ClassCastException when run executes, for non-null values.
 */
package ad.loader.callbacks;

import android.content.Context;
import android.content.SharedPreferences;

import com.five_corp.ad.AdLoader;
import com.five_corp.ad.h;
import com.five_corp.ad.internal.context.i;
import com.my.target.bb;
import com.my.target.common.MyTargetConfig;
import com.my.target.d3;
import com.my.target.h0;
import com.my.target.h6;
import com.my.target.i8;
import com.my.target.j7;
import com.my.target.l;
import com.my.target.lb;
import com.my.target.m;
import com.my.target.m3;
import com.my.target.nativeads.banners.NativeBanner;
import com.my.target.nativeads.banners.NativePromoBanner;
import com.my.target.s7;
import com.my.target.t;
import com.my.target.z1;
import com.my.tracker.campaign.CampaignService;

import app.dispatch4.MultiTaskRunnable;

import com.google.common.util.concurrent.AsyncFunction;
import app.concurrent.CallbackFuture;
import com.google.common.util.concurrent.SettableFuture;

import io.appmetrica.analytics.AppMetricaConfig;
import io.appmetrica.analytics.AppMetricaLibraryAdapterConfig;
import io.appmetrica.analytics.impl.G0;
import io.appmetrica.analytics.impl.Z;
import io.appmetrica.analytics.impl.p1;
import io.appmetrica.analytics.plugins.PluginErrorDetails;
import io.bidmachine.AdPlacementConfig;
import io.bidmachine.BidMachine;
import io.bidmachine.BidTokenCallback;
import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.common.util.Util;
import io.bidmachine.media3.exoplayer.DecoderReuseEvaluation;
import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener;
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;
import io.bidmachine.media3.exoplayer.source.MediaSource;
import io.bidmachine.media3.exoplayer.source.preload.BasePreloadManager;
import io.bidmachine.media3.exoplayer.source.preload.PreloadException;
import io.bidmachine.util.Executable;
import io.bidmachine.util.IntentUtilsKt;

import net.pubnative.lite.sdk.UserAgentProvider;

// Shared runnable for many deferred calls; kind selects which call runs with the stored arguments.
public final class DeferredAdCallTask implements Runnable {

    /**
     * Values 0 to 21 pick their own case, and anything else, including negatives, takes the
     * default branch.
     */
    public final int kind;
    /**
     * Used as the receiver for instance calls, or as the first argument for static helpers. In
     * cases 5, 6 and 21 it is a String or a Context rather than an object with methods.
     */
    public final Object target;
    /**
     * Its expected type depends entirely on kind; case 16 is the only place where secondArg is
     * passed without a cast.
     */
    public final Object firstArg;
    public final Object secondArg;

    public DeferredAdCallTask(Object target, Object firstArg, Object secondArg, int kind) {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Instance-method cases cast target and call on it; the static cases that follow pass
            // target as their first parameter instead.
            case 0:
                ((AdLoader) target).b((h) firstArg, (i) secondArg);
                break;
            // A static helper that takes the service itself as its first argument, followed by a
            // String and a MultiTaskRunnable.
            case 1:
                CampaignService.i1lLLiILI((CampaignService) target, (String) firstArg, (MultiTaskRunnable) secondArg);
                break;
            case 2:
                ((bb) target).a((String) firstArg, (Context) secondArg);
                break;
            case 3:
                ((d3) target).c((h6) firstArg, (Context) secondArg);
                break;
            case 4:
                ((i8) target).a((s7) firstArg, (Context) secondArg);
                break;
            case 5:
                j7.a((String) target, (NativeBanner) firstArg, (Context) secondArg);
                break;
            // Cases 5 and 6 reach two overloads of j7.a; casting firstArg to NativeBanner or to
            // NativePromoBanner picks the overload.
            case 6:
                j7.a((String) target, (NativePromoBanner) firstArg, (Context) secondArg);
                break;
            // Cases 7 and 8 use the same l receiver but call different methods with different
            // argument types.
            case 7:
                ((l) target).a((t) firstArg, (m) secondArg);
                break;
            case 8:
                ((l) target).b((h6) firstArg, (Context) secondArg);
                break;
            case 9:
                ((lb) target).a((Context) firstArg, (h0) secondArg);
                break;
            case 10:
                m3.i1lLLiILI((m3) target, (h6) firstArg, (Context) secondArg);
                break;
            case 11:
                ((z1) target).c((MyTargetConfig) firstArg, (Context) secondArg);
                break;
            case 12:
                G0.a((G0) target, (PluginErrorDetails) firstArg, (String) secondArg);
                break;
            // Cases 12 to 14 cover AppMetrica calls; in 13 and 14 the Context is firstArg, whereas
            // the myTarget cases pass it as secondArg.
            case 13:
                Z.a((Z) target, (Context) firstArg, (AppMetricaLibraryAdapterConfig) secondArg);
                break;
            case 14:
                ((p1) target).b((Context) firstArg, (AppMetricaConfig) secondArg);
                break;
            // The BidTokenCallback sits in target but is passed as the first argument of a static
            // BidMachine helper.
            case 15:
                BidMachine.i1iL1ILlll1lL((BidTokenCallback) target, (Context) firstArg, (AdPlacementConfig) secondArg);
                break;
            // secondArg goes through uncast, so any object is accepted in that position.
            case 16:
                Util.iilLiILi((SettableFuture) target, (Runnable) firstArg, secondArg);
                break;
            case 17:
                Util.IlLL11iiiIlLL((CallbackFuture) target, (SettableFuture) firstArg, (AsyncFunction) secondArg);
                break;
            // Cases 18 and 19 dispatch media3 events through static helpers on the two
            // EventDispatcher classes.
            case 18:
                AudioRendererEventListener.EventDispatcher.IIILLlIi1IilI((AudioRendererEventListener.EventDispatcher) target, (Format) firstArg, (DecoderReuseEvaluation) secondArg);
                break;
            case 19:
                DrmSessionEventListener.EventDispatcher.IIILLlIi1IilI((DrmSessionEventListener.EventDispatcher) target, (DrmSessionEventListener) firstArg, (Exception) secondArg);
                break;
            case 20:
                BasePreloadManager.IlLL11iiiIlLL((BasePreloadManager) target, (PreloadException) firstArg, (MediaSource) secondArg);
                break;
            case 21:
                IntentUtilsKt.i1iL1ILlll1lL((Context) target, (String) firstArg, (Executable) secondArg);
                break;
            // There is no guard on kind, so any unexpected value still casts target to
            // UserAgentProvider and can throw.
            default:
                UserAgentProvider.i1lLLiILI((UserAgentProvider) target, (Context) firstArg, (SharedPreferences) secondArg);
                break;
        }
    }

}
