package analytics

/**
 * The analytics platforms an event or revenue report goes to; the stored platform ids are 0 All,
 * 1 Firebase, 2 Facebook, 3 AppsFlyer, 4 PIXO (see AppUtils.providerFromId).
 */
enum class AnalyticsProvider {
    All,
    Firebase,
    Facebook,
    AppsFlyer,
    PIXO,
}
