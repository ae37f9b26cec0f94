// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings (firebase-config is not served here).
package configsettings

class RemoteConfigSettings {
    var fetchInterval: Long = configdefaults.RemoteConfigDefaults.defaultFetchInterval
}
