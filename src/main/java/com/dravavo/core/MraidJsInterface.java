/*
 * Bridges MRAID calls from the ad's JavaScript to native code. Action calls such as close, expand,
 * open or playVideo wrap an event name and optional argument in an AnimationConstants task and
 * hand it to dispatchEvent, which posts an MraidTasks.AdTask carrying the view, the
 * MraidController and the task. Query calls build small JSON strings from the context, the shared
 * location in AdRequestConfig or the rectangles in a ViewRectHolder, and return "{}" when data is
 * missing or an exception is caught. refreshLayout pushes those rectangles to the controller and
 * rebuilds the one getMaxSize reads.
 */
package com.dravavo.core;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.rixengine.widget.DravaVoWebView;

import org.json.JSONObject;

/**
 * MRAID JavaScript bridge exposed to the ad web view.
 */
public final class MraidJsInterface implements MraidJsBridge {
    /**
     * May be null; most action methods check it first, while getCurrentPosition and dispatchEvent
     * instead reach a catch block when it is null.
     */
    public final DravaVoWebView webView;
    public final MraidController host;
    /**
     * Built here from the context and never reassigned, so the queries read density and rectangles
     * from this one holder.
     */
    public final ViewRectHolder metrics;

    public Context context;


    public MraidJsInterface(Context context, DravaVoWebView webView, MraidController host) {
        this.context = context;
        this.webView = webView;
        this.host = host;
        this.metrics = new ViewRectHolder(context);
    }

    /**
     * The close event is posted first and the view's d method is called afterwards; unload keeps
     * the same order.
     */
    @Override
    @JavascriptInterface
    public void close() {
        AnimationConstants task = new AnimationConstants("close", null, 0);
        dispatchEvent(task);
        if (webView != null) {
            webView.d();
        }
    }

    /**
     * Here the view's b method receives the argument before the event is posted, the reverse of
     * close; open and storePicture follow this order too.
     */
    @Override
    @JavascriptInterface
    public void createCalendarEvent(String eventJSON) {
        if (webView != null) {
            webView.b(eventJSON);
        }
        AnimationConstants task = new AnimationConstants("createCalendarEvent", eventJSON, 0);
        dispatchEvent(task);
    }

    @Override
    @JavascriptInterface
    public void expand() {
        expand(null);
    }

    /**
     * url may be null, which is what the no-argument overload passes.
     */
    @Override
    @JavascriptInterface
    public void expand(String url) {
        AnimationConstants task = new AnimationConstants("expand", url, 0);
        dispatchEvent(task);
    }

