/*
 * Static helpers for an ad SDK turn shared AdRequestConfig values and live system services into
 * device, geo, app and privacy JSON blocks, and submit tracking URLs as GET requests after
 * substituting price and error-code macros. Open Measurement support needs a fixed call order:
 * initOmSdk sets the shared omidActivation flag once and wires listeners, and createSession throws
 * until that flag is set, so both session factories call initOmSdk first. Other helpers load
 * cached images (decoding GIFs as movies), inject a script tag into HTML markup, classify
 * connectivity and prune cache folders. Subclasses supply the request result callbacks.
 */
package com.dravavo.core;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Movie;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.iab.omid.library.algorixco.adsession.AdSessionContextType;
import com.iab.omid.library.algorixco.adsession.CreativeType;
import com.iab.omid.library.algorixco.adsession.ImpressionType;
import com.iab.omid.library.algorixco.adsession.Owner;
import com.rixengine.base.AlxLogLevel;
import com.rixengine.entity.AlxBaseUIData;
import com.rixengine.entity.AlxNativeExtBean;
import com.rixengine.entity.AlxOmidBean;
import com.rixengine.entity.AlxVideoExtBean;
import com.rixengine.glittle.request.BaseRequestOptions;
import com.rixengine.http.AlxHttpMethod;
import com.rixengine.net.lib.AlxRequestBean;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static members carry the shared state (the MRAID capability string, the OM activation flag and
 * the decode lock); the three instance methods at the end are the part a subclass supplies.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class SdkUtils {

    // Written only by buildMraidSupports, which stores the whole JavaScript assignment statement
    // here.
    public static String mraidSupports;
    // One activation flag for the whole process: initOmSdk sets enabled on its first run, and
    // createSession throws IllegalStateException while it is still false.
    public static final OmidStateHolder.ActivationFlags omidActivation = new OmidStateHolder.ActivationFlags();
    public static final ThreadExecutor sharedHolder = new ThreadExecutor(0);
    // "GIF"
    public static final byte[] gifHeader = {71, 73, 70};
    // Monitor taken around Movie decoding in loadImageDrawable, so only one thread decodes a GIF
    // through that method at a time.
    public static final Object movieLock = new Object();

    /**
     * AlxCacheKeyをMD5変換した文字列を返す
     *
     * @param AlxCacheKey
     * @return
     */
    public static String md5Hex(String AlxCacheKey) {
        // Hashes the key's bytes in the platform default charset and writes each digest byte as
        // two hex digits, high nibble first, then uppercases the result; the 16-byte MD5 digest
        // gives a 32-character string. An empty string comes back only if the MD5 algorithm is
        // unavailable, and a null key throws NullPointerException, which is not caught here.
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(AlxCacheKey.getBytes());
            byte[] digest = messageDigest.digest();
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xf0 before the unsigned shift keeps the sign bit out: the byte
                // 0xA3 (-93 as a Java byte) gives a then 3, and 0x05 gives 0 then 5, so every byte
                // yields exactly two characters and leading zeros are kept.
                sb.append(Integer.toHexString((b & 0xf0) >>> 4));
                sb.append(Integer.toHexString(b & 0x0F));
            }
            return sb.toString().toUpperCase(Locale.US);
        } catch (NoSuchAlgorithmException ex) {
            return "";
        }
    }

    public static void callOmidBridge(@Nullable WebView webView, String methodName, Object... args) {
        // A null WebView makes the call a no-op.
        if (webView == null) {
            return;
        }
        // The call is wrapped in a check for window.omidBridge, so a page without the bridge
        // ignores it. Arguments are joined with commas: null becomes an empty string literal,
        // non-strings are appended via toString, strings starting with { are inserted raw as
        // object literals, and any other string is put in double quotes. For example method m with
        // args ("a", 5, null) gives javascript:
        // if(window.omidBridge!==undefined){omidBridge.m("a",5,"")}.
        StringBuilder builder = new StringBuilder(128);
        builder.append("javascript: ");
        builder.append("if(window.omidBridge!==undefined){");
        builder.append("omidBridge.");
        builder.append(methodName);
        builder.append("(");
        if (args.length > 0) {
            for (Object arg : args) {
                if (arg == null) {
                    builder.append("\"\"");
                } else if (!(arg instanceof String)) {
                    builder.append(arg);
                } else {
                    String argStr = arg.toString();
                    if (!argStr.startsWith("{")) {
                        builder.append("\"").append(argStr).append("\"");
                    } else {
                        builder.append(argStr);
                    }
                }
                builder.append(",");
            }
            // Removes the comma left after the last argument; with no arguments this block is
            // skipped, giving omidBridge.m().
            builder.deleteCharAt(builder.length() - 1);
        }
        builder.append(")}");
        String script = builder.toString();
        // WebView calls belong on the view's own thread. When the caller runs on a different
        // looper, the script is posted to the view's handler as a queued runnable. When the view
        // has no handler yet, or the caller is already on that looper, loadUrl runs directly.
        Handler handler = webView.getHandler();
        if (handler != null && Looper.myLooper() != handler.getLooper()) {
            handler.post(new Runnables.QueueRunnable(6, webView, script));
        } else {
            webView.loadUrl(script);
        }
    }

    /*
     * 指定したパラメータをextに設定する
     */

    public static JSONObject getExtraJson() {
        // Copies every entry of the shared AdRequestConfig.extras map into a fresh object, and
        // putOpt skips entries whose key or value is null. Keys must be Strings: a non-String key
        // throws ClassCastException, which is logged, and the object keeps only the entries copied
        // before it.
        JSONObject object = new JSONObject();
        try {
            Map extras = AdRequestConfig.extras;
            if (extras != null && !extras.isEmpty()) {
                for (Map.Entry entry : (Set<Map.Entry>) extras.entrySet()) {
                    object.putOpt((String) entry.getKey(), entry.getValue());
                }
            }
        } catch (Exception ex) {
            AlxLogLevel level = AlxLogLevel.ERROR;
            AdLogger.error(level, "AlxRequestTool", "getExtra():error:" + ex.getMessage());
        }
        return object;
    }

    public static void putPrefString(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        // Values go to the private ALX-AD preferences file. commit writes synchronously on the
        // calling thread and its result is ignored. A null context stores nothing.
        SharedPreferences.Editor editor = context.getSharedPreferences("ALX-AD", Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }

    /*
     * 端末のユーザーエージェントを取得して返すメソッド(デフォルトの形式)
     */

    public static String getUserAgentEscaped(Context context) {
        // Prefers the WebView default user agent and falls back to the http.agent system property
        // only if that call throws.
        String alxUA;
        try {
            alxUA = WebSettings.getDefaultUserAgent(context);
        } catch (Exception ex) {
            try {
                alxUA = System.getProperty("http.agent");
            } catch (Exception ex2) {
                return "";
            }
        }
        // 非ASCII印字可能文字を \\uXXXX 形式に変換する
        try {
            StringBuffer buffer = new StringBuffer();
            int length = alxUA.length();
            for (int i = 0; i < length; i++) {
                char c = alxUA.charAt(i);
                if (c > 0x1f && c < 0x7f) {
                    buffer.append(c);
                } else {
                    buffer.append(String.format("\\u%04x", Integer.valueOf(c)));
                }
            }
            return buffer.toString();
        } catch (Exception ex) {
            return "";
        }
    }

    public static Drawable loadImageDrawable(final File imageFile, BaseRequestOptions options) {
        // Returns null when the file is null, missing, empty or undecodable, because every
        // exception is swallowed. The first three bytes choose the path: a GIF signature leads to
        // a MovieDrawable, and anything else leads to a BitmapDrawable decoded as RGB_565, which
        // uses two bytes per pixel.
        Drawable finalDrawable = null;
        if (imageFile != null) {
            try {
                if (imageFile.exists() && imageFile.length() >= 1) {
                    boolean isGIF = false;
                    FileInputStream in = null;
                    try {
                        in = new FileInputStream(imageFile);
                        int read;
                        byte[] heads = new byte[3];
                        // Reads exactly three bytes. On a shorter file read() returns -1, which is
                        // stored as the byte 0xFF, so the comparison with gifHeader fails and the
                        // file takes the bitmap path.
                        for (int i = 0; i < heads.length; i++) {
                            read = in.read();
                            heads[i] = (byte) read;
                        }
                        isGIF = Arrays.equals(gifHeader, heads);
                        in.close();
                    } catch (Throwable t) {
                    } finally {
                        if (in != null) {
                            try {
                                in.close();
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    if (isGIF) {
                        MovieDrawable drawable = null;
                        Movie movie = null;
                        try {
                            // Existence and size are checked again inside the lock, since the file
                            // may have been removed after the header check; a vanished file
                            // returns null at once.
                            synchronized (movieLock) {
                                if (imageFile == null || !imageFile.exists() || imageFile.length() < 1) {
                                    return null;
                                }
                                try {
                                    movie = Movie.decodeFile(imageFile.getAbsolutePath());
                                    // A null decode result is turned into an IOException that the
                                    // outer catch absorbs, so drawable stays null. Any other
                                    // Throwable from the decoder, errors included, just leaves
                                    // movie null.
                                    if (movie == null) {
                                        throw new IOException("decode image error");
                                    }
                                } catch (IOException ex) {
                                    throw ex;
                                } catch (Throwable t) {
                                    movie = null;
                                }
                            }
                            if (movie != null) {
                                long length = imageFile.length();
                                drawable = new MovieDrawable(movie);
                            }
                        } catch (IOException ex) {
                        }
                        return drawable;
                    } else {
                        Bitmap bitmap = null;
                        // Without compression the image is decoded at full size. options must be
                        // non-null; otherwise the NullPointerException ends in the outer catch and
                        // the method returns null.
                        if (!options.isCompress()) {
                            if (imageFile != null && imageFile.exists()) {
                                try {
                                    BitmapFactory.Options bfo = new BitmapFactory.Options();
                                    bfo.inPreferredConfig = Bitmap.Config.RGB_565;
                                    bitmap = BitmapFactory.decodeFile(imageFile.getPath(), bfo);
                                } catch (Exception ignored) {
                                }
                            }
                        } else {
                            String fileImagePath = imageFile.getPath();
                            int cutWidth = options.getViewWidth();// 截取的宽
                            int cutHeight = options.getViewHeight();// 截取的高
                            bitmap = null;
                            if (!TextUtils.isEmpty(fileImagePath)) {
                                try {
                                    BitmapFactory.Options bfo = new BitmapFactory.Options();
                                    // A first, bounds-only pass fills outWidth and outHeight
                                    // without allocating pixels, and the second decode then uses
                                    // the computed sample size.
                                    bfo.inJustDecodeBounds = true;
                                    BitmapFactory.decodeFile(fileImagePath, bfo);
                                    bfo.inJustDecodeBounds = false;
                                    bfo.inPreferredConfig = Bitmap.Config.RGB_565;
                                    int height = bfo.outHeight;
                                    int width = bfo.outWidth;
                                    int inSampleSize = 1;
                                    try {
                                        // The sample size is the smaller of the two integer
                                        // ratios. A 1080x720 image for a 300x200 view gives 3 and
                                        // 3, so 3; a 1000x400 image for the same view gives 3 and
                                        // 2, so 2. A ratio of 0 (image smaller than the view) is
                                        // raised to 1, and a view width or height of 0 throws
                                        // ArithmeticException, which leaves the size at 1.
                                        int identical = width / cutWidth;
                                        int different = height / cutHeight;
                                        inSampleSize = identical >= different ? different : identical;
                                        if (inSampleSize <= 0) {
                                            inSampleSize = 1;
                                        }
                                    } catch (Exception ignored) {
                                    }
                                    bfo.inSampleSize = inSampleSize;
                                    bitmap = BitmapFactory.decodeFile(fileImagePath, bfo);
                                } catch (Exception ignored) {
                                }
                            }
                        }
                        if (bitmap != null) {
                            // The shared BackgroundExecutor.context supplies resources so the
                            // bitmap gets the display density; when it is null, the constructor
                            // without resources is used.
                            Context context = BackgroundExecutor.context;
                            if (context == null) {
                                finalDrawable = new BitmapDrawable(bitmap);
                            } else {
                                finalDrawable = new BitmapDrawable(context.getResources(), bitmap);
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return finalDrawable;
    }

    public static void requireSessionStarted(AdSession adSession) {

        // A session must be both started and not yet finished, otherwise IllegalStateException;
        // the finished check is delegated so both rules stay in one place.
        if (!adSession.started) {
            throw new IllegalStateException("AdSession is not started");
        }

        requireSessionNotFinished(adSession);
    }

    public static String getExternalFilesPath(Context context) {
        // A null context, a null folder (external storage unavailable) or an empty path falls back
        // to getExternalStoragePath, which can itself return an empty string.
        if (context == null) {
            return getExternalStoragePath();
        }
        File nullFolder = context.getExternalFilesDir(null);
        if (nullFolder != null) {
            String path = nullFolder.getPath();
            if (!TextUtils.isEmpty(path)) {
                return path;
            }
        }
        return getExternalStoragePath();
    }

    /**
     * dpからpxに変換
     *
     * @param context
     * @param dpValue
     * @return
     */
    public static int dpToPx(Context context, float dpValue) {
        // Returns 0 for a null context or when the metrics can't be read. Adding 0.5 before the
        // cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28, where
        // plain truncation would give 27.
        if (context == null) {
            return 0;
        }
        float scale;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return 0;
        }
        return (int) (dpValue * scale + 0.5f);
    }

    public static AlxVideoExtBean parseVideoExt(JSONObject object) {
        // Each boolean flag is stored as 1 or 0, and a missing key counts as false; skipafter
        // defaults to 0. The object must be non-null.
        AlxVideoExtBean videoExtBean = new AlxVideoExtBean();
        videoExtBean.a = object.optBoolean("skip", false) ? 1 : 0;
        videoExtBean.b = object.optInt("skipafter", 0);
        videoExtBean.c = object.optBoolean("mute", false) ? 1 : 0;
        videoExtBean.d = object.optBoolean("close", false) ? 1 : 0;
        return videoExtBean;
    }

    public static String getViewNotVisibleReason(View friendlyObstructionView) {
        // Checks run from coarsest to finest and the first failing one names the reason. A null
        // result only means the view passed every check here; overlap and on-screen bounds are not
        // examined.
        if (!friendlyObstructionView.isAttachedToWindow()) {
            return "notAttached";
        }

        int visibility = friendlyObstructionView.getVisibility();
        if (visibility == View.GONE) {
            return "viewGone";
        } else if (visibility == View.INVISIBLE) {
            return "viewInvisible";
        } else if (visibility != View.VISIBLE) {
            return "viewNotVisible";
        }

        if (friendlyObstructionView.getAlpha() == 0) {
            return "viewAlphaZero";
        }

        return null;
    }

    public static AlxNativeExtBean parseNativeExt(JSONObject object) throws JSONException {
        AlxNativeExtBean nativeExtBean = new AlxNativeExtBean();
        // The omid block is optional. When present it must be a JSON object, or getJSONObject
        // throws JSONException to the caller, and missing string keys inside it become empty
        // strings through optString.
        if (object.has("omid")) {
            AlxOmidBean omidBean = new AlxOmidBean();
            JSONObject omid = object.getJSONObject("omid");
            omidBean.a = omid.optString("vendor_key");
            omidBean.c = omid.optString("javascript_resource_url");
            omidBean.b = omid.optString("verification_parameters");
            nativeExtBean.a = omidBean;
        }
        // A missing asset_type gives 0 and a missing source gives an empty string.
        nativeExtBean.b = object.optInt("asset_type");
        nativeExtBean.c = object.optString("source");
        return nativeExtBean;
    }

    /**
     * バッヂイベントを送信
     *
     * @param alxUrlList
     * @param uiData
     * @param prefix
     */
    public static void sendReports(List alxUrlList, AlxBaseUIData uiData, String prefix) {
        try {
            String logPrefix;
            // The prefix only tags log lines, for example report url [imp].
            if (TextUtils.isEmpty(prefix)) {
                logPrefix = "report url";
            } else {
                logPrefix = "report url [" + prefix + "]";
            }
            // A null or empty list is logged and otherwise ignored.
            if (alxUrlList == null || alxUrlList.size() < 1) {
                AdLogger.detail(AlxLogLevel.REPORT, "AlxReportManager", logPrefix + ": url list is empty");
                return;
            }
            // Each entry becomes its own request, and empty entries are skipped with a log line.
            // Because the cast is unchecked, a non-String element throws ClassCastException, which
            // the outer catch reports and which stops the rest of the list.
            for (String url : (List<String>) alxUrlList) {
                if (TextUtils.isEmpty(url)) {
                    AdLogger.detail(AlxLogLevel.REPORT, "AlxReportManager", logPrefix + ": url is empty");
                    continue;
                }
                if (!TextUtils.isEmpty(url) && uiData != null) {
                    try {
                        double price = uiData.h;
                        // The macro is replaced only for a price above 0.000001, so a zero price
                        // leaves ${AUCTION_PRICE} in the URL. A price of 1.25 turns
                        // price=${AUCTION_PRICE} into price=1.25, using Double.toString
                        // formatting.
                        if (price > 0.000001) {
                            url = url.replace("${AUCTION_PRICE}", String.valueOf(price));
                        }
                    } catch (Exception ignored) {
                    }
                }
                AdLogger.detail(AlxLogLevel.REPORT, "AlxReportManager", logPrefix + ": " + url);
                AlxHttpMethod method = AlxHttpMethod.GET;
                // Every report is a GET with no body or headers. The params are wrapped in a
                // RequestTask and submitted to the executor held in the report manager's value
                // field, not executed inline by this loop.
                HttpRequestParams params = new HttpRequestParams();
                params.async = true;
                params.method = method.getValue();
                params.url = url;
                params.body = null;
                params.contentType = "application/x-www-form-urlencoded;charset=UTF-8";
                params.headers = null;
                params.extraData = null;
                params.async = false;
                if (method != null) {
                    params.method = method.getValue();
                }
                AdSupportManager client = ExecutorHolder.reportManager;
                ((ExecutorService) client.value).execute(new RequestTask(client, params));
            }

        } catch (Exception ex) {
            // Failures go to the exception uploader and the log and are not rethrown.
            reportError(ex);
            AdLogger.error(AlxLogLevel.ERROR, "AlxReportManager", ex.getMessage());
        }
    }

    public static String formatCode(String name, String suffix, boolean value) {
        try {
            // For example formatCode("a", ",", true) gives a: true, with the suffix directly after
            // the boolean.
            return name + ": " + value + suffix;
        } catch (Exception ignored) {

        }
        return "";
    }

    public static AdSession createHtmlAdSession(final Context context, WebView adContainer, CreativeType creativeType) {
        // Activation must come first, because createSession throws until the shared flag is set.
        initOmSdk(context);
        ImpressionType impressionType = ImpressionType.BEGIN_TO_RENDER;
        Owner impressionOwner = Owner.NATIVE;
        // Impressions are owned natively and counted at begin-to-render. Video events are owned
        // natively too, except for HTML display and JavaScript-defined creatives, which get no
        // video events owner.
        Owner videoEventsOwner = creativeType != CreativeType.HTML_DISPLAY
                && creativeType != CreativeType.DEFINED_BY_JAVASCRIPT ? impressionOwner : Owner.NONE;
        com.google.firebase.messaging.IliiL1LliI1i serviceHolder = com.google.firebase.messaging.IliiL1LliI1i.i1iL1ILlll1lL(
                creativeType, impressionType, impressionOwner, videoEventsOwner);

        AdSessionOwners.SessionOwner sessionOwner = new AdSessionOwners.SessionOwner(0);
        String customReferenceData = null;
        List<VerificationResource> verificationScriptResources = null;

        requireNotEmpty("Algorixco", "Name is null or empty");
        requireNotEmpty("3.5.0", "Version is null or empty");

        requireNonNull(adContainer, "WebView is null");

        // The HTML context carries the WebView itself, with no custom reference data and no
        // verification resources; the same WebView is then registered as the session's ad view
        // before the session is returned.
        AdSession adSession = createSession(serviceHolder, new AdSessionContexts.AdSessionContext(sessionOwner,
                adContainer, customReferenceData,
                verificationScriptResources, AdSessionContextType.HTML));

        adSession.registerAdView(adContainer);

        return adSession;
    }

    public static String getVideoCacheDir(Context context) {
        // With an empty external path this yields the absolute path /alx/video/.
        return SdkUtils.getExternalFilesPath(context) + "/alx/video/";
    }

    public static void reportError(Throwable t) {
        // Uses the shared app context, which may be null. Any failure while uploading is
        // swallowed, so reporting an error does not throw into the caller.
        Context context = BackgroundExecutor.context;
        try {
            AdDataUpload.instance.reportException(context, t);
        } catch (Exception ignored) {
        }
    }

    public static JSONObject getDeviceExt2(Context context) {
        // Each probe has its own try, so a failing service leaves 0 or false for its key and the
        // rest still run. The Bluetooth and airplane reads have no inner try: a failure there
        // jumps to the outer catch, and the object keeps only the keys put before it.
        JSONObject json = new JSONObject();
        try {
            long f = 0;
            try {
                File path = Environment.getDataDirectory();
                StatFs stat = new StatFs(path.getPath());
                long blockSize = stat.getBlockSizeLong();
                long availableBlocks = stat.getAvailableBlocksLong();
                // Free space on the data partition in whole megabytes: 262,144 available blocks of
                // 4,096 bytes is 1,073,741,824 bytes, and dividing by 1,048,576 gives 1024.
                f = availableBlocks * blockSize / (1024 * 1024);
            } catch (Exception e) {

            }
            json.put("diskspace", f);
            f = 0;
            try {
                File path = Environment.getDataDirectory();
                StatFs stat = new StatFs(path.getPath());
                long blockSize = stat.getBlockSizeLong();
                long totalBlocks = stat.getBlockCountLong();
                // Same computation over all blocks gives the partition's total size in megabytes,
                // with integer division dropping any remainder.
                f = totalBlocks * blockSize / (1024 * 1024);
            } catch (Exception e) {

            }
            json.put("totaldisk", f);

            boolean ringMute = false;
            try {
                if (context != null) {
                    AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    // ringMute is true for any ringer mode other than normal, that is silent or
                    // vibrate, and the value stored under ringmute is then 0, with 1 for normal
                    // mode.
                    ringMute = audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL;
                }
            } catch (Exception ignored) {

            }

            json.put("ringmute", ringMute ? 0 : 1);

            boolean charging = false;
            try {
                if (context != null) {
                    final BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
                    charging = batteryManager.isCharging();
                }
            } catch (Exception ignored) {

            }

            json.put("charging", charging ? 1 : 0);

            boolean isBluetooth;
            // getDefaultAdapter returns null on devices without Bluetooth, which is reported as
            // off.
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter == null) {
                isBluetooth = false;
            } else {
                isBluetooth = bluetoothAdapter.isEnabled();
            }

            json.put("bluetooth", isBluetooth ? 1 : 0);

            boolean headphones = false;
            try {
                if (context != null) {
                    AudioManager headsetAudio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    // A wired headset or a Bluetooth A2DP audio route both count as headphones.
                    headphones = headsetAudio.isWiredHeadsetOn() || headsetAudio.isBluetoothA2dpOn();
                }
            } catch (Exception ignored) {

            }
            json.put("headset", headphones ? 1 : 0);

            int batteryQuantity = 0;
            try {
                if (context != null) {
                    BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
                    batteryQuantity = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
                }
            } catch (Exception ignored) {

            }
            // Battery percentage is bucketed from the top in 15-point bands: 85 and above gives 8,
            // 60 gives 6, 12 gives 3. Values from 5 to 9 match no branch and keep the default 2,
            // and anything below 5 gives 1; a failed read leaves 0, which also maps to 1.
            int swAlxBatteryLevel = 2;
            if (batteryQuantity >= 85)
                swAlxBatteryLevel = 8;
            else if (batteryQuantity >= 70 && batteryQuantity < 85)
                swAlxBatteryLevel = 7;
            else if (batteryQuantity >= 55 && batteryQuantity < 70)
                swAlxBatteryLevel = 6;
            else if (batteryQuantity >= 40 && batteryQuantity < 55)
                swAlxBatteryLevel = 5;
            else if (batteryQuantity >= 25 && batteryQuantity < 40)
                swAlxBatteryLevel = 4;
            else if (batteryQuantity >= 10 && batteryQuantity < 25)
                swAlxBatteryLevel = 3;
            else if (batteryQuantity < 5)
                swAlxBatteryLevel = 1;

            json.put("batterylevel", swAlxBatteryLevel);

            boolean darkMode = false;
            try {
                if (context != null) {
                    // Tests the UI_MODE_NIGHT_YES bit of the current configuration's uiMode.
                    darkMode = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_YES) != 0;
                }
            } catch (Exception ignored) {

            }
            json.put("darkmode", darkMode ? 1 : 0);

            // Reads the airplane setting through the global key, with 0 (off) as the default when
            // it is unset.
            boolean airPlane = context != null
                    && Settings.System.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) == 1;
            json.put("airplane", airPlane ? 1 : 0);

            String deviceName = "";
            try {
                if (context != null) {
                    // device_name may be absent, in which case getString returns null, and putting
                    // null leaves the devicename key out of the object.
                    deviceName = Settings.Global.getString(context.getContentResolver(), "device_name");
                }
            } catch (Exception ignored) {

            }

            json.put("devicename", deviceName);

            // 0-255
            double screenBright = 0;
            try {
                if (context != null) {
                    // Brightness is read on a 0 to 255 scale, with 125 as the default when unset,
                    // and sent as a fraction: 255 becomes 1.0 and 125 about 0.49.
                    screenBright = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 125);
                }
            } catch (Exception ignored) {

            }
            json.put("screenbright", screenBright / 255);
        } catch (Exception ex) {
            AlxLogLevel level = AlxLogLevel.ERROR;
            AdLogger.error(level, "AlxRequestTool", "getDeviceExt():error:" + ex.getMessage());
        }
        return json;
    }

    public static void buildMraidSupports() {
        // Builds a JavaScript object literal mapping each MRAID feature name to true or false.
        try {
            //"sms" > sms link (sms:)
            //"tel" > telephone link (tel:)
            //"calendar" > store calendar event
            //"storePicture" > store photos (http)
            //"inlineVideo" > Playing video in HTML
            //"location" > requesting device location
            // selnoto video
            String[] features = new String[]{"sms", "tel", "calendar", "storePicture", "inlineVideo", "location", "selnoto"};
            // codes runs parallel to features. A code of 0 would force false without probing, but
            // every listed code is nonzero, so each feature is checked by isFeatureSupported
            // against the shared app context.
            int[] codes = new int[]{1, 2, 4, 8, 16, 32, 64};
            StringBuilder builder = new StringBuilder();
            builder.append("mraid.allSupports = {");
            for (int i = 0; i < features.length; i++) {
                String feature = features[i];
                builder.append(feature).append(":");
                int code = codes[i];
                if (code == 0) {
                    builder.append("false");
                } else {
                    boolean supported = isFeatureSupported(BackgroundExecutor.context, feature);
                    builder.append(supported);
                }
                // The comma goes only between entries, so the literal has no trailing comma.
                if (i < features.length - 1) {
                    builder.append(",");
                }
            }
            builder.append("};");

            AdLogger.info(AlxLogLevel.MARK, "MraidUtils", "Supported features: " + builder.toString());
            // For example "mraid.allSupports = {sms:true,tel:true,...,selnoto:false};". It stays
            // null until a build succeeds, and a failed build leaves the previous value.
            mraidSupports = builder.toString();
        } catch (Exception e) {
            AlxLogLevel level = AlxLogLevel.DATA;
            AdLogger.exception("MraidUtils", e);
        }
    }


    public static List replaceErrorCode(List urlList, String errCode) {
        // Null or empty input is returned as is, not copied.
        if (urlList == null || urlList.isEmpty()) {
            return urlList;
        }
        try {
            // The error code is URL-encoded before insertion, so 405 timeout becomes 405+timeout.
            // A null or blank code replaces the macro with nothing.
            if (errCode == null || errCode.trim().length() < 1) {
                errCode = "";
            } else {
                try {
                    errCode = URLEncoder.encode(errCode, "UTF-8");
                } catch (UnsupportedEncodingException ignored) {
                    errCode = "";
                }
            }
            List<String> resultList = new ArrayList<>();
            // Builds a new list with every [ERRORCODE] occurrence replaced. Null entries are
            // dropped, so the result can be shorter than the input, and on an unexpected failure
            // the original list is returned unchanged.
            for (String url : (List<String>) urlList) {
                if (url == null) {
                    continue;
                }
                String realUrl = url.replace("[ERRORCODE]", errCode);
                resultList.add(realUrl);
            }
            return resultList;
        } catch (Exception ex) {
            AdLogger.error(AlxLogLevel.ERROR, "AlxReportManager", ex.getMessage());
            reportError(ex);
        }
        return urlList;
    }

    public static JSONObject getAppExt2() {
        /*
         * app
         */
        JSONObject json = new JSONObject();

        try {
            // Produces an object of the form {"ext":{"apilevel":SDK_INT}}. If putting ext fails,
            // the outer object comes back empty.
            JSONObject extJson = new JSONObject();
            try {
                extJson.put("apilevel", android.os.Build.VERSION.SDK_INT);
            } catch (Exception e) {
                AdLogger.error(AlxLogLevel.ERROR, "AlxRequestTool", "getAppExt():error:" + e.getMessage());
            }
            json.put("ext", extJson);
        } catch (Exception ex) {
            AdLogger.error(AlxLogLevel.ERROR, "AlxRequestTool", "getApp():error:" + ex.getMessage());
        }

        return json;
    }


    public static void requireNonNull(Object object, String message) {

        // Throws IllegalArgumentException rather than NullPointerException and carries the given
        // message.
        if (object == null) {
            throw new IllegalArgumentException(message);
        }
    }

    public static JSONObject getDeviceJson(Context context) {
        /*
         * device
         */
        JSONObject json = new JSONObject();

        try {

            // Values come from shared AdRequestConfig fields filled elsewhere, and a null field
            // value leaves its key out of the object. did, dpid, mac and carrier_id are sent as
            // empty strings on every call.
            json.put("user_agent", AdRequestConfig.userAgent);
            json.put("did", "");
            json.put("dpid", "");
            json.put("mac", "");
            json.put("ifa", AdRequestConfig.advertisingId);
            json.put("oaid", AdRequestConfig.oaid);

            // Nests the objects built by getGeoJson and getDeviceExt2, so this one call gathers
            // the whole device block.
            json.put("geo", getGeoJson());

            JSONObject extJson = getDeviceExt2(context);
            json.put("ext", extJson);

            json.put("devicetype", 1);
            json.put("language", AdRequestConfig.language);

            json.put("os", 2);
            json.put("osv", Build.VERSION.RELEASE);

            json.put("make", Build.BRAND);
            json.put("model", Build.MODEL);
            json.put("carrier_id", "");
            json.put("connectiontype", AdRequestConfig.connectionType);

            try {
                // Screen size and density come from the context's display metrics and are left out
                // for a null context. A failure here is logged on its own, so fields already put
                // are kept.
                if (context != null) {
                    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                    json.put("screen_width", displayMetrics.widthPixels);
                    json.put("screen_height", displayMetrics.heightPixels);
                    json.put("screen_density", displayMetrics.densityDpi);
                }

            } catch (Exception e) {
                AdLogger.error(AlxLogLevel.ERROR, "AlxRequestTool", "getDevice():error-0:" + e.getMessage());
            }

        } catch (Exception ex) {
            AdLogger.error(AlxLogLevel.ERROR, "AlxRequestTool", "getDevice():error:" + ex.getMessage());
        }
        return json;
    }

    public static void closeQuietly(Closeable closeable) {
        // Ignores null and swallows any close failure, so it can sit in finally blocks.
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ex) {
        }
    }

    public static void requireNotEmpty(String str, String errorMessage) {

        // TextUtils.isEmpty treats both null and the empty string as empty; a whitespace-only
        // string passes this check.
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    // 检查当前进程是否拥有指定权限
    public static int checkAppPermission(final Context context, final String permission) {

        // Unlike most helpers here, a null context is an error and not a default: it throws
        // NullPointerException. Otherwise the result is PERMISSION_GRANTED or PERMISSION_DENIED
        // for this process's pid and uid.
        if (context == null) {
            throw new NullPointerException("context is null");
        }

        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }

    /**
     * @param ms      毫秒
     * @param pattern 例如："yyyy-MM-dd HH:mm:ss"
     * @return
     */
    public static String formatTime(long ms, String pattern) {
        try {
            // A new formatter is made on each call, since SimpleDateFormat instances are not
            // thread-safe. An invalid pattern makes the constructor throw, and the method then
            // returns null.
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
            return sdf.format(new Date(ms));
        } catch (Exception ignore) {
            return null;
        }
    }

    public static void requireSessionNotFinished(AdSession adSession) {
        // Checks only the finished flag; requireSessionStarted calls this after its own started
        // check.
        if (adSession.finished) {
            throw new IllegalStateException("AdSession is finished");
        }
    }

    public static String jsonField(@NonNull final String key, @NonNull final String title) {

        try {
            // Produces a field like title: "Hello", with a trailing comma. The title is inserted
            // as given.
            return key + ": \"" + title + "\",";
        } catch (Exception ignored) {

        }
        return "";
    }

    public static Object castDrawable(final Drawable imageDrawable, final Class queryClass) {

        // Returns the same drawable object, with no conversion or copy, when queryClass is
        // Drawable or one of its subclasses; it returns null otherwise and for null input.
        if (imageDrawable == null || queryClass == null) {
            return null;
        }

        try {

            boolean isDrawable = Drawable.class.isAssignableFrom(queryClass);

            if (isDrawable) {
                return imageDrawable;
            }
        } catch (Exception ex) {
            return null;
        }

        return null;
    }

    public static int getNetworkType(Context context) {
        // Result codes: 0 for no usable network, missing phone-state permission, an unknown type
        // or any exception, a null context included; 1 for Wi-Fi connected or connecting; 2, 3 and
        // 4 for the cellular groups below.
        try {
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) {
                return 0;
            }
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isAvailable()) {
                // 当前是否无网络（飞行模式、无信号）
                return 0;
            }

            // Wi-Fi is checked before cellular, so a device that has both reports 1.
            NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifiInfo != null) {
                NetworkInfo.State state = wifiInfo.getState();
                if (state != null
                        && (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING)) {
                    // 网络已存在，且处于连接/连接中状态（连接上wifi后不会立即变为可用，返回true）
                    return 1;
                }
            }

            // 有一个可用且可开始连接的网络，默认是Cell
            // 判断Cell网络的速度，获取Cell网络的网络类型，通过网络类型的速度评估
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // Without READ_PHONE_STATE the cellular type is not read, so a mobile connection is
            // reported as 0, the same as no network.
            if (checkAppPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return 0;
            }

            // Any type not listed below falls to the default and gives 0.
            int networkType = tm.getNetworkType();
            switch (networkType) {
                // 2G, <200kbps
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return 2;

                // 3G, between 600kbps and 1.7Mbps
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return 3;

                // 4G, 100Mbps
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return 4;

                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                default:
                    return 0;
            }
        } catch (Exception ignored) {

        }
        return 0;
    }

    public static void verifyNativeImpression(AdSession adSession) {
        // Compares the Owner stored in the session's configuration with NATIVE and throws
        // IllegalStateException on any other owner.
        com.google.firebase.messaging.IliiL1LliI1i configuration = adSession.configuration;
        Owner owner = (Owner) configuration.Iililli1lI;
        if (Owner.NATIVE != owner) {
            throw new IllegalStateException("Impression event is not expected from the Native AdSession");
        }
    }

    /**
     * 获取结果码对应的类型：1103 和 1106 返回 100，其他返回 200
     *
     * @param nativeErrCode
     * @return
     */
    public static int mapRequestCode(int nativeErrCode) {
        int fetchErrCode = 200;
        switch (nativeErrCode) {
            case 1103:
            case 1106:
                fetchErrCode = 100;
                break;
            default:
                break;
        }
        return fetchErrCode;
    }

    /**
     * 返回处理好的 图片缓存文件
     */
    public static File prepareCacheFile(String prefix, String name) {
        // Ensures the folder exists, then deletes any existing file with that name so the caller
        // starts from nothing. The returned File is not created, and the results of mkdirs and
        // delete are ignored.
        String imageSaveFilePath = prefix + "/" + name;
        File prefixFolder = new File(prefix);
        if (!prefixFolder.exists()) {
            prefixFolder.mkdirs();
        }
        File tempFile = new File(imageSaveFilePath);
        if (tempFile.exists() && tempFile.isFile()) {
            tempFile.delete();
        }

        return tempFile;
    }

    public static void sendReportUrl(String reportUrl, AlxBaseUIData uiData, String prefix) {
        // A null or empty URL is dropped here; any other URL is sent as sendReports would send a
        // one-element list.
        if (TextUtils.isEmpty(reportUrl)) {
            return;
        }
        List<String> urlList = new ArrayList<>();
        urlList.add(reportUrl);
        sendReports(urlList, uiData, prefix);
    }

    /**
     * 判断该设备是否支持对应键值的功能。
     */
    public static boolean isFeatureSupported(Context ctx, String feature) {
        if (TextUtils.isEmpty(feature)) {
            return false;
        }

        boolean isSupported = false;
        // inlineVideo, storePicture and calendar are always true. tel and sms follow the telephony
        // feature, and location the GPS feature. Anything else, selnoto included, is false.
        switch (feature) {
            case "inlineVideo":
            case "storePicture":
            case "calendar":
                isSupported = true;
                break;
            case "tel":
            case "sms":
                try {
                    if (ctx != null) {
                        PackageManager pkm = ctx.getPackageManager();
                        if (pkm != null) {
                            // A null context or package manager, or an exception, leaves the
                            // result false.
                            isSupported = pkm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
                        }
                    }
                } catch (Exception e) {

                }
                break;
            case "location":
                try {
                    if (ctx != null) {
                        PackageManager pkm = ctx.getPackageManager();
                        if (pkm != null) {
                            isSupported = pkm.hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS);
                        }
                    }
                } catch (Exception e) {

                }
                break;
        }
        return isSupported;
    }

    public static JSONObject getRegsJson() {
        // privacy information
        JSONObject json = new JSONObject();
        try {
            json.put("coppa", AdRequestConfig.coppa);
            json.put("gdpr", AdRequestConfig.gdpr);
            // gdpr == 1 gdpr_consent 字段填的 null 要填 1
            if (AdRequestConfig.gdpr == 1 && TextUtils.isEmpty(AdRequestConfig.gdprConsent)) {
                AdRequestConfig.gdprConsent = "1";
            }
            json.put("gdpr_consent", AdRequestConfig.gdprConsent);
            json.put("us_privacy", AdRequestConfig.usPrivacy);
        } catch (Exception ex) {
            AlxLogLevel level = AlxLogLevel.ERROR;
            AdLogger.error(level, "AlxRequestTool", "getRegs():error:" + ex.getMessage());
        }

        return json;
    }

    public static JSONObject getGeoJson() {
        /*
         * geo
         */
        JSONObject json = new JSONObject();

        try {

            // Coordinates are sent only when both are set; otherwise the object holds just country
            // and region.
            if (AdRequestConfig.latitude != null && AdRequestConfig.longitude != null) {
                double latitude = AdRequestConfig.latitude;
                try {
                    // Rounds half up to six decimal places, starting from the shortest decimal
                    // form of the double, so 37.1234565 becomes 37.123457. A failure keeps the
                    // unrounded value.
                    latitude = BigDecimal.valueOf(latitude).setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue();
                } catch (Exception ignored) {

                }
                json.put("latitude", latitude);
                double longitude = AdRequestConfig.longitude;
                try {
                    longitude = BigDecimal.valueOf(longitude).setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue();
                } catch (Exception ignored) {

                }
                json.put("longitude", longitude);
            }

            json.put("country", AdRequestConfig.country);
            // region is the device locale's country code, separate from the configured country.
            json.put("region", Locale.getDefault().getCountry());

        } catch (Exception ex) {
            AlxLogLevel level = AlxLogLevel.ERROR;
            AdLogger.error(level, "AlxRequestTool", "getGeo():error:" + ex.getMessage());
        }
        return json;
    }

    //初始化OMSDK采集参数

    public static void initOmSdk(Context context) {
        context = context.getApplicationContext();
        context = context.getApplicationContext();

        requireNonNull(context, "Application Context cannot be null");

        OmidStateHolder.ActivationFlags omidActivation = SdkUtils.omidActivation;
        // Setup runs once per process: the flag is set before the rest of the wiring, and later
        // calls skip the block.
        if (!omidActivation.enabled) {
            omidActivation.enabled = true;
            OmSdkHelper sdkHelper = OmSdkHelper.getInstance();

            Object controllerFactory = sdkHelper.controllerFactory;

            OmSdkEvents.OmSdkEventsBuilder omSdkEventsBuilder = new OmSdkEvents.OmSdkEventsBuilder();
            // new Handler() binds to the calling thread's Looper, so the first call must come from
            // a thread that has one, such as the main thread; otherwise the constructor throws.
            Handler handler = new Handler();
            sdkHelper.eventListener = new OmSdkEventListener(handler, context, omSdkEventsBuilder, sdkHelper);

            // Lifecycle callbacks can be registered only when the context is an Application
            // instance.
            if (context instanceof Application) {
                Application application = (Application) context;
                application.registerActivityLifecycleCallbacks(ActivityCallbacks.instance);
            }

            // Display density and the window manager are cached in shared static fields, and the
            // application context is stored in AppContextHolder.
            DisplayState.density = context.getResources().getDisplayMetrics().density;
            DisplayState.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            AppContextHolder.instance.context = context.getApplicationContext();
        }
    }

    /**
     * 文字列が空であるかどうかを確認する。スペースが複数ある場合も空と判定する。
     *
     * @param input チェック対象の引数
     * @return スペースのみあるか判定する
     */
    public static boolean isBlank(String input) {
        return input == null || input.trim().length() < 1;
    }

    public static void logMessage(String destination, String level, String tag, String message) {

        // A null destination turns logging off, and nothing is built.
        if (destination == null) {
            return;
        }
        try {
            String levelName = level.toUpperCase();
            String time = SdkUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
            // The prefix joins the formatted time, process id, thread id, package name, uppercased
            // level and tag, for example <time>  1234-2/<package>  INFO/Tag:.
            String printTag = time + "  " + android.os.Process.myPid() + "-" + Thread.currentThread().getId()
                    + "/" + AdRequestConfig.packageName + "  " + levelName + "/" + tag + ":";
            int currentLevel = LogLevelConfig.level;
            WorkHandlerHolder holder = WorkHandlerHolder.instance;
            Handler handler = holder.handler;
            // Writing happens on the shared work handler. If that handler is not set up yet, or
            // the message is null, the line is dropped. A null level throws in toUpperCase, and
            // the catch swallows it.
            if (handler != null) {
                if (message != null) {
                    handler.post(new BackgroundLogTask(destination, printTag, message, 0));
                }
            }
        } catch (Exception e) {
        }
    }

    public static AdSession createSession(com.google.firebase.messaging.IliiL1LliI1i serviceHolder,
            AdSessionContexts.AdSessionContext context) {
        // This check makes initOmSdk a precondition of both session factories.
        if (!SdkUtils.omidActivation.enabled) {
            throw new IllegalStateException("Method called before OM SDK activation");
        }

        return new AdSession(serviceHolder, context);
    }

    // 从 Google Play 服务读取广告标识，不能在主线程调用
    public static AdSupportManager fetchAdvertisingIdInfo(Context context) {
        try {
            // The main thread is rejected up front with IllegalStateException, which is rethrown
            // through sneakyThrow like every other failure.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new IllegalStateException("Cannot be called from the main thread");
            }
            try {
                context.getPackageManager().getPackageInfo("com.android.vending", 0);
            } catch (Exception ignored) {
            }
            AdvertisingConnection connection = new AdvertisingConnection();
            Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
            intent.setPackage("com.google.android.gms");
            // When binding fails, the connection is unbound and an IOException is raised.
            if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                context.unbindService(connection);
                throw new IOException("Google Play connection failed");
            }
            // The finally block unbinds after both success and failure, so the service connection
            // is not kept once the id has been read.
            try {
                IBinder binder = connection.getBinder();
                AdvertisingIdInterface idInterface = new AdvertisingIdInterface(1);
                idInterface.binder = binder;
                String advertisingId = idInterface.getId();
                idInterface.isLimitAdTrackingEnabled();
                return new AdSupportManager(advertisingId, 7);
            } finally {
                context.unbindService(connection);
            }
        } catch (Throwable t) {
            // sneakyThrow rethrows the original Throwable without wrapping it, checked exceptions
            // included, so callers may receive an IOException even though none is declared.
            throw sneakyThrow(t);
        }
    }

    public static AdSession createNativeAdSession(Context context, CreativeType creativeType, AlxOmidBean omidBean)
            throws MalformedURLException {
        // Activation comes first for the same reason as in createHtmlAdSession.
        initOmSdk(context);
        String vendorKey;
        String verificationParameters;
        String resourceUrl;
        // Empty fields in the bean are normalised to null, and a null bean gives all three null.
        if (omidBean != null) {
            if (!TextUtils.isEmpty(omidBean.a)) {
                vendorKey = omidBean.a;
            } else {
                vendorKey = null;
            }
            if (!TextUtils.isEmpty(omidBean.b)) {
                verificationParameters = omidBean.b;
            } else {
                verificationParameters = null;
            }
            if (!TextUtils.isEmpty(omidBean.c)) {
                resourceUrl = omidBean.c;
            } else {
                resourceUrl = null;
            }
        } else {
            resourceUrl = null;
            vendorKey = null;
            verificationParameters = null;
        }
        // A session is built only when the vendor key, the verification parameters and the
        // resource URL are all present; otherwise the method returns null instead of throwing.
        if (!TextUtils.isEmpty(vendorKey) && !TextUtils.isEmpty(verificationParameters)
                && !TextUtils.isEmpty(resourceUrl)) {
            // Audio creatives count the impression when audible and all others when viewable.
            // Video events are owned natively except for HTML display and native display
            // creatives.
            ImpressionType impressionType = creativeType == CreativeType.AUDIO ? ImpressionType.AUDIBLE
                    : ImpressionType.VIEWABLE;
            Owner impressionOwner = Owner.NATIVE;
            Owner videoEventsOwner = creativeType != CreativeType.HTML_DISPLAY
                    && creativeType != CreativeType.NATIVE_DISPLAY ? impressionOwner : Owner.NONE;
            com.google.firebase.messaging.IliiL1LliI1i serviceHolder = com.google.firebase.messaging.IliiL1LliI1i.i1iL1ILlll1lL(
                    creativeType, impressionType, impressionOwner, videoEventsOwner);
            requireNotEmpty("Algorixco", "Name is null or empty");
            requireNotEmpty("3.5.0", "Version is null or empty");
            AdSessionOwners.SessionOwner sessionOwner = new AdSessionOwners.SessionOwner(0);
            // The OM script text read here travels in a native context with no WebView, together
            // with the single verification resource.
            String omidScript = OmidScriptProvider.readScript(context);
            VerificationResource resource;
            if (verificationParameters == null) {
                // An invalid resource URL throws MalformedURLException, the only checked exception
                // this method declares.
                URL url = new URL(resourceUrl);
                resource = new VerificationResource(null, url, null);
            } else {
                URL url = new URL(resourceUrl);
                requireNotEmpty(vendorKey, "VendorKey is null or empty");
                requireNotEmpty(verificationParameters, "VerificationParameters is null or empty");
                resource = new VerificationResource(vendorKey, url, verificationParameters);
            }
            List<VerificationResource> verificationScriptResources = Collections.singletonList(resource);
            requireNonNull(verificationScriptResources, "VerificationScriptResources is null");
            return createSession(serviceHolder, new AdSessionContexts.AdSessionContext(sessionOwner, null,
                    omidScript, verificationScriptResources, AdSessionContextType.NATIVE));
        }
        return null;
    }

    public static String getUrlCacheKey(String url) {
        if (isBlank(url) || !url.toLowerCase().startsWith("http")) {
            return null;
        }
        return md5Hex(url);
    }

    public static String injectScriptIntoHtml(String script, String html) {
        Pattern anchor = HtmlScriptInjector.secondAnchor;
        // The script is wrapped in a text/javascript tag. The HTML must be non-empty, otherwise
        // IllegalArgumentException is thrown.
        String scriptTag = "<script type=\"text/javascript\">" + script + "</script>";
        requireNotEmpty(html, "HTML is null or empty");
        // 收集 HTML 注释的起止位置
        List<int[]> commentRanges = new ArrayList<>();
        int length = html.length();
        int start = 0;
        // Collects comment ranges from left to right; they are passed to every injector call. Each
        // range is {index of <!--, index of -->}, and an unterminated comment runs to the end. For
        // a<!--x-->b<!--y, which has length 15, the ranges are {1,6} and {10,15}.
        while (start < length) {
            int commentStart = html.indexOf("<!--", start);
            if (commentStart >= 0) {
                int commentEnd = html.indexOf("-->", commentStart);
                if (commentEnd >= 0) {
                    commentRanges.add(new int[]{commentStart, commentEnd});
                    start = commentEnd + 3;
                    continue;
                }
                commentRanges.add(new int[]{commentStart, length});
            }
            start = length;
        }
        int[][] comments = commentRanges.toArray(new int[0][2]);
        StringBuilder builder = new StringBuilder(scriptTag.length() + html.length() + 16);
        // Anchors are tried in a fixed order, alternating between inserting after and before the
        // match, and the first success wins; the same builder is passed to every attempt. When
        // none matches, the tag is prepended to the whole document.
        if (HtmlScriptInjector.injectAfterAnchor(html, builder, HtmlScriptInjector.firstAnchor, scriptTag, comments)) {
            return builder.toString();
        }
        if (HtmlScriptInjector.injectBeforeAnchor(html, builder, HtmlScriptInjector.secondAnchor, scriptTag, comments)) {
            return builder.toString();
        }
        if (HtmlScriptInjector.injectAfterAnchor(html, builder, HtmlScriptInjector.thirdAnchor, scriptTag, comments)) {
            return builder.toString();
        }
        if (HtmlScriptInjector.injectBeforeAnchor(html, builder, HtmlScriptInjector.fourthAnchor, scriptTag, comments)) {
            return builder.toString();
        }
        if (HtmlScriptInjector.injectAfterAnchor(html, builder, HtmlScriptInjector.fifthAnchor, scriptTag, comments)) {
            return builder.toString();
        }
        if (HtmlScriptInjector.injectBeforeAnchor(html, builder, HtmlScriptInjector.sixthAnchor, scriptTag, comments)) {
            return builder.toString();
        }
        if (HtmlScriptInjector.injectBeforeAnchor(html, builder, HtmlScriptInjector.seventhAnchor, scriptTag, comments)) {
            return builder.toString();
        }
        return scriptTag.concat(html);
    }

    // 查询本机 IPv4 地址，结果不保存
    public static void probeIpAddress(Context context) {
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            // Only a connected mobile or Wi-Fi network is probed, and on mobile the first
            // non-loopback IPv4 address ends the search.
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    try {
                        Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                        while (networkInterfaces.hasMoreElements()) {
                            Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
                            while (inetAddresses.hasMoreElements()) {
                                InetAddress address = inetAddresses.nextElement();
                                if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                                    address.getHostAddress();
                                    return;
                                }
                            }
                        }
                    } catch (SocketException ignored) {
                    }
                } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getIpAddress();
                }
            }
        } catch (Exception ex) {
            AdLogger.error(AlxLogLevel.ERROR, "AlxDeviceInfoUtil", ex.getMessage());
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Any lookup failure, including an unknown package or a null context, yields false.
            if (context.getPackageManager().getPackageInfo(packageName, 64) != null) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    public static String replaceHtmlPrice(String html, AlxBaseUIData uiData) {
        // Empty or null html is returned untouched. The price macro follows the same threshold as
        // in sendReports, and a null uiData makes the catch return the original html. The markup
        // is logged before and after at MARK level.
        if (TextUtils.isEmpty(html)) {
            return html;
        }
        try {
            AlxLogLevel level = AlxLogLevel.MARK;
            AdLogger.detail(level, "AlxReportManager", "html-before:" + html);
            double price = uiData.h;
            String result;
            if (price > 0.000001) {
                result = html.replace("${AUCTION_PRICE}", String.valueOf(price));
            } else {
                result = html;
            }
            AdLogger.detail(level, "AlxReportManager", "html-after:" + result);
            return result;
        } catch (Exception ignored) {
            return html;
        }
    }

    public static String getExternalStoragePath() {
        String sdDir = "";
        try {
            // Returns the shared external storage root only when it is mounted; otherwise the
            // result is an empty string.
            boolean sdCardExist = Environment.getExternalStorageState()
                    .equals(android.os.Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
            if (sdCardExist) {
                sdDir = Environment.getExternalStorageDirectory().getPath();
            }
        } catch (Exception ignored) {

        }
        return sdDir;
    }

    public static void deleteOldFiles(@Nullable String directory, int expireSeconds) {
        if (TextUtils.isEmpty(directory)) {
            return;
        }
        File file = new File(directory);

        // Deletes expired files recursively. A directory is removed only if it is already empty
        // when visited, so one emptied during this pass stays until the next call; the starting
        // directory itself is deleted when empty.
        if (!file.isDirectory() || !file.exists()) {
            return;
        }

        File fs[] = file.listFiles();
        if (fs == null || fs.length < 1) {
            file.delete();
            return;
        }

        for (int i = 0; i < fs.length; i++) {
            File dwl = fs[i];
            if (dwl == null) {
                continue;
            }

            if (dwl.isDirectory()) {
                deleteOldFiles(dwl.getPath(), expireSeconds);
            } else if (dwl.isFile()) {
                // Age is measured in milliseconds from lastModified. With expireSeconds 86400, a
                // file goes once it is more than 86,400,000 ms old, and the 1000L keeps the
                // multiplication in long so large values don't overflow int.
                long time = System.currentTimeMillis() - dwl.lastModified();

                if (time > expireSeconds * 1000L) {
                    dwl.delete();
                }
            }

        }
    }

    public static int parseIntSafe(String str) {
        // Null, empty, non-numeric or out-of-range text all give 0, so 12a and 3000000000 return 0
        // and can't be told apart from a real zero.
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        try {
            return Integer.parseInt(str);
        } catch (Exception ignored) {
        }
        return 0;
    }

    public static String getImageCacheDir(Context context) {
        // With an empty external path this yields the absolute path /alx/image/.
        return SdkUtils.getExternalFilesPath(context) + "/alx/image/";
    }

    // Empty default, so subclasses override it only if they need state changes.
    public void onRequestStateChanged(boolean state) {
    }

    // Both result callbacks are abstract and must be implemented by every concrete subclass.
    public abstract void onRequestError(int code, String message);

    public abstract void onRequestSuccess(AlxRequestBean request, Object response);

    // The cast to T is erased at runtime, so the original Throwable is thrown unchanged. The
    // RuntimeException return type exists only so callers can write throw sneakyThrow(t) and
    // satisfy the compiler.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
