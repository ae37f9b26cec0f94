/*
 * Lazily reads the vibration and sound switches once and caches them in static fields. A stored
 * key wins; when the key is absent, the value comes from RemoteConfigApplier's flags.
 */
package app.settings;

import app.coroutines.AppInitTask;
import app.remoteconfig.RemoteConfigApplier;
import app.storage.KeyValueStore;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class SettingsCache {

    public static Boolean vibrationEnabled = null;

    public static Boolean soundEnabled = null;
    public static final Lazy settingsLazy = LazyKt.lazy(new AppInitTask(23));

    public static int lastVersion = -1;

    public static Boolean getVibrationEnabled() {
        if (vibrationEnabled == null) {
            // Example: with no vibration_enable key stored, the remote flag is used; once cached,
            // later calls return the same value without consulting the store again.
            vibrationEnabled = getSettings().containsKey("vibration_enable") ? Boolean.valueOf(getSettings().getBoolean("vibration_enable", true)) : Boolean.valueOf(RemoteConfigApplier.vibrationSwitch);
        }
        return vibrationEnabled;
    }

    public static Boolean getSoundEnabled() {
        if (soundEnabled == null) {
            soundEnabled = getSettings().containsKey("sound_enable") ? Boolean.valueOf(getSettings().getBoolean("sound_enable", true)) : Boolean.valueOf(RemoteConfigApplier.soundSwitch);
        }
        return soundEnabled;
    }

    public static KeyValueStore getSettings() {
        return (KeyValueStore) settingsLazy.getValue();
    }
}
