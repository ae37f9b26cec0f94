// Written from its callers: config.AdConfig, which only app/game/events/JourneyLevelKt.kt reads (handleExit: the "quit_paint"
// interstitial is shown on a normal exit only while interstitialAdExitTrigger is on). No file and no remote-config key holds it;
// the app's other quit paths (JourneyDetailAction's back, BillingClientCache case 12) show that ad without such a switch, so it
// is on [reading].
package config

object AdConfig {
    @JvmField
    var interstitialAdExitTrigger: Boolean = true
}
