// Written from its callers: channel.ChannelConfig, which only app/game/events/JigsawDetailScreens.kt reads (quitScene: the
// "quit_paint" interstitial and the task refresh after it run only in "analysis channel mode"). No file and no remote-config key
// holds it. It is the same switch the journey twin's handleExit reads as config.AdConfig.interstitialAdExitTrigger (the quit ad
// on a normal exit), so it reads that [reading].
package channel

import config.AdConfig

object ChannelConfig {
    val analysisChannelMode: Boolean
        get() = AdConfig.interstitialAdExitTrigger
}
