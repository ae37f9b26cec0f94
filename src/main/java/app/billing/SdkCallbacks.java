/*
 * One object serves five unrelated SDK and platform callbacks. Each method casts the stored
 * context to the type its own caller needs and forwards the boolean along with it. An instance is
 * usable only for the callback it was built for: invoking any other method casts context to the
 * wrong type and throws ClassCastException. Billing query results go to BillingGooglePlay, ad SDK
 * callbacks go to their own static handlers, and a successful task writes the boolean into the
 * messaging preferences.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;

import app.util3.AppUtils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.renleria.billingGooglePlay.BillingGooglePlay;
import com.pubmatic.sdk.common.OpenWrapSDKInitializer;
import com.pubmatic.sdk.common.OpenWrapSDKInitializerImpl;
import com.pubmatic.sdk.common.cache.POBCacheManager;

import io.bidmachine.BidMachine;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.List;

import net.pubnative.lite.sdk.UserDataManager;
import net.pubnative.lite.sdk.utils.HyBidAdvertisingId;

// Shared callback; the type of the stored object depends on which callback is used.
public final class SdkCallbacks implements PurchasesResponseListener, OnSuccessListener, POBCacheManager.UserAgentListener, LazyValue, HyBidAdvertisingId.Listener {
    public final Object context;
    public final boolean proxyRetention;

    public SdkCallbacks(Object context, boolean proxyRetention) {
        this.context = context;
        this.proxyRetention = proxyRetention;
    }

    @Override
    public Object get() {
        // Here context must be a String.
        return BidMachine.iLIIL1IiL1i((String)context, proxyRetention);
    }

    @Override
    public void onHyBidAdvertisingIdFinish(String advertisingId, Boolean limitTracking) {
        UserDataManager.i1lLLiILI((UserDataManager)context, proxyRetention, advertisingId, limitTracking);
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        BillingGooglePlay.querySubsPurchaseStatusCallback((BillingGooglePlay)context, proxyRetention, billingResult, purchases);
    }

    @Override
    public void onSuccess(Object result) {
        Context ctx = (Context)context;
        Void voidResult = (Void)result;
        // The task result carries no value and is ignored. The boolean is stored under
        // proxy_retention, and apply updates the in-memory preferences at once while writing to
        // disk in the background.
        SharedPreferences.Editor editor = AppUtils.getMessagingPrefs(ctx).edit();
        editor.putBoolean("proxy_retention", proxyRetention);
        editor.apply();
    }

    @Override
    public void onUserAgentReceived(String s) {
        OpenWrapSDKInitializer.Listener listener = (OpenWrapSDKInitializer.Listener) context;
        OpenWrapSDKInitializerImpl.i1lLLiILI(proxyRetention, listener, s);
    }

    /**
     * Identical to the other constructor apart from the order of its arguments.
     */
    public SdkCallbacks(boolean proxyRetention, Object context) {
        this.proxyRetention = proxyRetention;
        this.context = context;
    }
}
