// Written from its callers: AppSettings.adsDisabled, which ads/banner/BannerAd.kt reads before requesting a banner (no file
// of the first commit holds app.billing2.AppSettings). Joined to this package's BillingSettings.enabled, the ad-free flag the
// rest of the app tests for the same purpose (JigsawViewModel, SaveConsentCallback: "with ad-free active" no watermark ad).
package app.billing2

object AppSettings {
    val adsDisabled: Boolean
        get() = BillingSettings.enabled
}
