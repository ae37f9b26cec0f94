/*
 * Implements several unrelated callback interfaces with one class that holds four untyped
 * references captured at construction. Each callback casts those references to the types its
 * target needs. It then forwards them, followed by the callback's own arguments, to a static
 * helper or an instance method. The casts only succeed for the combination of objects that matches
 * the interface the instance is registered under. A mismatched construction therefore fails with
 * ClassCastException when the callback fires, not when the object is built. Nothing changes after
 * construction.
 */
package ads.listeners;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;

import com.applovin.impl.d;
import com.applovin.impl.i2;
import com.applovin.impl.k0;
import com.applovin.impl.l;
import com.applovin.impl.n;
import com.applovin.impl.o;
import com.applovin.impl.o2;
import com.applovin.impl.p2;
import com.applovin.impl.privacy.cmp.a;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.ad.b;
import com.applovin.impl.sdk.c;
import com.applovin.impl.sdk.k;
import com.applovin.impl.u;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.five_corp.ad.internal.context.g;
import com.five_corp.ad.internal.context.q;
import com.five_corp.ad.internal.context.t;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.my.target.e1;
import com.my.target.lb;
import com.yandex.div.core.view2.spannable.ImageSpan;

import io.bidmachine.media3.common.TrackGroup;
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector;

import java.util.List;

import org.json.JSONObject;

public final class AdEventListener implements q, d.b, p2.a, UserMessagingPlatform.OnConsentFormLoadSuccessListener, com.applovin.impl.sdk.d.a, c.c_2, ImageSpan.OnAccessibilityClickAction, lb.a, DefaultTrackSelector.TrackInfo.Factory {
	/**
	 * These four references are final, and their meaning differs per callback. Their real types
	 * are fixed only by the casts in the methods below.
	 */
	public final Object ownerRef;
	public final Object listenerRef;
	public final Object contextRef;
	public final Object extraRef;
	
	public AdEventListener(Object owner, Object listener, Object context, Object extra) {
		ownerRef = owner;
		listenerRef = listener;
		contextRef = context;
		extraRef = extra;
	}
	
	@Override 
	public void a(Activity activity) {
		// The Activity argument is cast to the debugger detail activity, so any other Activity
		// passed here fails the cast.
		l.i1lLLiILI((o2) ownerRef, (n) listenerRef, (o) contextRef, (k) extraRef,
				(MaxDebuggerAdUnitDetailActivity) activity);
	}
	
	@Override
	public List create(
		int rendererIndex,
		TrackGroup group,
		int[] formatSupport) {
			// The helper receives the four captured values first and then the renderer index,
			// group and support array; its list is returned unchanged.
			return DefaultTrackSelector.i1iL1ILlll1lL((DefaultTrackSelector.Parameters) ownerRef, (String) listenerRef,
					(int[]) contextRef, (Point) extraRef, rendererIndex, group, formatSupport);
		}
	
	@Override
	public void onConsentFormLoadSuccess(ConsentForm form) {
		// The loaded consent form is appended after the four captured values.
		a.ILill1111LIIi((a) ownerRef, (a.a_2) listenerRef, (FormError) contextRef, (k0) extraRef, form);
	}
	
	@Override
	public void a(i2 first, o2 second) {
		l.i1iL1ILlll1lL((l) ownerRef, (k) listenerRef, (n) contextRef, (o) extraRef, first, second);
	}
	
	@Override 
	public void a(b ad) {
		AppLovinAdServiceImpl.i1lLLiILI((AppLovinAdServiceImpl) ownerRef, (AppLovinAdLoadListener) listenerRef,
				(JSONObject) contextRef, (u) extraRef, ad);
	}
	
	@Override 
	public void a(b ad, String message) {
		com.applovin.impl.sdk.d.i1lLLiILI((com.applovin.impl.sdk.d) ownerRef, (com.applovin.impl.sdk.d.a) listenerRef,
				(c.a) contextRef, (u) extraRef, ad, message);
	}
	 
	/**
	 * Unlike most callbacks here, this calls an instance method on the first captured reference
	 * instead of a static helper.
	 */
	@Override 
	public void a(t result) {
		((com.five_corp.ad.internal.adselector.a) ownerRef)
				.a((g) listenerRef, (com.five_corp.ad.internal.soundstate.a) contextRef,
				(com.five_corp.ad.internal.adselector.b) extraRef, result);
	}
	
	/**
	 * This is also an instance call on the first reference; the received string goes last.
	 */
	@Override 
	public void a(String value) {
		((e1) ownerRef).a((com.my.target.b) listenerRef, (Context) contextRef, (String) extraRef, value);
	}
	
}
