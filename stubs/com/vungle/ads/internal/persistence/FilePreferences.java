// Stand-in for the Vungle SDK's file-backed preferences (can't be had here; it shows no ads). The
// values are kept in memory. Only the member DispatchRunnable calls, under the SDK's obfuscated
// name: storing a snapshot of the values.
package com.vungle.ads.internal.persistence;

import java.util.HashMap;
import java.util.Map;

public class FilePreferences {
    private final Map<String, Object> stored = new HashMap<>();

    public synchronized Map<String, Object> getStored() {
        return new HashMap<>(stored);
    }

    public static void i1lLLiILI(FilePreferences prefs, HashMap<String, Object> values) {
        synchronized (prefs) {
            prefs.stored.clear();
            prefs.stored.putAll(values);
        }
    }
}
