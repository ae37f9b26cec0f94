// Stand-in for the AppsFlyer SDK's deep link data (see com.appsflyer.AppsFlyerLib).
package com.appsflyer.deeplink;

import org.json.JSONObject;

public final class DeepLink {
    private final JSONObject clickEvent;

    public DeepLink(JSONObject clickEvent) {
        this.clickEvent = clickEvent;
    }

    public Boolean isDeferred() { return clickEvent.optBoolean("is_deferred"); }

    public String getDeepLinkValue() { return clickEvent.optString("deep_link_value", null); }

    public JSONObject getClickEvent() { return clickEvent; }

    @Override
    public String toString() { return clickEvent.toString(); }
}
