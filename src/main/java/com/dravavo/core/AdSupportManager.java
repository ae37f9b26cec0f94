/*
 * Acts as a multi-purpose helper whose behaviour depends on two things: the untyped holder field
 * and the final mode chosen at construction. Each method casts holder to the type it expects: an
 * image cache, a location buffer, a splash session, a task, a logging config or another manager.
 * Images are looked up first in an in-memory DrawableCache and otherwise decoded from a local or
 * URL-cached file. Callback methods switch on mode, so calling one on an instance built with a
 * different holder type fails with a ClassCastException. OAID lookup branches on the device
 * manufacturer and always ends by storing a value through the owning manager, while exception
 * reports and text files are serialized, queued or appended with instance-level locking.
 */
package com.dravavo.core;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.rixengine.analytics.AlxReportBean;
import com.rixengine.api.AlxSplashAdListener;
import com.rixengine.base.AlxLogLevel;
import com.rixengine.entity.AlxBaseUIData;
import com.rixengine.entity.AlxSplashUIData;
import com.rixengine.glittle.cache.ImageCacheKey;
import com.rixengine.glittle.request.BaseRequestOptions;
import com.rixengine.http.AlxHttpMethod;
import com.rixengine.http.AlxHttpResponse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One class implements three callback interfaces. Which of them is meaningful for a given instance
 * is decided only by the mode and holder passed to its constructor, so a new use must pick a mode
 * and holder pair that the target method's casts accept.
 */
public final class AdSupportManager implements SimpleCallback, OpenCallback, LayoutProvider {
    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully built
     * manager, with its cache already attached, to other threads.
     */
    public static volatile AdSupportManager instance;
    /**
     * Its runtime type must match each caller's cast. Examples are an int[2] in getViewBounds, a
     * DrawableCache for images, a SplashAdSession for splash callbacks, or another
     * AdSupportManager in fetchOaid and onDeeplinkOpen.
     */
    public Object holder;

    /**
     * The default instance uses mode 5 and owns a two-element int array that getViewBounds reuses
     * as the output buffer for getLocationOnScreen.
     */
    public AdSupportManager() {
        this.mode = 5;
        this.holder = new int[2];
    }

    /**
     * Leaves holder null, so it must be filled in, as getInstance does, before any method that
     * casts it is called.
     */
    public AdSupportManager(int mode) {
        this.mode = mode;
    }

