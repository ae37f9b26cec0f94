/*
 * Loads one image resource for a host view and tracks its progress in a status guarded by a
 * caller-supplied lock. Starting it through cancel() either replays an earlier outcome or, once a
 * usable size is known, tries a synchronous drawable lookup and otherwise queues a fetch on the
 * shared RequestManager2 under the key. onResourceReady takes a finished result: it either stores
 * the resource and tags the host, or marks failure and gives the host an error drawable. execute()
 * clears the request and shows the placeholder. Placeholder and error drawables are resolved
 * lazily from the request options and cached in fields.
 */
package com.dravavo.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;

import com.rixengine.base.AlxLogLevel;
import com.rixengine.glittle.request.BaseRequestOptions;

import java.util.concurrent.Executor;

public final class ImageRequest implements TaskNode, OpenIdMarker {

    public final Context context;

    public final String key;

    public final Class resourceClass;

    public final BaseRequestOptions requestOptions;

    /**
     * Width and height count as usable only when positive or equal to Integer.MIN_VALUE; any other
     * value, such as 0 or -1, makes cancel() ask the host for a size instead.
     */
    public final int width;

    public final int height;

    public final AdViewHost requestListener;

    public final Executor executor;

    /**
     * Every write to status, resource and the cached drawables in this class happens while this
     * monitor is held.
     */
    public final Object lock;

    public Object resource;

    public Drawable placeholderDrawable;

    public Drawable errorDrawable;

    /**
     * Built once per request, so every enqueueLoad registers this same callback object with the
     * manager.
     */
    public final SizeCallback sizeCallback = new SizeCallback(this);

    // 0 = new, 1 = loading, 2 = failed, 3 = resource set, 4 = cleared
    public volatile int status;


    public ImageRequest(Context context,
                        Object obj,
                        String key,
                        Class resourceClass,
                        BaseRequestOptions requestOptions,
                        int width,
                        int height,
                        AdViewHost adViewHost,
                        Executor executor) {
        this.context = context;
        this.key = key;
        this.resourceClass = resourceClass;
        this.requestOptions = requestOptions;
        this.width = width;
        this.height = height;
        this.requestListener = adViewHost;
        this.executor = executor;
        this.status = 0;
        this.lock = obj;
    }