    @Override
    @JavascriptInterface
    public String getCurrentAppOrientation() {
        // Without a context the result is "{}". The orientation key is left out for any value
        // other than portrait or landscape, such as undefined.
        if (context != null) {
            try {
                int screenOrientation = context.getResources().getConfiguration().orientation;
                JSONObject orientationJO = new JSONObject();

                if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    orientationJO.put("orientation", "portrait");
                } else if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    orientationJO.put("orientation", "landscape");
                }

                // locked is true only when the ACCELEROMETER_ROTATION system setting reads 1; a
                // missing setting defaults to 0 and gives false.
                orientationJO.put("locked", (Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1));
                return orientationJO.toString();
            } catch (Exception ignore) {
                CategoryPageScreen.logError("AlxMraidJSInterface", ignore);
            }
        }
        return "{}";
    }

    @Override
    @JavascriptInterface
    public String getCurrentPosition() {
        JSONObject json = new JSONObject();
        View includeLayout = webView;
        ViewRectHolder holder = metrics;
        if (holder == null) {
            return "{}";
        } else {
            try {
                Rect clipRect = new Rect();
                includeLayout.getGlobalVisibleRect(clipRect);
                float density = holder.density;
                // Converts the on-screen visible rect from pixels to dp: at density 2, a rect from
                // (100, 40) to (500, 340) gives x 50, y 20, width 250 - 50 = 200 and height 170 -
                // 20 = 150. Each edge is divided before subtracting, and the int cast truncates.
                json.put("x", (int) (clipRect.left / density));
                json.put("y", (int) (clipRect.top / density));
                json.put("width", (int) (clipRect.right / density - clipRect.left / density));
                json.put("height", (int) (clipRect.bottom / density - clipRect.top / density));
                return json.toString();
            } catch (Exception exception) {
                CategoryPageScreen.logError("AlxMraidJSInterface", exception);
                return "{}";
            }
        }
    }

    @Override
    @JavascriptInterface
    public String getDefaultPosition() {
        JSONObject json = new JSONObject();
        try {
            ViewRectHolder holder = metrics;
            // Reports marginRect in dp with the same per-edge arithmetic as getCurrentPosition; a
            // null marginRect ends in the catch block and yields "{}".
            Rect originRect = holder.marginRect;
            float density = holder.density;
            json.put("x", (int) (originRect.left / density));
            json.put("y", (int) (originRect.top / density));
            json.put("width", (int) (originRect.right / density - originRect.left / density));
            json.put("height", (int) (originRect.bottom / density - originRect.top / density));
            return json.toString();
        } catch (Exception exception) {
            CategoryPageScreen.logError("AlxMraidJSInterface", exception);
            return "{}";
        }
    }

    @Override
    @JavascriptInterface
    public String getLocation() {
        // Both coordinates must be set; if either is null the result is "{}".
        if (AdRequestConfig.latitude == null || AdRequestConfig.longitude == null) {
            return "{}";
        }

        JSONObject locationJO = new JSONObject();
        try {
            locationJO.put("lat", AdRequestConfig.latitude.doubleValue());
            locationJO.put("lon", AdRequestConfig.longitude.doubleValue());
            return locationJO.toString();
        } catch (Exception ignore) {
            CategoryPageScreen.logError("AlxMraidJSInterface", ignore);
        }
        return "{}";
    }

    @Override
    @JavascriptInterface
    public String getMaxSize() {
        JSONObject json = new JSONObject();
        try {
            // This is the rect that refreshLayout fills. Its size is divided by density to give
            // dp.
            Rect originRect = metrics.paddingRect;
            float density = metrics.density;
            // Unlike the position queries, the whole width and height are divided at once; a 1080
            // by 1920 rect at density 3 gives 360 by 640.
            json.put("width", (int) (originRect.width() / density));
            json.put("height", (int) (originRect.height() / density));
            return json.toString();
        } catch (Exception ignore) {
            CategoryPageScreen.logError("AlxMraidJSInterface", ignore);
        }
        return "{}";
    }

    @Override
    @JavascriptInterface
    public String getPlacementType() {
        // Ad type 3 maps to interstitial and 1 to inline; any other type, or a null view, returns
        // null rather than a JSON string.
        if (webView != null) {
            int type = webView.getAdType();
            if (type == 3) {
                return "interstitial";
            } else if (type == 1) {
                return "inline";
            }
        }
        return null;
    }

    @Override
    @JavascriptInterface
    public String getScreenSize() {
        try {
            if (context != null) {
                JSONObject screenJO = new JSONObject();
                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                // Raw pixel sizes are reported here, not dp, unlike the position and max-size
                // queries.
                screenJO.put("width", dm.widthPixels);
                screenJO.put("height", dm.heightPixels);
                return screenJO.toString();
            }
        } catch (Exception ignore) {
            CategoryPageScreen.logError("AlxMraidJSInterface", ignore);
        }
        return "{}";
    }

    /**
     * Copies the holder's rectangles into the controller, passing clipRect both as the clip rect
     * and as the current rect. An exception, such as from a null rect, is logged and skips every
     * setter after the failing step.
     */
    public final void refreshLayout() {
        ViewRectHolder holder = metrics;
        MraidController controller = host;

        try {
            Rect tempRect = holder.tempRect;
            Rect clipRect = holder.clipRect;
            // Rebuilt at the origin with tempRect's size, so getMaxSize reports tempRect's width
            // and height divided by density.
            holder.paddingRect = new Rect(0, 0, tempRect.width(), tempRect.height());
            Rect visibleRect = holder.visibleRect;
            controller.setVisibleRect(visibleRect);
            controller.setScreenRect(tempRect);
            controller.setClipRect(clipRect);
            Rect insetRect = holder.insetRect;
            controller.setInsets(insetRect);
            controller.setCurrentRect(clipRect);
        } catch (Exception e) {
            CategoryPageScreen.logError("AlxMraidJSInterface", e);
        }

    }

    public final void dispatchEvent(AnimationConstants task) {
        DravaVoWebView view = webView;

        try {
            // JavaScript bridge methods are called off the UI thread, so the task is posted to run
            // on the view's UI thread. If the view is null or posting throws, the exception is
            // dropped without logging and the event is not delivered.
            view.post(new MraidTasks.AdTask(view, host, task));
        } catch (Exception e) {
        }

    }

    @Override
    @JavascriptInterface
    public boolean supports(String feature) {
        // The answer for each feature name comes entirely from SdkUtils, given the context and the
        // name.
        return SdkUtils.isFeatureSupported(context, feature);
    }

    @Override
    @JavascriptInterface
    public void onOrientationPropertiesChanged(String onOrientationChangeMessage) {
        // The raw message string is passed through unparsed as the argument of an
        // orientationchange task.
        AnimationConstants task = new AnimationConstants("orientationchange", onOrientationChangeMessage, 0);
        dispatchEvent(task);
    }

    @Override
    @JavascriptInterface
    public void open(String url) {
        if (webView != null) {
            webView.b(url);
        }
        AnimationConstants task = new AnimationConstants("open", url, 0);
        dispatchEvent(task);
    }

    @Override
    @JavascriptInterface
    public void playVideo(String url) {
        AnimationConstants task = new AnimationConstants("playVideo", url, 0);
        dispatchEvent(task);
    }

    @Override
    @JavascriptInterface
    public void storePicture(String pictureURL) {
        if (webView != null) {
            webView.b(pictureURL);
        }
        AnimationConstants task = new AnimationConstants("storePicture", pictureURL, 0);
        dispatchEvent(task);
    }

    @Override
    @JavascriptInterface
    public void unload() {
        AnimationConstants task = new AnimationConstants("unload", null, 0);
        dispatchEvent(task);

        if (webView != null) {
            webView.d();
        }
    }
}
