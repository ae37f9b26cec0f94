// Stand-in for the Facebook SDK's helper class com.facebook.internal.Utility (facebook-core),
// which can't be had here; only the member the app calls.
package com.facebook.internal;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;

public final class Utility {
    private Utility() {
    }

    /** The array's entries as strings, in order. */
    public static List<String> jsonArrayToStringList(JSONArray array) throws JSONException {
        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            result.add(array.getString(i));
        }
        return result;
    }
}