    /**
     * Returns true for the same instance, or for two requests whose width, height, key and options
     * all match; an object that is not an ImageRequest never conflicts.
     */
    @Override
    public final boolean conflictsWith(TaskNode n) {
        if (!(n instanceof ImageRequest)) {
            return false;
        }
        ImageRequest imageRequest = (ImageRequest) n;
        if (this != imageRequest) {
            int width;
            int height;
            String key;
            BaseRequestOptions requestOptions;
            int width2;
            int height2;
            String key2;
            BaseRequestOptions requestOptions2;
            // Copies each request's fields under its own lock in turn rather than nesting the two
            // blocks, so two requests comparing against each other never hold both locks at once.
            synchronized (this.lock) {
                width = this.width;
                height = this.height;
                key = this.key;
                requestOptions = this.requestOptions;
            }
            synchronized (imageRequest.lock) {
                width2 = imageRequest.width;
                height2 = imageRequest.height;
                key2 = imageRequest.key;
                requestOptions2 = imageRequest.requestOptions;
            }
            if (width != width2 || height != height2 || !ObjectHelper.objectsEqual(key, key2) || !ObjectHelper.objectsEqual(requestOptions, requestOptions2)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A null result counts as a failure and clears any stored resource; an exception thrown during
     * delivery, for example by the host's setTag, is swallowed, and status keeps whatever value
     * was set before the throw.
     */
    public final void onResourceReady(Object obj) {
        try {
            synchronized (this.lock) {
                if (obj == null) {
                    this.resource = null;
                    notifyLoadFailed();
                } else {
                    setResource(obj);
                }
            }
        } catch (Exception e) {
            // failures while delivering the result are ignored
        }
    }

    public final void setResource(Object obj) {
        synchronized (this.lock) {
            this.status = 3;
            this.resource = obj;
            if (this.requestListener != null) {
                this.requestListener.setTag(obj);
            }
        }
    }

    /**
     * Acts on status. An empty key fails at once, after applying a usable size. A cleared request
     * shows its placeholder again, a failed one repeats the failure and a finished one re-delivers
     * its resource. A new or loading request begins a load.
     */
    @Override
    public final void cancel() {
        synchronized (this.lock) {
            if (TextUtils.isEmpty(this.key)) {
                int width = this.width;
                int height = this.height;
                Handler handler = ObjectHelper.mainHandler;
                // Example: width 300 with height Integer.MIN_VALUE passes both checks and sets the
                // options' size, while width 0 skips it and only the failure is reported.
                if ((width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE)) {
                    setViewSize(width, height);
                }
                notifyLoadFailed();
            } else if (this.status == 4) {
                if (this.requestListener != null) {
                    this.requestListener.setErrorDrawable(loadPlaceholder());
                    this.requestListener.addListener(this);
                }
            } else if (this.status == 2) {
                notifyLoadFailed();
            } else if (this.status == 3) {
                // onResourceReady takes the same lock again; Java monitors are reentrant, so this
                // nested call does not block.
                onResourceReady(this.resource);
            } else {
                int width3 = this.width;
                int height3 = this.height;
                Handler handler2 = ObjectHelper.mainHandler;
                boolean hasValidSize;
                if ((width3 > 0 || width3 == Integer.MIN_VALUE) && (height3 > 0 || height3 == Integer.MIN_VALUE)) {
                    hasValidSize = true;
                } else {
                    hasValidSize = false;
                }
                if (hasValidSize) {
                    startLoadWithSize(this.width, this.height);
                } else if (this.requestListener != null) {
                    // size is not known yet; the host reports it back later
                    this.requestListener.getSize((OpenIdMarker) this);
                }
                // Checked after the load attempt because startLoadWithSize may already have
                // reached status 3 through a synchronous hit; the placeholder is shown only while
                // a fetch is pending.
                if (this.status == 1 && this.requestListener != null) {
                    this.requestListener.setPlaceholder(loadPlaceholder());
                }
            }
        }
    }

    /**
     * A second call while already cleared returns early, so the host is not handed the placeholder
     * or registered again.
     */
    @Override
    public final void execute() {
        synchronized (this.lock) {
            if (this.status == 4) {
                return;
            }
            if (this.resource != null) {
                this.resource = null;
            }
            this.status = 4;
            if (this.requestListener != null) {
                this.requestListener.setErrorDrawable(loadPlaceholder());
                this.requestListener.addListener(this);
            }
        }
    }

    public final void setViewSize(int i, int i2) {
        AdLogger.log(AlxLogLevel.MARK, "SingleRequest",
                androidx.appcompat.view.menu.i1lLLiILI.iLIIIIilI1ilI(i, i2, "width=", ";height="));
        BaseRequestOptions requestOptions = this.requestOptions;
        if (requestOptions != null) {
            requestOptions.setViewWidth(i);
            requestOptions.setViewHeight(i2);
        }
    }

    public final void startLoadWithSize(int i, int i2) {
        synchronized (this.lock) {
            setViewSize(i, i2);
            // Tries a synchronous lookup by key and options first, cast to resourceClass; a
            // non-null hit finishes the request with status 3 and queues no fetch.
            Object castDrawable = SdkUtils.castDrawable(AdSupportManager.getInstance().loadDrawable(this.key, this.requestOptions), this.resourceClass);
            if (castDrawable != null) {
                setResource(castDrawable);
            } else if (this.status != 1) {
                this.status = 1;
                enqueueLoad();
            }
        }
    }

    /**
     * Creates the shared RequestManager2 lazily with double-checked locking, then registers the
     * size callback under the key; a fetch task is submitted only when addRequest returns true and
     * the key is non-empty.
     */
    public final void enqueueLoad() {
        if (RequestManager2.instance == null) {
            synchronized (RequestManager2.class) {
                if (RequestManager2.instance == null) {
                    RequestManager2.instance = new RequestManager2();
                }
            }
        }
        RequestManager2 requestManager2 = RequestManager2.instance;
        String str = this.key;
        SizeCallback sizeCallback = this.sizeCallback;
        synchronized (requestManager2) {
            if (requestManager2.addRequest(sizeCallback, str) && !TextUtils.isEmpty(str)) {
                RequestManager2.executor.execute(new RequestTasks.QueueRunnable(requestManager2, str, false, 8));
            }
        }
    }

    /**
     * Sets status 2 and, when there is a host, hands it the error drawable. The drawable is
     * resolved in order from the cached field, then the options' drawable, then the options'
     * resource id when it is above 0. A non-null result is cached, and the host may receive null
     * when none of these yields one.
     */
    public final void notifyLoadFailed() {
        synchronized (this.lock) {
            this.status = 2;
            AdViewHost adViewHost = this.requestListener;
            if (adViewHost != null) {
                BaseRequestOptions requestOptions = this.requestOptions;
                if (errorDrawable == null && requestOptions != null) {
                    errorDrawable = requestOptions.getErrorDrawable();
                    if (errorDrawable == null && requestOptions.getErrorId() > 0) {
                        int errorId = requestOptions.getErrorId();
                        Context context = this.context;
                        Drawable drawable = null;
                        if (context != null) {
                            try {
                                drawable = context.getResources().getDrawable(errorId, context.getTheme());
                            } catch (Exception e) {
                                // no error drawable when the resource can't be loaded
                            }
                        }
                        // Null when there is no context or the resource lookup threw, which leaves
                        // the cache empty so the next failure tries again.
                        errorDrawable = drawable;
                    }
                }
                adViewHost.setFallback(errorDrawable);
            }
        }
    }

    /**
     * Uses the same lookup order as the error drawable; it is not synchronized itself, but every
     * call site in this class calls it while holding lock.
     */
    public final Drawable loadPlaceholder() {
        BaseRequestOptions requestOptions = this.requestOptions;
        if (placeholderDrawable == null && requestOptions != null) {
            Context context = this.context;
            placeholderDrawable = requestOptions.getPlaceholderDrawable();
            if (placeholderDrawable == null && requestOptions.getPlaceholderId() > 0) {
                int placeholderId = requestOptions.getPlaceholderId();
                placeholderDrawable = null;
                if (context != null) {
                    try {
                        placeholderDrawable = context.getResources().getDrawable(placeholderId, context.getTheme());
                    } catch (Exception e) {
                        // no placeholder when the resource can't be loaded
                    }
                }
            }
        }
        return placeholderDrawable;
    }
}
