// Stand-in for the AppsFlyer attribution SDK (com.appsflyer:af-android-sdk), which can't be had
// here. It keeps no network connection: start() reports an organic install to the conversion
// listener once, events and ad revenue are dropped. performOnDeepLinking resolves a link the way
// the SDK's link lookup answers: the link's query parameters become the click event handed to the
// deep link listener (FOUND), or NOT_FOUND when it carries no deep_link_value.
package com.appsflyer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkResult;

import org.json.JSONException;
import org.json.JSONObject;

import com.appsflyer.deeplink.DeepLinkListener;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private AppsFlyerConversionListener conversionListener;
    private DeepLinkListener deepLinkListener;
    private String uid;
    private boolean started;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void subscribeForDeepLink(DeepLinkListener listener) {
        deepLinkListener = listener;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        conversionListener = listener;
        return this;
    }

    public synchronized String getAppsFlyerUID(Context context) {
        if (uid == null) {
            uid = UUID.randomUUID().toString();
        }
        return uid;
    }

    public void start(Context context) {
        if (started) {
            return;
        }
        started = true;
        if (conversionListener != null) {
            Map<String, Object> data = new HashMap<>();
            data.put("af_status", "Organic");
            data.put("is_first_launch", Boolean.FALSE);
            conversionListener.onConversionDataSuccess(data);
        }
    }

    public void performOnDeepLinking(Intent intent, Context context) {
        Uri uri = intent.getData();
        if (deepLinkListener == null || uri == null || uri.isOpaque()) {
            return;
        }
        JSONObject click = new JSONObject();
        try {
            for (String name : uri.getQueryParameterNames()) {
                click.put(name, uri.getQueryParameter(name));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        deepLinkListener.onDeepLinking(click.has("deep_link_value")
                ? new DeepLinkResult(DeepLinkResult.Status.FOUND, new DeepLink(click), null)
                : new DeepLinkResult(DeepLinkResult.Status.NOT_FOUND, null, null));
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
    }

    public void logAdRevenue(AFAdRevenueData data, Map<String, Object> additionalParameters) {
    }

    public void setDebugLog(boolean enable) {
    }
}
