/*
 * Merges requests that share a string key. The first request for a key gets a start event and
 * opens a list of weak references in a static map. Later requests with that key join the list and
 * get a wait event. notifyListeners sends success or error to each request still held under a key.
 * removeRequest drops the key, so the next request with that key counts as new again.
 * dispatchEvent turns the numeric event types into logging, a placeholder load, or a TaskRunnable
 * posted to the request's own executor.
 */
package com.dravavo.core;

import android.text.TextUtils;

import com.rixengine.base.AlxLogLevel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RequestManager2 {
    public static RequestManager2 instance;
    public static final ExecutorService executor = Executors.newFixedThreadPool(6);
    /**
     * Guards the check-then-insert steps on requestMap; the map is static while this lock belongs
     * to each instance.
     */
    public final Object lock = new Object();
    
    /**
     * Maps each key to a List of WeakReference<PendingRequest>, so queued requests can be
     * garbage-collected without being removed by hand.
     */
    public static final ConcurrentHashMap requestMap = new ConcurrentHashMap();


    /**
     * Returns true only when the key was not yet in the map; an empty key, an existing key or an
     * exception all return false.
     */
    public final boolean addRequest( final PendingRequest request, String keyS) {
        synchronized (this.lock) {
            if (!TextUtils.isEmpty(keyS)) {
                try {
                    if (!requestMap.containsKey(keyS)) {
                        dispatchEvent(1, keyS, null, request);
                        ArrayList arr = new ArrayList();
                        arr.add(new WeakReference(request));
                        requestMap.put(keyS, arr);
                        return true;
                    }
                    List<WeakReference<PendingRequest>> arr = (List) requestMap.get(keyS);
                    if (arr == null) {
                        arr = new ArrayList();
                    }
                    if (!arr.isEmpty()) {
                        boolean addReq = false;
                        for (WeakReference<PendingRequest> ref : arr) {
                            if (ref != null) {
                                PendingRequest tmpReq = (PendingRequest) ref.get();
                                // Compares by identity, so adding the same instance again sends
                                // only a wait event and adds no duplicate entry.
                                if (tmpReq != null && tmpReq == request) {
                                    addReq = true;
                                    break;
                                }
                            }
                        }
                        if (addReq) {
                            dispatchEvent(2, keyS, null, request);
                        } else {
                            // A different request joining an existing key gets both start and
                            // wait, and is then added to the list.
                            dispatchEvent(1, keyS, null, request);
                            dispatchEvent(2, keyS, null, request);
                            arr.add(new WeakReference(request));
                        }
                    } else {
                        dispatchEvent(1, keyS, null, request);
                        dispatchEvent(2, keyS, null, request);
                        arr.add(new WeakReference(request));
                    }
                } catch (Exception e) {
                    // Any failure while adding is reported to this request as an error event.
                    dispatchEvent(4, keyS, e.getMessage(), request);
                }
            }
            return false;
        }
    }

    public static void notifyListeners(RequestManager2 requestManager, String keyS, boolean success, String msg) {
        if (!TextUtils.isEmpty(keyS)) {
            try {
                List<WeakReference<PendingRequest>> arr;
                // Copies the list under the lock and iterates the copy outside it, so a concurrent
                // addRequest cannot change the list during the loop.
                synchronized (requestManager.lock) {
                    arr = (List) requestMap.get(keyS);
                    if (arr != null) {
                        arr = new ArrayList(arr);
                    }
                }
                if (arr != null && !arr.isEmpty()) {
                    for (WeakReference<PendingRequest> ref : arr) {
                        if (ref != null) {
                            // A request that has been collected yields null here, and
                            // dispatchEvent ignores a null request.
                            PendingRequest request = ref.get();
                            if (success) {
                                dispatchEvent(3, keyS, msg, request);
                            } else {
                                dispatchEvent(4, keyS, msg, request);
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    // Event types: 1 = start, 2 = wait, 3 = success, 4 = error.
    public static void dispatchEvent(int type, String keyS, String msg, PendingRequest request) {
        // Nothing happens for a null request; the request's context supplies both the executor and
        // the listener.
        if (request != null) {
            RequestContext requestContext = request.requestContext;
            Executor executor = requestContext.executor;
            StringBuilder sb;
            switch (type) {
                case 1:
                    try {
                        AdLogger.log(AlxLogLevel.MARK, "SingleRequest", "onStart:" + keyS);
                        AdViewHost host = requestContext.requestListener;
                        if (host != null) {
                            // A start event asks the context for a placeholder and hands it to the
                            // listener host, if there is one.
                            host.setPlaceholder(requestContext.loadPlaceholder());
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        return;
                    }
                case 2:
                    try {
                        // A wait event only writes a log entry.
                        if (TextUtils.isEmpty(msg)) {
                            sb = new StringBuilder();
                            sb.append("onWait:");
                            sb.append(keyS);
                            AdLogger.log(AlxLogLevel.MARK, "SingleRequest", sb.toString());
                        } else {
                            sb = new StringBuilder();
                            sb.append("onWait:");
                            sb.append(keyS);
                            AdLogger.log(AlxLogLevel.MARK, "SingleRequest", sb.toString());
                        }
                        return;
                    } catch (Exception e) {
                        return;
                    }
                case 3:
                    try {
                        AdLogger.log(AlxLogLevel.MARK, "SingleRequest", "onSuccess:" + keyS);
                        // A success event runs a TaskRunnable for the request on the context's
                        // executor; with no executor it is only logged.
                        if (executor != null) {
                            executor.execute(new TaskRunnable(request));
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        return;
                    }
                case 4:
                    try {
                        AdLogger.log(AlxLogLevel.MARK, "SingleRequest", "onError:" + keyS);
                        // An error event passes the message to the TaskRunnable in the same way.
                        if (executor != null) {
                            executor.execute(new TaskRunnable(request, msg));
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        return;
                    }
                default:
                    return;
            }
        }
    }

    /**
     * Drops the key together with its whole list; requests still in that list get no further
     * events through notifyListeners.
     */
    public static void removeRequest(RequestManager2 requestManager, String keyS) {
        synchronized (requestManager.lock) {
            try {
                if (!TextUtils.isEmpty(keyS)) {
                    requestMap.remove(keyS);
                }
            } catch (Exception e) {
            }
        }
    }
}
