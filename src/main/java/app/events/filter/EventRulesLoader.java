/*
 * Loads redaction rules from the app settings fetched for the current application id into the
 * static rules map, which maps a string key to a set of values. Once settings are found, the map
 * is replaced with a fresh empty one before parsing, so earlier rules are dropped even if the new
 * array is missing or empty. Entries lacking either "key" or "value" are skipped. A JSON error
 * stops parsing but keeps the entries already added.
 */
package app.events.filter;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import com.facebook.FacebookSdk;
import com.facebook.internal.Utility;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;

import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EventRulesLoader {
    public static final EventRulesLoader INSTANCE = new EventRulesLoader();
    public static boolean enabled;
    public static HashMap rules = new HashMap();

    // Rebuilds the rules map from the "key"/"value" entries of the fetched settings.
    public final void loadRules() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return;
        }
        try {
            String appId = FacebookSdk.getApplicationId();
            FetchedAppSettings settings = FetchedAppSettingsManager.queryAppSettings(appId, false);
            // With no settings returned, the method exits before the map is reset, so the earlier
            // rules stay in place.
            if (settings == null) {
                return;
            }
            try {
                rules = new HashMap();
                JSONArray jSONArray = settings.getRedactedEvents();
                if (jSONArray == null) {
                    return;
                }
                if (jSONArray.length() == 0) {
                    return;
                }
                int length = jSONArray.length();
                for (int i = 0; i < length; i++) {
                    // Example: {"key":"a","value":["x","y"]} adds a mapped to {x, y}.
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    boolean has = jSONObject.has("key");
                    boolean has2 = jSONObject.has("value");
                    if (has && has2) {
                        String string = jSONObject.getString("key");
                        JSONArray jSONArray2 = jSONObject.getJSONArray("value");
                        if (string != null) {
                            HashSet valueSet = Utility.convertJSONArrayToHashSet(jSONArray2);
                            if (valueSet != null) {
                                // A later element with the same key overwrites the earlier set.
                                rules.put(string, valueSet);
                            }
                        }
                    }
                }
            } catch (Exception unused) {
            }
        } catch (Throwable th) {
            // Failures outside JSON parsing, such as in the settings lookup, go to
            // CrashShieldHandler instead of propagating.
            CrashShieldHandler.handleThrowable(th, this);
        }
    }
}
