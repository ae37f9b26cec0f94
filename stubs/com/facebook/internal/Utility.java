// Stand-in for the Facebook SDK's helper class com.facebook.internal.Utility (facebook-core),
// which can't be had here; only the members the app calls.
package com.facebook.internal;

import com.facebook.FacebookException;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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

    /** The "graph me" request's callback (Utility.GraphMeRequestWithCacheCallback). */
    public interface GraphMeRequestWithCacheCallback {
        void onSuccess(JSONObject userInfo);

        void onFailure(FacebookException error);
    }
}
