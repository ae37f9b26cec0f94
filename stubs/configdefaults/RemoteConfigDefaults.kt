// Stand-in for Firebase Remote Config's ConfigFetchHandler defaults (firebase-config is not served here).
package configdefaults

object RemoteConfigDefaults {
    /** DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS: 12 hours. */
    const val defaultFetchInterval: Long = 43200L
}
