// Stand-in for Firebase Remote Config's RemoteConfigComponent and FirebaseRemoteConfigSettings.Builder
// (firebase-config is not served here), under the names the app's code uses (config.*).
package config

import configclient.ConfigSettings

/** RemoteConfigComponent: holds the default remote-config instance. */
class RemoteConfigComponent {
    private val defaultInstance by lazy { ConfigSettings() }

    fun getDefault(): ConfigSettings = defaultInstance
}

/** FirebaseRemoteConfigSettings.Builder: fetchInterval = minimumFetchIntervalInSeconds. */
class RemoteConfigSettingsBuilder {
    var fetchInterval: Long = configdefaults.RemoteConfigDefaults.defaultFetchInterval
}
