package app.condition

/**
 * What a revenue-report condition looks at.
 */
enum class AdType {
    Revenue,
    InterAds,
    RewardAds,
    ActiveTime,
    CompletePic,
    InstallDay,
    OpenPic,
    TipsUsed
}
