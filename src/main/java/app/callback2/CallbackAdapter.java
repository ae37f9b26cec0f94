/*
 * One object stands in for many single-method callback interfaces, so a single class can be handed
 * to any of them. Each instance holds a target and a kind number fixed at construction. Every
 * interface method casts target to the type it expects and forwards the call, either to a method
 * of target or to a static helper that takes it. Methods with a switch pick the cast by kind; the
 * rest ignore kind, so target must already be the right type.
 */
package app.callback2;

import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.view.View;

import com.my.target.a3;
import com.my.target.c8;
import com.my.target.common.MyTargetActivity;
import com.my.target.d;
import com.my.target.d8;
import com.my.target.d9;
import com.my.target.dc;
import com.my.target.e3;
import com.my.target.f1;
import com.my.target.f5;
import com.my.target.g5;
import com.my.target.gc;
import com.my.target.h3;
import com.my.target.instreamads.InstreamAd;
import com.my.target.instreamads.InstreamAudioAd;
import com.my.target.j0;
import com.my.target.j3;
import com.my.target.l;
import com.my.target.l1;
import com.my.target.m;
import com.my.target.m8;
import com.my.target.nativeads.NativeAd;
import com.my.target.nativeads.NativeAppwallAd;
import com.my.target.nativeads.NativeBannerAd;
import com.my.target.o7;
import com.my.target.p3;
import com.my.target.q6;
import com.my.target.q8;
import com.my.target.ra;
import com.my.target.s6;
import com.my.target.t;
import com.my.target.u7;
import com.my.target.ua;
import com.my.target.v7;
import com.my.target.x;
import com.my.target.x0;
import com.my.target.y5;
import com.my.target.y7;
import com.my.target.y8;

import app.concurrent.CallbackInterface;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback;
import io.appmetrica.analytics.impl.G2;
import io.appmetrica.analytics.impl.e6;
import io.appmetrica.analytics.impl.i2;
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParamsKt;
import io.bidmachine.media3.common.FlagSet;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.TrackGroup;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.source.MediaSource;
import io.bidmachine.media3.exoplayer.source.preload.BasePreloadManager;
import io.bidmachine.media3.exoplayer.source.preload.PreloadException;
import io.bidmachine.media3.exoplayer.source.preload.PreloadManagerListener;
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.List;

// Shared callback object: "kind" selects which call is forwarded to "target".
public final class CallbackAdapter
    implements
        l1,
        a3.b,
        m8,
        gc.d,
        dc.a,
        f5.b,
        d.a,
        j0.e.a,
        q8.a,
        f1.a,
        l.b,
        s6.b.a,
        x.a,
        x0.a,
        v7.b,
        FunctionWithThrowable,
        ActivationBarrierCallback,
        LazyValue,
        CallbackInterface,
        ListenerSet.IterationFinishedEvent,
        ListenerSet.Event,
        DefaultTrackSelector.TrackInfo.Factory {

    /**
     * Only the switch methods read this; it must match the target's type, or the cast inside the
     * invoked method throws ClassCastException when the callback fires.
     */
    public final int kind;
    public final Object target;

    /**
     * Target comes first and kind second; nothing is checked here, so a mismatched pair fails only
     * at call time.
     */
    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a() {
        // Kinds 3, 5, 7, 8, 11 and 12 are listed; any other kind reaches the default and treats
        // target as y8, so an instance built for another interface must not be called through this
        // method.
        switch (kind) {
            case 3: ((MyTargetActivity) target).finish(); return;
            case 5: ((f5) target).a(); return;
            case 7: ((j0) target).g(); return;
            case 8: ((j3) target).h(); return;
            case 11: s6.i1lLLiILI((s6) target); return;
            case 12: ((u7) target).b(); return;
            default: y8.i1iL1ILlll1lL((y8) target); return;
        }
    }

    @Override
    public void a(Context context) {
        ((g5) target).a(context);
    }

    /**
     * Ignores kind; the input must be a UsageStatsManager, and the static call's result is
     * returned unchanged.
     */
    @Override
    public Object apply(Object input) {
        return G2.i1lLLiILI((i2) target, (UsageStatsManager) input);
    }

    @Override
    public void b() {
        ((q6.e) target).e();
    }

    @Override
    public Object get() {
        // Kinds 21 to 23 are listed; every other kind falls through to the EventName branch, which
        // requires target to be that type.
        switch (kind) {
            case 21: return AdaptiveRenderingParamsKt.ILill1111LIIi((Rendering.Image.ScaleType) target);
            case 22: return AdaptiveRenderingParamsKt.i1iL1ILlll1lL((Rendering.Phase.Event.Task.TaskName) target);
            case 23: return AdaptiveRenderingParamsKt.IlLL11iiiIlLL((Rendering.Phase.ViewComponent.ViewComponentType) target);
            default: return AdaptiveRenderingParamsKt.IIILLlIi1IilI((Rendering.Phase.Event.EventName) target);
        }
    }

    @Override
    public void invoke(Object listener) {
        // Kind 27 passes a MediaSource target to the listener; any other kind treats target as a
        // PreloadException. Either way the listener is cast to PreloadManagerListener.
        switch (kind) {
            case 27: BasePreloadManager.II1IlLi1iL((MediaSource) target, (PreloadManagerListener) listener); return;
            default: BasePreloadManager.iilLiILi((PreloadException) target, (PreloadManagerListener) listener); return;
        }
    }

    @Override
    public void invoke(Object listener, FlagSet flags) {
        // Ignores kind and passes the flags straight through, with target as the player.
        SimpleBasePlayer.MelneTro1l1ll((SimpleBasePlayer) target, (Player.Listener) listener, flags);
    }

    @Override
    public void onWaitFinished() {
        e6.a((e6) target);
    }

    @Override
    public List create(int rendererIndex, TrackGroup group, int[] support) {
        // Renderer index, track group and support array pass through unchanged, with target as the
        // selector parameters.
        return DefaultTrackSelector.iilLiILi((DefaultTrackSelector.Parameters) target, rendererIndex, group, support);
    }

    @Override
    public void a(Object value) {
        ((c8) target).a((y5) value);
    }

    @Override
    public void a(t result, m status) {
        // Kinds 10 and 14 to 17 are listed; the default calls a static NativeBannerAd helper and,
        // like kind 16, expects result to be o7.
        switch (kind) {
            case 10: ((ra) target).a((ua) result, status); return;
            case 14: ((InstreamAd) target).a((h3) result, status); return;
            case 15: ((InstreamAudioAd) target).a((p3) result, status); return;
            case 16: ((NativeAd) target).a((o7) result, status); return;
            case 17: ((NativeAppwallAd) target).a((y7) result, status); return;
            default: NativeBannerAd.i1lLLiILI((NativeBannerAd) target, (o7) result, status); return;
        }
    }

    @Override
    public void a(View view, int position) {
        ((d9) target).a(view, position);
    }

    @Override
    public void a(boolean flag) {
        // Kind 1 casts target to d8; every other kind, including 0, casts it to e3.
        switch (kind) {
            case 1: ((d8) target).a(flag); return;
            default: ((e3) target).a(flag); return;
        }
    }
}
