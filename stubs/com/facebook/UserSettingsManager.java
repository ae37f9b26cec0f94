// Stand-in for the Facebook SDK's user-settings manager (com.facebook.UserSettingsManager,
// facebook-core), which can't be had here. The app sets its auto-init setting through the SDK's
// inlined code; the stand-in keeps the value in memory and stores nothing. The members the app
// reads are private in the SDK; the stand-in makes them public.
package com.facebook;

import java.util.concurrent.atomic.AtomicBoolean;

public final class UserSettingsManager {

    /** One user setting: its value and when it was last set. */
    public static final class UserSetting {
        public boolean value;
        public long lastTS;
    }

    /** The manager. */
    public static final UserSettingsManager INSTANCE = new UserSettingsManager();

    public static final AtomicBoolean isInitialized = new AtomicBoolean(false);

    /** The auto-init setting. */
    public static final UserSetting autoInitEnabled = new UserSetting();

    private UserSettingsManager() {
    }

    /** Nothing is cached by the stand-in. */
    public void writeSettingToCache(UserSetting setting) {
    }

    /** Marks the manager initialized. */
    public void initializeIfNotInitialized() {
        isInitialized.set(true);
    }

    /** Automatic app-event logging is on, as it is by default in the SDK. */
    public static boolean getAutoLogAppEventsEnabled() {
        return true;
    }
}
