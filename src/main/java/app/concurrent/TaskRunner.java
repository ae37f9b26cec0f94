/*
 * Runs one of many unrelated jobs chosen by taskType, casting target and payload to whatever that
 * job needs. Each construction must therefore pair a type with matching objects, or run fails with
 * a ClassCastException. Some jobs hand a finished future's result to a callback, read a service
 * version or report collected signals. Others drive a coroutine dispatcher worker or a sequential
 * executor's queue, step a swipe-dismiss settle animation frame by frame, load URLs into a
 * WebView, download an image or show an ad. Types 1, 3 and 4 reuse the same instance across
 * reposts or loops, updating payload as they go.
 */
package app.concurrent;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.dravavo.core.Ii1lI1iLlL_2;
import com.dravavo.core.IiILLi11i_2;
import com.dravavo.core.iILlLlLIiLI1I_2;
import com.dravavo.core.iIl11AlbeVia_2;
import com.dravavo.core.iLI11L111;
import com.dravavo.core.iilLli1li1l_2;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.rixengine.base.AlxLogLevel;
import com.rixengine.http.AlxHttpMethod;
import com.rixengine.http.AlxHttpResponse;
import com.rixengine.net.lib.AlxRequestBean;

import ads.service.AdTask;
import ads.service.UserInfo;
import app.base2.EmptyBase;
import app.logging.Logger2;

import common.CategoryPageScreen;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.internal.DispatchedContinuationKt;
import kotlinx.coroutines.internal.LimitedDispatcher;

import display.ShowTask;

import errors.ErrorCode;
import errors.ErrorReporter;

import executor.SequentialExecutor;

import helpers.BannerWrapper;

import request.EventRequest;

import signals.SignalsListener;

import threading.MainThread;

import version.ServiceVersion;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.logging.Level;

import kotlin.Unit;

import org.json.JSONObject;