    public AdSupportManager(Object holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    /**
     * Lazily creates the shared manager whose holder is the drawable memory cache. The second null
     * check inside the lock stops two racing threads from each building a cache.
     */
    public static AdSupportManager getInstance() {
        if (instance == null) {
            synchronized (AdSupportManager.class) {
                if (instance == null) {
                    AdSupportManager mgr = new AdSupportManager(0);
                    // The cast binds to maxMemory() before the division, so the value is truncated
                    // to int first and then divided. For a 268435456 heap limit this gives
                    // 33554432.
                    int maxCacheSize = (int) Runtime.getRuntime().maxMemory() / 8;
                    mgr.holder = new DrawableCache(maxCacheSize);
                    // Assigned only after holder is set, so no thread can observe a singleton
                    // without its cache.
                    instance = mgr;
                }
            }
        }
        return instance;
    }

    @Override
    public void onOpenLink(boolean isWebview, int policy) {
        String msg = "Ad link open is " + isWebview;
        AdLogger.debug(AlxLogLevel.OPEN, "AlxSplashAdModel", msg);
    }

    @Override
    public void onDeeplinkOpen(boolean w, String st) {
        // This instance is the mode-9 wrapper built in onClick, so holder is the clicked manager
        // and that manager's holder is its SplashAdSession. The casts run outside the try and are
        // not caught by it.
        AdSupportManager owner = (AdSupportManager) this.holder;
        Object lockObj = owner.holder;
        SplashAdSession ctx = (SplashAdSession) lockObj;

        String desc = "";
        try {
            // A successful deeplink and a failed one are tracked under different event codes on
            // the session's tracker. On failure, the supplied reason is also logged.
            if (w) {
                desc = "Ad link(Deeplink) open is true";
                AdLogger.debug(AlxLogLevel.OPEN, "AlxSplashAdModel", desc);
                EventTracker.track(ctx.tracker, 103);
            } else {
                desc = "Deeplink Open Failed: " + st;
                AdLogger.info(AlxLogLevel.MARK, "AlxSplashAdModel", desc);
                EventTracker.track(ctx.tracker, 104);
            }
        } catch (Exception e) {
            AdLogger.error(AlxLogLevel.ERROR, "AlxSplashAdModel", e.getMessage());
        }
    }

    /**
     * An empty or null path returns null without touching the cache. Otherwise the memory cache is
     * tried first, and the file is decoded only on a miss.
     */
    public Drawable loadDrawable(String p, BaseRequestOptions baseRequestOptions) {
        Drawable d = null;
        if (!TextUtils.isEmpty(p)) {
            d = getImageFromCache(p, baseRequestOptions);
            if (d == null) {
                d = loadImageByUrl(p, baseRequestOptions);
            }
        }
        return d;
    }

    /**
     * The shared int[2] buffer is overwritten on every call, so coordinates are read out right
     * after getLocationOnScreen. A null view yields a zero rectangle. A 100x50 view at screen
     * position (20, 300) produces toRectJson(20, 300, 100, 50).
     */
    public JSONObject getViewBounds(View view) {
        int[] loc = (int[]) this.holder;
        if (view == null) {
            return DisplayState.toRectJson(0, 0, 0, 0);
        }
        int w = view.getWidth();
        int h = view.getHeight();
        view.getLocationOnScreen(loc);
        return DisplayState.toRectJson(loc[0], loc[1], w, h);
    }

    /**
     * Resolves the path to a file, decodes it with the given options and caches the result. Any
     * exception during resolution or decoding is swallowed and null is returned.
     */
    private Drawable loadImageByUrl(String p, BaseRequestOptions baseRequestOptions) {
        Drawable imageDrawable = null;
        if (!TextUtils.isEmpty(p)) {
            try {
                File imagePath = getImagePath(p);
                imageDrawable = SdkUtils.loadImageDrawable(imagePath, baseRequestOptions);
                // only bitmaps are kept in the memory cache
                if (imageDrawable != null && imageDrawable instanceof BitmapDrawable) {
                    updateImageCache(p, baseRequestOptions, imageDrawable);
                }
            } catch (Exception e) {
                // ignored
            }
        }
        return imageDrawable;
    }

    /**
     * Serializes the throwable into JSON and hands it to the logging handler held in holder, which
     * must be a LogLevelConfig. Failures while building or sending are swallowed, so reporting
     * never throws back to the caller.
     */
    public void reportException(Context context, Throwable tr) {
        String msg = "";
        if (!TextUtils.isEmpty(msg)) {
            msg = "";
        }

        String json = null;
        try {
            JSONObject jsonObj = new JSONObject();
            if (!TextUtils.isEmpty(msg)) {
                jsonObj.put("msg", msg);
            }
            // The type and message are joined with ": ". For example, an IllegalStateException
            // with message "bad" becomes "java.lang.IllegalStateException: bad", and a null
            // message appears as "null".
            String exName = tr.getClass().getName();
            String exDesc = tr.getMessage();
            jsonObj.put("extype", exName + ": " + exDesc);

            StackTraceElement[] stackTrace = tr.getStackTrace();
            // Each frame is stored as its toString() text. An empty trace leaves out the "ex" key
            // entirely.
            if (stackTrace != null && stackTrace.length > 0) {
                JSONArray jsonArr = new JSONArray();
                for (StackTraceElement tt : stackTrace) {
                    jsonArr.put(String.valueOf(tt));
                }
                jsonObj.put("ex", jsonArr);
            }
            json = jsonObj.toString();
        } catch (Exception er) {
            // ignored
        }

        // Nothing is sent if JSON building failed, because json then stays null.
        if (!TextUtils.isEmpty(json)) {
            LogLevelConfig logLevelConfig = (LogLevelConfig) this.holder;
            if (context != null && !TextUtils.isEmpty("2001") && logLevelConfig != null) {
                try {
                    if (((ClearDragRecord) logLevelConfig.handler) != null) {
                        AlxReportBean bean = new AlxReportBean();
                        bean.eventId = "2001";
                        bean.desc = null;
                        bean.json = json;

                        // The target directory is the external files path with /alx/analytics/
                        // appended. It travels in the message bundle together with the
                        // serializable report bean.
                        String dirPath = SdkUtils.getExternalFilesPath(context) + "/alx/analytics/";
                        Message m = ((ClearDragRecord) logLevelConfig.handler).obtainMessage();
                        Bundle bundle = new Bundle();
                        bundle.putString("dir", dirPath);
                        bundle.putSerializable("data", bean);
                        m.what = 100;
                        m.setData(bundle);
                        ((ClearDragRecord) logLevelConfig.handler).removeCallbacksAndMessages(null);
                        ((ClearDragRecord) logLevelConfig.handler).sendMessage(m);
                    }
                } catch (Exception e) {
                    // ignored
                }
            }
        }
    }

    /**
     * Selects the branch taken in onReady, onFinish and traverseViews.
     */
    public final int mode;

    @Override
    public void onReady() {
        // Mode 3 treats holder as a VideoTask and mode 10 as a SplashAdSession. Every other mode
        // treats it as a ScheduledTask, which is advanced only while it is active.
        switch (this.mode) {
            default: {
                ScheduledTask owner = (ScheduledTask) this.holder;
                if (owner.active) {
                    ScheduledTask.advance(owner);
                    return;
                }
                return;
            }
            case 3: {
                AdLogger.debug(AlxLogLevel.MARK, "AlxVideoTaskImpl", "onSuccess:" + Thread.currentThread().getName());
                try {
                    VideoTask objHolder = (VideoTask) this.holder;
                    Handler handler = objHolder.handler;
                    if (handler != null) {
                        // Posting moves the follow-up work onto the task handler's thread. The
                        // argument 0 here is paired with 1 in onFinish, distinguishing the success
                        // path from the error path.
                        handler.post(new ImageLoader(this, 0));
                    }
                } catch (Exception e) {
                    androidx.media3.exoplayer.hls.iilLiILi_2.ILIlLiLl1I(e, new StringBuilder("onSuccess:"), AlxLogLevel.ERROR, "AlxVideoTaskImpl");
                }
                return;
            }
            case 10: {
                SplashAdSession ctx = (SplashAdSession) this.holder;
                AlxBaseUIData adUiData = (AlxBaseUIData) ctx.uiData;
                if (adUiData != null) {
                    // Show-tracking URLs are reported before the listener is told the ad is
                    // visible. A missing uiData skips the reports but still notifies the listener.
                    SdkUtils.sendReports(((AlxSplashUIData) adUiData).showUrls, adUiData, "show");
                }
                if (ctx.listener != null) {
                    ctx.listener.onAdShow();
                }
                return;
            }
        }
    }

    /**
     * Holder must be the owning manager, whose own holder is an AdBaseHolder used by setOaid.
     * Branches that read the id synchronously set oaidVal. Branches that start a thread or pass
     * the owner to a getter leave oaidVal null, so setOaid(null) first stores an empty string.
     */
    public void fetchOaid(Context context) {
        String oaidVal = null;
        AdSupportManager owner = (AdSupportManager) this.holder;
        String brand = Build.MANUFACTURER;
        brand.toUpperCase();

        try {
            // every manufacturer exposes the OAID in its own way; some sources report back through the owner later
            detect: {
                // Comparisons use upper-cased constants, so the letter case of Build.MANUFACTURER
                // does not affect which branch runs. Each labelled break ends the chain at the
                // first match.
                String upperBrand = brand.toUpperCase().toUpperCase();
                boolean isAsusOrHuawei = "ASUS".equals(upperBrand) || "HUAWEI".equals(brand.toUpperCase().toUpperCase());
                if (isAsusOrHuawei) {
                    // The lookup runs on a new background thread, and this method continues
                    // without waiting for its result.
                    new Thread(new RequestTasks.QueueRunnable(this, context, false, 5)).start();
                    break detect;
                }

                String upperBrand2 = brand.toUpperCase().toUpperCase();
                if ("LENOVO".equals(upperBrand2)) {
                    com.facebook.applinks.i1iL1ILlll1lL_2 getter = new com.facebook.applinks.i1iL1ILlll1lL_2(context, 19);
                    getter.iLlll1lIIL(owner);
                    break detect;
                }

                String upperBrand3 = brand.toUpperCase().toUpperCase();
                if ("MOTOLORA".equals(upperBrand3)) {
                    com.facebook.applinks.i1iL1ILlll1lL_2 getter = new com.facebook.applinks.i1iL1ILlll1lL_2(context, 19);
                    getter.iLlll1lIIL(owner);
                    break detect;
                }

                String upperBrand4 = brand.toUpperCase().toUpperCase();
                if ("MEIZU".equals(upperBrand4)) {
                    AppContextHolder getter = new AppContextHolder();
                    getter.context = context;
                    getter.requestOaid(owner);
                    break detect;
                }

                String upperBrand5 = brand.toUpperCase().toUpperCase();
                if ("NUBIA".equals(upperBrand5)) {
                    Uri nubiaUri = Uri.parse("content://cn.nubia.identity/identity");
                    // If no such provider exists, client is null and the call throws. The outer
                    // catch then swallows the exception, and the OAID is stored as empty.
                    ContentProviderClient client = context.getContentResolver().acquireContentProviderClient(nubiaUri);
                    Bundle bundle = client.call("getOAID", null, null);
                    client.close();
                    int code = bundle.getInt("code", -1);
                    // Only a result code of 0 yields an id. Any other code leaves oaidVal null.
                    if (code == 0) {
                        oaidVal = bundle.getString("id");
                    } else {
                        bundle.getString("message");
                    }
                    break detect;
                }

                String upperBrand6 = brand.toUpperCase().toUpperCase();
                if ("OPPO".equals(upperBrand6)) {
                    new Thread(new RequestTasks.QueueRunnable(this, context, false, 5)).start();
                    break detect;
                }

                String upperBrand7 = brand.toUpperCase().toUpperCase();
                if ("SAMSUNG".equals(upperBrand7)) {
                    com.facebook.applinks.i1iL1ILlll1lL_2 getter = new com.facebook.applinks.i1iL1ILlll1lL_2(context, 18);
                    getter.iLlll1lIIL(owner);
                    break detect;
                }

                String upperBrand8 = brand.toUpperCase().toUpperCase();
                if ("VIVO".equals(upperBrand8)) {
                    Uri vivoUri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
                    // A null cursor leaves the value null. Only the "value" column of the first
                    // row is read, and the cursor is closed before the id is used.
                    Cursor c = context.getContentResolver().query(vivoUri, null, null, null, null);
                    if (c != null) {
                        String id = null;
                        if (c.moveToNext()) {
                            int colIndex = c.getColumnIndex("value");
                            id = c.getString(colIndex);
                        }
                        c.close();
                        oaidVal = id;
                    }
                    break detect;
                }

                String upperBrand9 = brand.toUpperCase().toUpperCase();
                if ("XIAOMI".equals(upperBrand9)) {
                    com.google.firebase.messaging.IliiL1LliI1i getter = new com.google.firebase.messaging.IliiL1LliI1i(context, 9);
                    // The getter's three fields supply the context argument, the reflected method
                    // and the target object. The method is invoked only when both the target and
                    // the method are non-null.
                    Context serviceContext = (Context) getter.Iililli1lI;
                    Method getOaid = (Method) getter.iIlIi1LIli;
                    Object service = getter.ILIlLiLl1I;
                    if (service != null && getOaid != null) {
                        oaidVal = (String) getOaid.invoke(service, serviceContext);
                    }
                    break detect;
                }

                String upperBrand10 = brand.toUpperCase().toUpperCase();
                if ("BLACKSHARK".equals(upperBrand10)) {
                    com.google.firebase.messaging.IliiL1LliI1i getter = new com.google.firebase.messaging.IliiL1LliI1i(context, 9);
                    Context serviceContext = (Context) getter.Iililli1lI;
                    Method getOaid = (Method) getter.iIlIi1LIli;
                    Object service = getter.ILIlLiLl1I;
                    if (service != null && getOaid != null) {
                        oaidVal = (String) getOaid.invoke(service, serviceContext);
                    }
                    break detect;
                }

                String upperBrand11 = brand.toUpperCase().toUpperCase();
                if ("ONEPLUS".equals(upperBrand11)) {
                    new Thread(new RequestTasks.QueueRunnable(this, context, false, 5)).start();
                    break detect;
                }

                String upperBrand12 = brand.toUpperCase().toUpperCase();
                if ("ZTE".equals(upperBrand12)) {
                    new Thread(new RequestTasks.QueueRunnable(this, context, false, 5)).start();
                    break detect;
                }

                String upperBrand13 = brand.toUpperCase().toUpperCase();
                if ("FERRMEOS".equals(upperBrand13)) {
                    new Thread(new RequestTasks.QueueRunnable(this, context, false, 5)).start();
                    break detect;
                }

                // getSystemProperty returns "unknown" when the property is absent and null when
                // reflection fails, so the emptiness check guards the comparison.
                String freemeLabel = getSystemProperty("ro.build.freeme.label");
                boolean isFreeme = !TextUtils.isEmpty(freemeLabel) && freemeLabel.equalsIgnoreCase("FREEMEOS");
                String upperBrand14 = brand.toUpperCase().toUpperCase();
                if (isFreeme || "SSUI".equals(upperBrand14)) {
                    new Thread(new RequestTasks.QueueRunnable(this, context, false, 5)).start();
                    break detect;
                }

                // As a final fallback, any real value of this property (neither empty nor the
                // "unknown" default) starts the background lookup.
                String ssuiProduct = getSystemProperty("ro.ssui.product");
                if (!TextUtils.isEmpty(ssuiProduct) && !ssuiProduct.equalsIgnoreCase("unknown")) {
                    new Thread(new RequestTasks.QueueRunnable(this, context, false, 5)).start();
                }
            }
        } catch (Exception e) {
            // ignored
        }
        // Runs even after an exception, so the owner always receives a value, possibly null, which
        // setOaid turns into "".
        if (owner != null) {
            owner.setOaid(oaidVal);
        }
    }

    /**
     * Calls the hidden SystemProperties.get(key, default) by reflection with "unknown" as the
     * default. Since the method is static, the receiver passed to invoke is ignored. Any
     * reflection failure returns null.
     */
    public static String getSystemProperty(String propName) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            return (String) get.invoke(clazz, propName, "unknown");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds a form-encoded GET request with no parameters, headers or tag, and returns the
     * response produced by executing it through HttpClientTask.
     */
    public static AlxHttpResponse httpGet(String url) {
        AlxHttpMethod method = AlxHttpMethod.GET;
        HttpRequest request = new HttpRequest();
        request.enabled = true;
        request.method = method.getValue();
        request.url = url;
        request.params = null;
        request.contentType = "application/x-www-form-urlencoded;charset=UTF-8";
        request.headers = null;
        request.tag = null;
        if (method != null) {
            request.method = method.getValue();
        }
        return new HttpClientTask(request).execute();
    }

    @Override
    public void onFinish() {
        // This shares the default branch with onReady. In mode 3 it logs the error on the current
        // thread and then posts the error variant of the loader to the task handler.
        switch (this.mode) {
            default: {
                ScheduledTask owner = (ScheduledTask) this.holder;
                if (owner.active) {
                    ScheduledTask.advance(owner);
                    return;
                }
                return;
            }
            case 3: {
                AdLogger.debug(AlxLogLevel.MARK, "AlxVideoTaskImpl", "onError:" + Thread.currentThread().getName());
                try {
                    VideoTask objHolder = (VideoTask) this.holder;
                    Handler handler = objHolder.handler;
                    if (handler != null) {
                        handler.post(new ImageLoader(this, 1));
                    }
                } catch (Exception e) {
                    androidx.media3.exoplayer.hls.iilLiILi_2.ILIlLiLl1I(e, new StringBuilder("onError:"), AlxLogLevel.ERROR, "AlxVideoTaskImpl");
                }
                return;
            }
        }
    }

    @Override
    public void onDismiss() {
        AlxSplashAdListener listener = ((SplashAdSession) this.holder).listener;
        if (listener != null) {
            listener.onAdDismissed();
        }
    }

    /**
     * A null id is stored as an empty string, so the shared config, the "OAID" preference and the
     * log line never carry null.
     */
    public void setOaid(String oaid) {
        AdRequestConfig.oaid = oaid;
        if (oaid == null) {
            AdRequestConfig.oaid = "";
        }
        AdBaseHolder constants = (AdBaseHolder) this.holder;
        SdkUtils.putPrefString(constants.context, "OAID", AdRequestConfig.oaid);
        AdLogger.info(AlxLogLevel.MARK, "DravaVoBase", "OAID: " + AdRequestConfig.oaid);
    }

    /**
     * Paths starting with "http", checked case-insensitively so "https" also matches, map to a
     * normalized name inside the request cache directory. Any other path is used as a literal file
     * path. An empty input returns null.
     */
    private File getImagePath(String str) {
        File imgFile = null;
        try {
            if (TextUtils.isEmpty(str)) {
                return null;
            }
            if (str.toLowerCase().startsWith("http")) {
                String folder = RequestManager.cacheDir;
                imgFile = new File(folder, SdkUtils.normalizeHttpUrl(str));
            } else {
                imgFile = new File(str);
            }
        } catch (Exception e) {
            // ignored
        }
        return imgFile;
    }

    @Override
    public void onClick() {
        SplashAdSession ctx = (SplashAdSession) this.holder;
        AlxBaseUIData adUiData = (AlxBaseUIData) ctx.uiData;
        if (adUiData != null) {
            SdkUtils.sendReports(((AlxSplashUIData) adUiData).clickUrls, adUiData, "click");
            Context context = ctx.context;
            AlxSplashUIData splashData = (AlxSplashUIData) (AlxBaseUIData) ctx.uiData;
            AdSupportManager callback = new AdSupportManager(this, 9);
            AdWrapper.openLink(context, splashData.landingUrl, splashData.deeplink, callback);
        }
        if (ctx.listener != null) {
            ctx.listener.onAdClick();
        }
    }

    /**
     * The key is derived from both the path and the options. A null key, a null cache or any
     * exception yields null, which loadDrawable treats as a cache miss.
     */
    private Drawable getImageFromCache(String key, BaseRequestOptions baseRequestOptions) {
        Drawable cached = null;
        if (!TextUtils.isEmpty(key)) {
            try {
                ImageCacheKey cacheKey = ImageCacheKey.getKey(key, baseRequestOptions);
                if (cacheKey != null) {
                    DrawableCache holderCache = (DrawableCache) this.holder;
                    if (holderCache != null) {
                        // Locks the same cache object as updateImageCache, so reads never overlap
                        // a put.
                        synchronized (holderCache) {
                            holderCache = (DrawableCache) this.holder;
                            cached = (Drawable) holderCache.get(cacheKey);
                        }
                    }
                }
            } catch (Exception e) {
                // ignored
            }
        }
        return cached;
    }

    /**
     * In mode 1, holder must be an AdSupportManager and the view and clickable arguments are
     * ignored. Otherwise the children of a ViewGroup are visited with this manager, and a
     * non-group view visits nothing.
     */
    public void traverseViews(View view, JSONObject metaData, ViewVisitor iteratorImpl, boolean clickable, boolean reportClick) {
        switch (this.mode) {
            case 1: {
                ArrayList<View> topViews = new ArrayList<View>();
                PendingQueues container = PendingQueues.INSTANCE;
                if (container != null) {
                    Collection<AdSession> sessions = Collections.unmodifiableCollection(container.pendingCallbacks);
                    // Sizes the identity map from the session count; with 4 sessions the initial
                    // capacity is 11.
                    int initCapacity = sessions.size() * 2 + 3;
                    IdentityHashMap<View, View> seenRoots = new IdentityHashMap<View, View>(initCapacity);
                    for (AdSession s : sessions) {
                        View current = s.viewRef.get();
                        // Sessions whose view was collected, is detached from a window or is not
                        // shown are skipped before any root is recorded.
                        if (current == null || !current.isAttachedToWindow() || !current.isShown()) {
                            continue;
                        }
                        View node = current;
                        boolean skipThis = false;
                        while (node != null) {
                            // A fully transparent view anywhere on the parent chain, up to the
                            // first non-View parent, excludes the session.
                            if (node.getAlpha() == 0.0f) {
                                skipThis = true;
                                break;
                            }
                            ViewParent parent = node.getParent();
                            if (parent instanceof View) {
                                node = (View) parent;
                            } else {
                                node = null;
                            }
                        }
                        if (skipThis) {
                            continue;
                        }
                        View rootView = current.getRootView();
                        // Roots are compared by identity, so several sessions sharing one window
                        // root produce a single entry.
                        if (rootView != null && !seenRoots.containsKey(rootView)) {
                            seenRoots.put(rootView, rootView);
                            float z = rootView.getZ();
                            int insertIndex = topViews.size();
                            // Insertion stops at the first earlier root whose Z is not greater,
                            // keeping topViews in ascending Z with ties in arrival order.
                            // Inserting Z 1 into [0, 2] lands at index 1, giving [0, 1, 2].
                            while (insertIndex > 0 && topViews.get(insertIndex - 1).getZ() > z) {
                                insertIndex--;
                            }
                            topViews.add(insertIndex, rootView);
                        }
                    }
                }
                for (View tv : topViews) {
                    // The holder manager, not this wrapper, is passed to the visitor.
                    iteratorImpl.visit(tv, (AdSupportManager) this.holder, metaData, reportClick);
                }
                return;
            }
            default: {
                if (!(view instanceof ViewGroup)) {
                    return;
                }
                ViewGroup parentGroup = (ViewGroup) view;
                // When clickable, children are gathered into lists kept in zOrderMap. A new list
                // is stored whenever none is returned for a child, and each child is added in
                // index order.
                if (clickable) {
                    HashMap<Float, ArrayList<View>> zOrderMap = new HashMap<Float, ArrayList<View>>();
                    for (int i = 0; i < parentGroup.getChildCount(); i++) {
                        View childView = parentGroup.getChildAt(i);
                        ArrayList<View> group = (ArrayList) androidx.media3.exoplayer.hls.iilLiILi_2.II1IlLi1iL(childView, zOrderMap);
                        if (group == null) {
                            ArrayList<View> newList = new ArrayList<View>();
                            androidx.media3.exoplayer.hls.iilLiILi_2.IiiiiI1li(childView, zOrderMap, newList);
                            group = newList;
                        }
                        group.add(childView);
                    }
                    ArrayList<Float> zKeys = new ArrayList<Float>(zOrderMap.keySet());
                    // Float keys sort ascending, so groups are visited from the lowest key upward,
                    // and within a group children keep their index order.
                    Collections.sort(zKeys);
                    for (Float zK : zKeys) {
                        ArrayList<View> group = zOrderMap.get(zK);
                        for (View v : group) {
                            iteratorImpl.visit(v, this, metaData, reportClick);
                        }
                    }
                } else {
                    // Without the clickable flag, children are visited in plain index order.
                    for (int i2 = 0; i2 < parentGroup.getChildCount(); i2++) {
                        View child = parentGroup.getChildAt(i2);
                        iteratorImpl.visit(child, this, metaData, reportClick);
                    }
                }
                return;
            }
        }
    }

    /**
     * Stores the drawable under the same derived key used by getImageFromCache. A null key or
     * cache skips the store, and any exception is swallowed.
     */
    private void updateImageCache(String key, BaseRequestOptions baseRequestOptions, Drawable image) {
        try {
            ImageCacheKey cacheKey = ImageCacheKey.getKey(key, baseRequestOptions);
            if (cacheKey != null) {
                DrawableCache holderCache = (DrawableCache) this.holder;
                if (holderCache != null) {
                    synchronized (holderCache) {
                        holderCache.put(cacheKey, image);
                    }
                }
            }
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Synchronized on this instance together with appendToFile. Returns null for an empty path, a
     * missing path or a non-file. The "rws" mode needs write access, so a read-only file throws
     * and also returns null.
     */
    public synchronized String readFile(String p) {
        RandomAccessFile raf = null;
        if (!TextUtils.isEmpty(p)) {
            String result = null;
            try {
                StringBuilder sb = new StringBuilder();
                File file = new File(p);
                if (!file.exists() || !file.isFile()) {
                    return null;
                }
                raf = new RandomAccessFile(file, "rws");
                byte[] buf = new byte[4096];
                int readCount = 0;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                while ((readCount = raf.read(buf)) != -1) {
                    bos.write(buf, 0, readCount);
                }
                // Decoding once after all chunks are collected keeps multi-byte UTF-8 characters
                // that span a 4096-byte boundary intact.
                sb.append(new String(bos.toByteArray(), "UTF-8"));
                result = sb.toString();
            } catch (Exception e) {
                // ignored
            } finally {
                if (raf != null) {
                    try {
                        raf.close();
                    } catch (IOException e) {
                        // ignored
                    }
                }
            }
            return result;
        }
        return null;
    }

    /**
     * Writes to a fixed alx_analytics.txt inside subDir, creating the directories if needed. An
     * empty content string deletes the file instead of writing, which clears it.
     */
    public synchronized void appendToFile(String subDir, String content) {
        String fileStr = "alx_analytics.txt";
        if (!TextUtils.isEmpty(subDir) && !TextUtils.isEmpty(fileStr)) {
            RandomAccessFile raf = null;
            try {
                File dirFile = new File(subDir);
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }
                File logFile = new File(dirFile.getPath(), fileStr);
                if (TextUtils.isEmpty(content)) {
                    if (logFile.exists()) {
                        logFile.delete();
                    }
                    return;
                }
                if (!logFile.exists()) {
                    logFile.createNewFile();
                }
                raf = new RandomAccessFile(logFile, "rws");
                // Seeking to the current length makes each write an append. The "rws" mode pushes
                // content and metadata to storage on every write.
                raf.seek(raf.length());
                raf.write(content.getBytes("UTF-8"));
            } catch (Exception e) {
                // Errors are logged rather than thrown, and the finally block still closes the
                // file.
                AdLogger.error(AlxLogLevel.ERROR, "AlxDataWork", e.getMessage());
            } finally {
                if (raf != null) {
                    try {
                        raf.close();
                    } catch (IOException e) {
                        // ignored
                    }
                }
            }
        }
    }
}
