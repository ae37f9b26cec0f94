package ads

/**
 * Base type of the ad-network adapters (app.bridge.AppHelperUtils); the app's code calls no member
 * through it.
 */
interface AdListener
