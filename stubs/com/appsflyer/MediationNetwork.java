// Stand-in for the AppsFlyer SDK's mediation network names (see AppsFlyerLib).
package com.appsflyer;

public enum MediationNetwork {
    APPLOVIN_MAX
}
