package ads.core

/**
 * The ad settings handed to AdsAdapter.init: the ad network keys and the policy pages shown in
 * the ad consent flow. Empty here (the ads module is a stand-in that loads no ads).
 */
class Condition2(
    val appId: String = "",
    val sdkKey: String = "",
    val privacyPolicyUrl: String = "",
    val termsOfServiceUrl: String = ""
)