public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run and toString. Types 1, 4 and 9 are fixed by their own
     * constructors, and the rest come from the int argument.
     */
    public final int taskType;
    /**
     * Not final because the type-3 loop and drainQueue replace it with the task currently being
     * run, and type-4 toString reads it to name that task.
     */
    public Object payload;
    public final Object target;
    /**
     * Only the SwipeDismissBehavior constructor sets this, so only type-1 runners built with true
     * report a dismissal.
     */
    private boolean dismiss;

    public TaskRunner(int type, Object data, Object owner) {
        taskType = type;
        payload = data;
        target = owner;
    }

    /**
     * Holds the view through a WeakReference so a queued runner does not keep it alive. If the
     * view has been collected, type 9 logs instead of loading.
     */
    public TaskRunner(WebView view, String url) {
        this.taskType = 9;
        this.payload = new WeakReference(view);
        this.target = url;
    }

    @Override
    public final void run() {
        // Counts the tasks run by the type-3 loop in this call only, so it starts again at zero
        // each time the runner is redispatched.
        int count = 0;
        switch (taskType) {
            case 0: { // hand a finished future's outcome to its callback
                Continuation2 continuation = (Continuation2) target;
                Future future = (Future) payload;
                // For EmptyBase futures that are also ExtendedCallbackFuture, a Condition2 stored
                // as the value is reported as the failure cause right away, without going through
                // the retrieval call below.
                if (future instanceof EmptyBase) {
                    ConfigValue configValue = (ConfigValue) (EmptyBase) future;
                    Throwable recorded = null;
                    if (configValue instanceof ExtendedCallbackFuture) {
                        Object stored = configValue.value;
                        if (stored instanceof Condition2) recorded = ((Condition2) stored).cause;
                    } else {
                        configValue.getClass();
                    }
                    if (recorded != null) { continuation.onFailure(recorded); return; }
                }
                Object result;
                try {
                    // An ExecutionException is unwrapped so the callback gets its cause. Because
                    // onSuccess runs outside the try, an exception thrown by onSuccess does not
                    // become an onFailure call.
                    result = com.google.android.play.core.appupdate.IIILLlIi1IilI_2.Il1LLLiiILiL1(future);
                } catch (ExecutionException e) { continuation.onFailure(e.getCause()); return; } catch (Throwable e) { continuation.onFailure(e); return; }
                continuation.onSuccess(result);
                return;
            }
            // Reposts this same runner on the next animation frame for as long as the check
            // passes; a null helper ends the loop. When settling ends, a runner built with the
            // dismiss flag tells the behavior's listener that the view was dismissed.
            case 1: { // keep settling the view while the drag helper is still moving
                ViewDragHelper helper = ((SwipeDismissBehavior) target).viewDragHelper;
                if (helper != null && helper.continueSettling(true)) {
                    View view = (View) payload;
                    // Posting this same instance keeps the view and the dismiss flag, so the next
                    // frame repeats the same check.
                    ViewCompat.postOnAnimation(view, this);
                } else if (dismiss && ((SwipeDismissBehavior) target).listener != null) {
                    ((SwipeDismissBehavior) target).listener.onDismiss((View) payload);
                }
                return;
            }
            case 2: { // resolve the Ignite service version, then post the follow-up task
                UserInfo callback = (UserInfo) target;
                ServiceVersion result;
                // When the service is not bound, or reading or parsing its version throws an
                // Exception, a ServiceVersion(false, "") is stored instead, so serviceVersion is
                // set on every normal return.
                if (callback.isServiceBound()) {
                    try {
                        String versionJson = callback.service.version();
                        result = EventRequest.fromJson(new JSONObject(versionJson));
                    } catch (Exception e) { Object[] args = new Object[2]; args[0] = "IgniteAuthenticationComponent";
                        ErrorReporter.report(ErrorCode.ONE_DT_GENERAL_ERROR, e);
                        args[1] = e.toString(); Logger2.warn("%s: resolveIgniteServiceVersion : unable to resolve version : %s", args); result = new ServiceVersion(false, ""); }
                } else result = new ServiceVersion(false, "");
                callback.serviceVersion = result;
                // The AdTask is posted to the main handler only after serviceVersion has been
                // written, so it sees the result.
                MainThread.handler.post((AdTask) payload);
                return;
            }
            // Works as a LimitedDispatcher worker: it runs the current task, then asks the
            // dispatcher for the next one, and stops when the dispatcher returns null.
            case 3:
                try {
                    while (true) {
                        // A throwing task goes to the coroutine exception handler with an empty
                        // context, so one failure does not end the loop.
                        try { ((Runnable) payload).run(); } catch (Throwable e) { CoroutineExceptionHandlerKt.handleCoroutineException(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, e); }
                        Runnable runnable = ((LimitedDispatcher) target).obtainTaskOrDeallocateWorker();
                        if (runnable == null) return;
                        payload = runnable;
                        // after a batch of tasks, give the underlying dispatcher a turn
                        if (++count >= 16) {
                            LimitedDispatcher limited = (LimitedDispatcher) target;
                            // Once count reaches 16, the runner checks whether the underlying
                            // dispatcher needs a dispatch. If it does, this runner is dispatched
                            // onto it and returns, and the new run starts count at 0. If not, the
                            // loop goes on and the check repeats after each further task (17, 18,
                            // and so on).
                            if (DispatchedContinuationKt.safeIsDispatchNeeded(limited.dispatcher, limited)) {
                                LimitedDispatcher owner = (LimitedDispatcher) target;
                                DispatchedContinuationKt.safeDispatch(owner.dispatcher, owner, this);
                                return;
                            }
                        }
                    }
                } catch (Throwable e) {
                    // If anything escapes the loop, the running-worker count is decremented under
                    // the allocation lock before the throwable is rethrown, so the dispatcher's
                    // count no longer includes this worker.
                    LimitedDispatcher limited = (LimitedDispatcher) target;
                    synchronized (limited.workerAllocationLock) {
                        LimitedDispatcher.runningWorkers.decrementAndGet(limited);
                    }
                    throw e;
                }
            // Task RuntimeExceptions are handled inside drainQueue. An Error instead resets the
            // executor state to 1, which toString shows as IDLE, under the queue lock, and is then
            // rethrown.
            case 4: try { drainQueue(); } catch (Error e) { synchronized (((SequentialExecutor) target).queue) { ((SequentialExecutor) target).workerRunningState = 1; } throw e; } return;
            case 5: // pick a manufacturer-specific helper for this device
                Context context = (Context) payload;
                iilLli1li1l_2 manager = (iilLli1li1l_2) ((iilLli1li1l_2) target).i1iL1ILlll1lL;
                // The upper-cased manufacturer picks a branch. ASUS, HUAWEI and ZTE build the
                // vendor handler with different codes and pass it the manager. OPPO and ONEPLUS
                // configure an IliiL1LliI1i helper instead and return early.
                try { String vendor = Build.MANUFACTURER; com.facebook.applinks.i1iL1ILlll1lL_2 vendorHandler; if ("ASUS".equals(vendor.toUpperCase().toUpperCase())) { vendorHandler = new com.facebook.applinks.i1iL1ILlll1lL_2(context, 14); }
                else if ("HUAWEI".equals(vendor.toUpperCase().toUpperCase())) { vendorHandler = new com.facebook.applinks.i1iL1ILlll1lL_2(context, 17); }
                else if ("OPPO".equals(vendor.toUpperCase().toUpperCase())) { com.google.firebase.messaging.IliiL1LliI1i serviceHelper = new com.google.firebase.messaging.IliiL1LliI1i(12, false); serviceHelper.iIlIi1LIli = new com.dravavo.z.i1lLLiILI(serviceHelper, 3); serviceHelper.IiLlLiL = context; serviceHelper.IILiiIiLIi1i(manager); return; }
                else if ("ONEPLUS".equals(vendor.toUpperCase().toUpperCase())) { com.google.firebase.messaging.IliiL1LliI1i serviceHelper = new com.google.firebase.messaging.IliiL1LliI1i(11, false); serviceHelper.iIlIi1LIli = new com.dravavo.z.i1lLLiILI(serviceHelper, 2); serviceHelper.IiLlLiL = context; serviceHelper.IILiiIiLIi1i(manager); return; }
                else if ("ZTE".equals(vendor.toUpperCase().toUpperCase())) { vendorHandler = new com.facebook.applinks.i1iL1ILlll1lL_2(context, 16); }
                else { if (!"FERRMEOS".equals(vendor.toUpperCase().toUpperCase())) { String freemeLabel = iilLli1li1l_2.IIiLLLI1IIi11("ro.build.freeme.label"); if (!(!TextUtils.isEmpty(freemeLabel) && freemeLabel.equalsIgnoreCase("FREEMEOS")) && !"SSUI".equals(vendor.toUpperCase().toUpperCase())) { String ssuiProduct = iilLli1li1l_2.IIiLLLI1IIi11("ro.ssui.product"); if (TextUtils.isEmpty(ssuiProduct) || ssuiProduct.equalsIgnoreCase("unknown")) return; } } vendorHandler = new com.facebook.applinks.i1iL1ILlll1lL_2(context, 16); }
                // Exceptions anywhere in this branch are swallowed, so the task ends silently.
                vendorHandler.iLlll1lIIL(manager); } catch (Exception e2) {}
                return;
            // Unlike type 9, the view is held strongly here and is not checked for null before
            // loading the target string as a URL.
            case 6: ((WebView) payload).loadUrl((String) target); return;
            // Does nothing when requestWrapper.iilLiILi is null. Otherwise that handler receives
            // the AlxRequestBean payload and the wrapper's IlLL11iiiIlLL.
            case 7: iILlLlLIiLI1I_2 requestWrapper = (iILlLlLIiLI1I_2) target; com.dravavo.core.IILiiIiLIi1i_2 requestHandler = requestWrapper.iilLiILi; if (requestHandler != null) requestHandler.i1i1I11iii1((AlxRequestBean) payload, requestWrapper.IlLL11iiiIlLL); return;
            case 8: { // download an image and report the outcome
                // An ok response with a non-empty message reports true with that message. An ok
                // response with an empty message, a non-ok response or a null response each report
                // false with a message. i1iL1ILlll1lL is then called for the URL on every path,
                // including the exception path.
                iLI11L111 manager2 = (iLI11L111) target; String imageUrl = (String) payload; try { com.dravavo.z.iLlll1lIIL_2.II1IlLi1iL(AlxLogLevel.MARK, "ImageDownloadManager", imageUrl); AlxHttpMethod httpMethod = AlxHttpMethod.GET; String md5Key = Ii1lI1iLlL_2.i1iL1ILlll1lL; IiILLi11i_2 requestParams = new IiILLi11i_2(); requestParams.IiLlLiL = true; requestParams.iIlIi1LIli = httpMethod.getValue(); requestParams.Iililli1lI = imageUrl; requestParams.ILIlLiLl1I = null; requestParams.I1iIIilLII1ii = null; requestParams.I1IIilIii1l = null; requestParams.IiiiiI1li = md5Key; if (httpMethod != null) requestParams.iIlIi1LIli = httpMethod.getValue(); iIl11AlbeVia_2 httpClient = new iIl11AlbeVia_2(requestParams, null); AlxHttpResponse responseObj = httpClient.iLlll1lIIL(); if (responseObj != null) { if (responseObj.isOk()) { if (TextUtils.isEmpty(responseObj.getResponseMsg())) iLI11L111.IIILLlIi1IilI(manager2, imageUrl, false, "download cache path is null"); else iLI11L111.IIILLlIi1IilI(manager2, imageUrl, true, responseObj.getResponseMsg()); } else iLI11L111.IIILLlIi1IilI(manager2, imageUrl, false, responseObj.getResponseMsg()); } else iLI11L111.IIILLlIi1IilI(manager2, imageUrl, false, "http response is null object"); iLI11L111.i1iL1ILlll1lL(manager2, imageUrl); } catch (Exception e3) { iLI11L111.IIILLlIi1IilI((iLI11L111) target, imageUrl, false, e3.getMessage()); iLI11L111.i1iL1ILlll1lL((iLI11L111) target, imageUrl); } return; }
            // Any Exception from loadUrl is logged rather than thrown.
            case 9: try { WebView webView = (WebView) ((WeakReference) payload).get(); if (webView == null) { com.dravavo.z.iLlll1lIIL_2.iilLiILi(AlxLogLevel.MARK, "ILIi1L11I1l", "Failed to evaluate script. WebView is null"); } else webView.loadUrl((String) target); } catch (Exception e) { AlxLogLevel logLevel = AlxLogLevel.DATA; com.dravavo.z.iLlll1lIIL_2.IIILLlIi1IilI("ILIi1L11I1l", e); } return;
            // The payload must be an Activity, which is passed to the ShowTask's ad.
            case 10: ((ShowTask) target).ad.show((Activity) payload); return;
            // A non-empty signal map is sent as JSON text. With an empty map, a null error reports
            // success with an empty string and a non-null error reports failure, so exactly one
            // callback runs.
            case 11: SignalsListener callback = (SignalsListener) payload; CategoryPageScreen collector = (CategoryPageScreen) target; HashMap signals = (HashMap) collector.first; if (signals.size() > 0) { callback.onSignalsCollected(new JSONObject(signals).toString()); } else { String error = (String) collector.second; if (error == null) callback.onSignalsCollected(""); else callback.onSignalsCollectionFailed(error); } return;
            // Every taskType not matched above lands here and resumes the target continuation with
            // Unit without dispatching, passing the payload as the dispatcher.
            default: ((CancellableContinuation) target).resumeUndispatched((CoroutineDispatcher) payload, Unit.INSTANCE); return;
        }
    }

    /**
     * The flag argument is not stored, so dismiss stays false for runners built this way.
     */
    public TaskRunner(Object target, Object payload, boolean flag, int type) {
        this.taskType = type; this.target = target; this.payload = payload;
    }

    /**
     * Payload starts null here and is set by drainQueue to each task while it runs.
     */
    public TaskRunner(SequentialExecutor executor) {
        taskType = 4; target = executor;
    }

    public TaskRunner(SwipeDismissBehavior behavior, View view, boolean flag) {
        taskType = 1; target = behavior; payload = view; dismiss = flag;
    }

    /**
     * The first pass claims the worker by setting state 4 and incrementing workerRunCount, or
     * exits at once if the state is already 4. Each task is polled under the queue lock but run
     * outside it. An empty poll sets state 1 and ends the loop, and a task's RuntimeException is
     * logged and the loop continues.
     */
    public void drainQueue() {
        boolean hasSetRunning = false;
        boolean interrupted = false;
        try {
            while (true) {
                synchronized (((SequentialExecutor) target).queue) {
                    SequentialExecutor executor = (SequentialExecutor) target;
                    if (!hasSetRunning) {
                        // another worker is already draining the queue
                        if (executor.workerRunningState == 4) {
                            break;
                        }
                        executor.workerRunCount++;
                        executor.workerRunningState = 4;
                        hasSetRunning = true;
                    }
                    payload = (Runnable) executor.queue.poll();
                    if (payload == null) {
                        executor.workerRunningState = 1;
                        break;
                    }
                }
                // Clearing the interrupt flag before each task keeps an interrupt left by one task
                // from reaching the next.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) payload).run();
                } catch (RuntimeException e) {
                    SequentialExecutor.log.log(Level.SEVERE, "Exception while executing runnable " + payload, e);
                } finally {
                    // Clearing payload lets toString show the executor state rather than a
                    // finished task.
                    payload = null;
                }
            }
        } finally {
            // restore an interrupt that was cleared while running tasks
            if (interrupted) Thread.currentThread().interrupt();
        }
    }

    @Override
    public String toString() {
        switch (taskType) {
            // Builds a BannerWrapper titled with this class's simple name, appends a
            // CategoryPageScreen whose first is the target callback, and returns the wrapper's
            // text.
            case 0: BannerWrapper wrapper = new BannerWrapper(TaskRunner.class.getSimpleName(), 3); Continuation2 holder = (Continuation2) target; CategoryPageScreen simpleStringHolder = new CategoryPageScreen(); ((CategoryPageScreen) wrapper.tail).second = simpleStringHolder; wrapper.tail = simpleStringHolder; simpleStringHolder.first = holder; return wrapper.toString();
            // Shows the running task when payload is set. Otherwise it maps the executor state: 1
            // is IDLE, 2 QUEUING, 3 QUEUED, 4 RUNNING, and any other value null.
            case 4: Runnable currentTask = (Runnable) payload; String statusText; if (currentTask != null) { statusText = "SequentialExecutorWorker{running=" + currentTask + "}"; } else { StringBuilder builder = new StringBuilder("SequentialExecutorWorker{state="); int state = ((SequentialExecutor) target).workerRunningState; String stateText = state != 1 ? (state != 2 ? (state != 3 ? (state != 4 ? "null" : "RUNNING") : "QUEUED") : "QUEUING") : "IDLE"; builder.append(stateText).append("}"); statusText = builder.toString(); } return statusText;
            default: return super.toString();
        }
    }
}
