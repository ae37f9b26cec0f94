package app.settings

/**
 * The settings intent without a value (the sound, vibration and content-matching intents carry the
 * switch state): SettingsViewModel answers it by asking the billing module, if any, to query the
 * billing status again. Sent by TaskDispatcher case 8.
 */
object InstallReferrerUpdate : ComposableLambdas()
