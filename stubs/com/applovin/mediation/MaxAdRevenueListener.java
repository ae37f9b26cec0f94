// Stand-in for AppLovin MAX's revenue callback (AppLovin SDK, can't be had here).
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
