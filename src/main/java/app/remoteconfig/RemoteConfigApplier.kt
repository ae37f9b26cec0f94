package app.remoteconfig

import com.google.gson.JsonObject

/**
 * Values the server's init config can change. Each starts at its default and keeps it until a
 * config holding its key is applied; a key that is missing or not a plain value is skipped.
 * Times are in seconds.
 */
object RemoteConfigApplier {
    /** Piece count of the level offered first; a count with no level falls back to 8x8. */
    @JvmField var currentLevelSize = 64
    @JvmField var newbieTipsCount = 0
    @JvmField var newbieGemsCount = 0
    @JvmField var freeDiamondsCount = 0
    @JvmField var collectionUnlockCoins = 0
    @JvmField var timeAdsForHintTuto = 0
    @JvmField var doublePropEnable = false
    @JvmField var doublePropDisplayCount = 0
    @JvmField var doublePropTriggerSec = 0
    @JvmField var doublePropDurationSec = 0
    @JvmField var tipsGuideLevels = 0
    @JvmField var tipsTriggerSec = 0

    /** Used only while the player has stored no sound or vibration setting. */
    @JvmField var soundSwitch = true
    @JvmField var vibrationSwitch = true
    @JvmField var ratingGuideEnable = false
    @JvmField var ratingGuideImages = 0
    @JvmField var interstitialAdWaitTime = 0
    @JvmField var interstitialAdResumeWaitTime = 0
    @JvmField var interstitialAdResumeTrigger = false

    /**
     * The remote config's interstitial_ad_resume_trigger (FetchCompleteHandler stores it as
     * RemoteConfigStore.interResumeAds); ActionDispatcher case 3 reads it once the fetch is done.
     * Null would mean not configured, which callers treat as enabled.
     */
    val interstitialResumeTriggerEnable: Boolean?
        get() = RemoteConfigStore.interResumeAds

    /** The value the question dialog's showing flag is reset to. */
    @JvmField val defaultShowing = false

    /** Debug overrides; ABTest leaves the remote value in charge. */
    @JvmField var analysisChannelMode = TriggerMode.ABTest
    @JvmField var cacheMode = TriggerMode.ABTest
    @JvmField var configValue: Int? = null

    fun applyRemoteConfig(config: JsonObject?) {
        if (config == null) return
        config.intValue("currentLevelSize")?.let { currentLevelSize = it }
        config.intValue("newbieTipsCount")?.let { newbieTipsCount = it }
        config.intValue("newbieGemsCount")?.let { newbieGemsCount = it }
        config.intValue("freeDiamondsCount")?.let { freeDiamondsCount = it }
        config.intValue("collectionUnlockCoins")?.let { collectionUnlockCoins = it }
        config.intValue("timeAdsForHintTuto")?.let { timeAdsForHintTuto = it }
        config.boolValue("doublePropEnable")?.let { doublePropEnable = it }
        config.intValue("doublePropDisplayCount")?.let { doublePropDisplayCount = it }
        config.intValue("doublePropTriggerSec")?.let { doublePropTriggerSec = it }
        config.intValue("doublePropDurationSec")?.let { doublePropDurationSec = it }
        config.intValue("tipsGuideLevels")?.let { tipsGuideLevels = it }
        config.intValue("tipsTriggerSec")?.let { tipsTriggerSec = it }
        config.boolValue("soundSwitch")?.let { soundSwitch = it }
        config.boolValue("vibrationSwitch")?.let { vibrationSwitch = it }
        config.boolValue("ratingGuideEnable")?.let { ratingGuideEnable = it }
        config.intValue("ratingGuideImages")?.let { ratingGuideImages = it }
        config.intValue("interstitialAdWaitTime")?.let { interstitialAdWaitTime = it }
        config.intValue("interstitialAdResumeWaitTime")?.let { interstitialAdResumeWaitTime = it }
        config.boolValue("interstitialAdResumeTrigger")?.let { interstitialAdResumeTrigger = it }
    }

    private fun JsonObject.intValue(key: String): Int? =
        runCatching { get(key)?.takeIf { it.isJsonPrimitive }?.asInt }.getOrNull()

    private fun JsonObject.boolValue(key: String): Boolean? =
        runCatching { get(key)?.takeIf { it.isJsonPrimitive }?.asBoolean }.getOrNull()
}
