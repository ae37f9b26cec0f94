/*
 * Runs one cached GET download and then passes the result on. The request goes through
 * HttpRequestExecutor with the optional proxy. Then the url is dropped from the owner's
 * pendingTasks, any AlxDownloadNotify waiters for the same url are woken with the response, and
 * finally PlayState.finishTask receives the response and listener.
 */
package com.dravavo.core;

import com.rixengine.base.AlxLogLevel;
import com.rixengine.http.AlxHttpMethod;
import com.rixengine.http.AlxHttpResponse;
import com.rixengine.http.download.AlxDownloadNotify;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DownloadTask implements Runnable {
    public final String url;
    public final String cacheKey;
    public final SimpleCallback listener;
    public final String proxyUrl;
    public final PlayState owner;

    @Override
    public final void run() {
        AlxHttpMethod method = AlxHttpMethod.GET;
        HttpRequestParams params = new HttpRequestParams();
        String cacheKey_ = this.cacheKey;
        params.shouldCache = true;
        params.method = method.getValue();
        params.url = this.url;
        params.body = null;
        params.headers = null;
        params.query = null;
        params.cacheKey = cacheKey_;
        if (method != null) {
            params.method = method.getValue();
        }
        HttpRequestExecutor request = new HttpRequestExecutor(params, this.listener);
        request.proxyUrl = this.proxyUrl;
        // execute returns the response directly, so the network work happens on the thread running
        // this task.
        AlxHttpResponse alxHttpResponse_ = request.execute();

        // Removal happens under the owner's lock and before waking waiters, so the url is no
        // longer pending when they resume.
        synchronized (owner) {
            owner.pendingTasks.remove(this.url);
        }
        String str = url;
        AlxHttpResponse response = alxHttpResponse_;
        // Wake every waiter registered for this url and hand it the response
        CopyOnWriteArrayList<WeakReference<AlxDownloadNotify>> copyOnWriteArrayList = PlayState.notifyRefs;
        // CopyOnWriteArrayList iterates a snapshot, so removing matched entries inside the loop
        // does not disturb the iterator; cleared references are skipped.
        if (copyOnWriteArrayList != null && !copyOnWriteArrayList.isEmpty()) {
            Iterator<WeakReference<AlxDownloadNotify>> it = copyOnWriteArrayList.iterator();
            while (it.hasNext()) {
                WeakReference<AlxDownloadNotify> next = it.next();
                AlxDownloadNotify alxDownloadNotify = next.get();
                if (alxDownloadNotify == null) {
                    continue;
                } else {
                    // Matches by identity or equals, so a null url matches only waiters whose url
                    // is also null.
                    if (str == alxDownloadNotify.url || (str != null && str.equals(alxDownloadNotify.url))) {
                        // The response is stored before notify so the woken waiter finds it once
                        // it holds the lock again.
                        alxDownloadNotify.response = response;
                        try {
                            Object object = alxDownloadNotify.waitLock;
                            synchronized (object) {
                                alxDownloadNotify.waitLock.notify();
                            }
                        } catch (Throwable e) {
                            AdLogger.log(AlxLogLevel.ERROR, "AlxDownloadManager", e.getMessage());
                        }
                        PlayState.notifyRefs.remove(next);
                    }
                }
            }
        }

        PlayState.finishTask(this.owner, alxHttpResponse_, listener);
    }

    public DownloadTask(PlayState owner, String url, String cacheKey, SimpleCallback listener, String proxyUrl) {
        this.owner = owner;
        this.url = url;
        this.cacheKey = cacheKey;
        this.listener = listener;
        this.proxyUrl = proxyUrl;
    }
}
