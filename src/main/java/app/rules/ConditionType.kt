package app.rules

/**
 * What a condition counts: finished pictures, install day, interstitial and rewarded ad displays,
 * opened pictures, used hints, or active time.
 */
enum class ConditionType {
    CompletePic,
    InstallDay,
    InterAds,
    OpenPic,
    RewardAds,
    TipsUsed,
    ActiveTime
}
