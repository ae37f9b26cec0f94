// Stand-in for AppLovin MAX's loaded-ad description (com.applovin:applovin-sdk, which can't be had
// here): only the getters the app's ad listeners read. No ad is ever loaded, so nothing builds one.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    String getNetworkName();

    String getPlacement();

    String getDspName();

    double getRevenue();
}
