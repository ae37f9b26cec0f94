/*
 * Receives deferred deep-link data in one of three shapes: a Uri, a string with JSON, or a map.
 */
package app.analytics2;

import android.net.Uri;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public interface DeepLinkCallback
{
    void onDeepLinkData(Uri uri);

    void onDeepLinkData(String data, JSONObject json) throws JSONException;

    void onDeepLinkData(Map<String, ?> map);
}
