// Stand-in for AppLovin MAX's banner listener type (com.applovin:applovin-sdk), which can't be had
// here; no banner is ever loaded, so nothing calls it. A banner listener gets the ad callbacks
// plus expand/collapse.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
