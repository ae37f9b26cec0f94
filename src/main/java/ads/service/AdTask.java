/*
 * Bundles several unrelated small jobs into one Runnable. The constructor stores an int type and
 * three untyped slots, and run() switches on the type, casting owner, payload and target to
 * whatever that branch expects. Some branches forward work to a queue, a dispatcher or a relay.
 * Others do the work inline: sending a session report and sleeping for a backoff delay, answering
 * an MRAID native call, waiting on a download already in progress, reading the advertising id, or
 * fetching app links under a crash guard. Each type must be paired with objects of the matching
 * classes, because a wrong pairing only fails as a ClassCastException inside run().
 */
package ads.service;

import actions.DispatchAction;
import dispatch.Dispatcher;
import handlers.AppLinkCompletionHandler;
import handlers.QueuedAction;
import reporting.ReportSender;
import reports.SessionReport;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import workers.WorkQueue;

import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.dravavo.core.IILiiIiLIi1i_2;
import com.dravavo.core.IIiILILL_2;
import com.dravavo.core.IiLlLiL_2;
import com.dravavo.core.Iililli1lI_2;
import com.dravavo.core.Il1LLLiiILiL1;
import com.dravavo.core.iL1IlIiI_2;
import com.dravavo.core.iLlll1lIIL_2;
import com.dravavo.core.iiIliILiIL_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.rixengine.api.AlxSdkInitCallback;
import com.rixengine.base.AlxLogLevel;
import com.rixengine.http.AlxHttpResponse;
import com.rixengine.http.download.AlxDownloadNotify;
import com.rixengine.widget.DravaVoWebView;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

// One runnable for several small jobs; the type picks which one run() performs.
public final class AdTask implements Runnable {
    /**
     * Selects the run() branch: 0 to 8 each have their own case, and any other value falls to the
     * default dispatcher branch.
     */
    public final int type;
    /**
     * Holds a different object per type: the ComponentName for 0, the WorkQueue for 1 and 2, the
     * SessionReport for 3, the native call for 4, the url for 5, the Context for 6 and 7, and the
     * Dispatcher for 8 and default.
     */
    public final Object owner;
    /**
     * Holds the IBinder for 0, the TaskCompletionSource for 3, the weakly held web view for 4, the
     * iL1IlIiI_2 for 5, the init callback (only tested for null) for 6, and the String for 7.
     */
    public final Object payload;
    /**
     * Holds the ServiceConnectionRelay for 0, the ReportSender for 3, the weakly held IIiILILL_2
     * for 4, the iiIliILiIL_2 for 5, the Handler for 6, and the AppLinkCompletionHandler for 7.
     */
    public final Object target;

    /**
     * Puts the Context into owner, which fits types 6 and 7. The order here is owner, payload,
     * target, which differs from the Object constructor at the end of the class, where target
     * comes first.
     */
    public AdTask(Context context, Object payload, Object target, int type) {
        this.type = type;
        this.owner = context;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Fixes the type at 4 and holds the web view and controller only weakly, so a queued task does
     * not keep them alive. If the view has been collected, run() skips everything; if only the
     * controller has, it skips just the completion call.
     */
    public AdTask(DravaVoWebView webView, IIiILILL_2 controller, Iililli1lI_2 call) {
        this.type = 4;
        this.payload = new WeakReference<>(webView);
        this.target = new WeakReference<>(controller);
        this.owner = call;
    }

    @Override
    public final void run() {
        int kind = this.type;
        // Reused per branch: in case 4 it holds the chosen MRAID action, and in case 6 the success
        // flag before that flag is copied into succeeded.
        int state = 1;
        // Stays 0 unless case 6 reads a non-empty id, which sets it to 1.
        int succeeded = 0;
        switch (kind) {
            case 0:
                ((ServiceConnectionRelay) this.target).relayConnected((ComponentName) this.owner, (IBinder) this.payload);
                return;
            // Types 1 and 2 only hand this task on to the WorkQueue, wrapped as QueuedAction code
            // 12 or code 13 respectively.
            case 1:
                ((WorkQueue) this.owner).post(new QueuedAction(this, 12));
                return;
            case 2:
                ((WorkQueue) this.owner).post(new QueuedAction(this, 13));
                return;
            case 3:
                {
                    // send the report, then back off before the next one
                    ReportSender sender = (ReportSender) this.target;
                    SessionReport report = (SessionReport) this.owner;
                    sender.sendReport(report, (TaskCompletionSource) this.payload);
                    ((AtomicInteger) sender.onDemandCounter.droppedCount).set(0);
                    // Base gap in milliseconds between reports at the sender's rate; for example,
                    // a ratePerMinute of 10 gives 6000 ms.
                    double interval = 60000.0 / sender.ratePerMinute;
                    // Scales the gap exponentially by calcStep() and caps it at 3,600,000 ms,
                    // which is one hour. For example, base 2 and step 3 give 8 × 6000 = 48000 ms.
                    // A rate of zero makes the gap infinite, and the cap then turns it into one
                    // hour as long as the power is positive.
                    double delay = Math.min(3.6E06, Math.pow(sender.base, sender.calcStep()) * interval);
                    Locale locale = Locale.US;
                    String.format(locale, "%.2f", delay / 1000.0);
                    String sessionId = report.sessionId;
                    Log.isLoggable("FirebaseCrashlytics", 3);
                    // Drops the fractional milliseconds; the whole delay is spent blocking
                    // whichever thread runs this task.
                    long sleepMillis = (long) delay;
                    try {
                        Thread.sleep(sleepMillis);
                    } catch (InterruptedException e) {}
                    return;
                }
            case 4:
                {
                    // run a native function requested by the MRAID script, then tell the script it is done
                    View view = (DravaVoWebView) ((WeakReference) this.payload).get();
                    // A collected view ends the branch without telling the script anything.
                    if (view != null) {
                        Iililli1lI_2 call = (Iililli1lI_2) this.owner;
                        // With no call object the action switch is skipped, but the script is
                        // still sent the completion call.
                        if (call != null) {
                            String url = call.Iililli1lI;
                            String function = call.IiiiiI1li;
                            // A null function name throws at hashCode(); the outer catch swallows
                            // it and control moves on to the completion call.
                            try {
                                iLlll1lIIL_2.i1iL1ILlll1lL(AlxLogLevel.MARK, "AlxMraidController",
                                        "js exec java function: ".concat(function));
                                // Each hash test only narrows the choice, and equals makes the
                                // final decision. "open" leaves state at its starting value of 1,
                                // which matches neither branch below, just like -1 for any other
                                // name.
                                int hashCode = function.hashCode();
                                if (hashCode != -1886160473) {
                                    if (hashCode != -1289167206) {
                                        if (hashCode != 3417674 || !function.equals("open")) {
                                            state = -1;
                                        }
                                    } else if (function.equals("expand")) {
                                        state = 0;
                                    } else {
                                        state = -1;
                                    }
                                } else if (function.equals("playVideo")) {
                                    state = 2;
                                } else {
                                    state = -1;
                                }
                                // Only expand and playVideo act. Both open a non-empty url only
                                // when it has an http or https scheme, checked
                                // case-insensitively.
                                if (state != 0) {
                                    if (state == 2) {
                                        Context context = view.getContext();
                                        if (!TextUtils.isEmpty(url) && context != null
                                                && (url.toLowerCase().startsWith("http://")
                                                        || url.toLowerCase().startsWith("https://"))) {
                                            com.dravavo.core.ILill1111LIIi.IIILLlIi1IilI(context, url);
                                        }
                                    }
                                } else {
                                    try {
                                        // This path has its own catch, so a failure while opening
                                        // is logged under AlxMraidController instead of reaching
                                        // the outer catch, as it would from the playVideo path.
                                        if (!TextUtils.isEmpty(url)) {
                                            String lowerUrl = url.toLowerCase();
                                            if (lowerUrl.startsWith("http://") || lowerUrl.startsWith("https://")) {
                                                Context context = view.getContext();
                                                if (!TextUtils.isEmpty(url) && context != null) {
                                                    com.dravavo.core.ILill1111LIIi.IIILLlIi1IilI(context, url);
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        AlxLogLevel level = AlxLogLevel.DATA;
                                        iLlll1lIIL_2.IIILLlIi1IilI("AlxMraidController", e);
                                    }
                                }
                            } catch (Exception e) {}
                        }
                        // Reached whenever the view still exists, even if the call was null or
                        // threw, so the script gets nativeCallComplete as long as the controller
                        // is still referenced.
                        IIiILILL_2 controller = (IIiILILL_2) ((WeakReference) this.target).get();
                        if (controller != null) {
                            controller.iilLiILi("mraid.nativeCallComplete();");
                        }
                    }
                    return;
                }
            case 5:
                {
                    // wait for the download already running for this url and hand on its response
                    String url = (String) this.owner;
                    // A fresh notify object for this url; the wait below ends on a notify on
                    // waitLock, on a spurious wakeup, or after 15 seconds.
                    AlxDownloadNotify notify = new AlxDownloadNotify();
                    notify.url = url;
                    AlxHttpResponse response;
                    outer: {
                        try {
                            Object waitLock;
                            waitLock = notify.waitLock;
                            // The notify is registered while waitLock is held, so a notify issued
                            // under the same lock cannot slip in between registering and waiting.
                            synchronized (waitLock) {
                                done: {
                                    String message;
                                    failed: {
                                        AlxLogLevel level;
                                        try {
                                            level = AlxLogLevel.MARK;
                                            iLlll1lIIL_2.II1IlLi1iL(level, "AlxDownloadManager", "wait-start");
                                            iiIliILiIL_2.IlLL11iiiIlLL(notify);
                                            // wait releases waitLock while blocked and takes it
                                            // back before returning, so the response check below
                                            // runs under the lock.
                                            notify.waitLock.wait(15000L);
                                        } catch (InterruptedException e) {
                                            iLlll1lIIL_2.iilLiILi(AlxLogLevel.MARK, "AlxDownloadManager",
                                                    "wait-timeout:" + e.getMessage());
                                            // An interruption yields code 1018 with the interrupt
                                            // message, which is applied by the shared
                                            // setResponseMsg step after the failed block.
                                            response = new AlxHttpResponse();
                                            response.setResponseCode(1018);
                                            message = e.getMessage();
                                            break failed;
                                        } catch (Throwable e) {
                                            iLlll1lIIL_2.iilLiILi(AlxLogLevel.MARK, "AlxDownloadManager",
                                                    "wait-error:" + e.getMessage());
                                            // Any other error also yields 1018, but it sets its
                                            // message here and jumps past that shared step to the
                                            // hand-off.
                                            response = new AlxHttpResponse();
                                            response.setResponseCode(1018);
                                            response.setResponseMsg(e.getMessage());
                                            break outer;
                                        }
                                        // A filled response is passed on unchanged and skips the
                                        // message step.
                                        if (notify.response != null) {
                                            iLlll1lIIL_2.II1IlLi1iL(level, "AlxDownloadManager", "wait-end");
                                            response = notify.response;
                                            break done;
                                        }
                                        // Timing out, or waking without a response, yields code
                                        // 1105 with the repeated-download message.
                                        iLlll1lIIL_2.II1IlLi1iL(level, "AlxDownloadManager", "wait-end-empty");
                                        response = new AlxHttpResponse();
                                        response.setResponseCode(1105);
                                        message = "The url is being downloaded, please don't download it repeatedly.";
                                    }
                                    response.setResponseMsg(message);
                                }
                            }
                        } catch (Throwable e) {
                            iLlll1lIIL_2.iilLiILi(AlxLogLevel.MARK, "AlxDownloadManager",
                                    "wait-error2:" + e.getMessage());
                            response = new AlxHttpResponse();
                            response.setResponseCode(1018);
                            response.setResponseMsg(e.getMessage());
                        }
                    }
                    // Every path arrives here with a non-null response, which is handed together
                    // with target and payload to i1iL1ILlll1lL.
                    iiIliILiIL_2.i1iL1ILlll1lL((iiIliILiIL_2) this.target, response, (iL1IlIiI_2) this.payload);
                    return;
                }
            case 6:
                {
                    // read the advertising id, falling back to the all-zero id, and report the result
                    Context context = (Context) this.owner;
                    String message;
                    try {
                        // Assigns the id read to the static field and passes that same raw value
                        // under the GAID key before any fallback, so an empty read is recorded as
                        // empty.
                        IILiiIiLIi1i_2.I1iIIilLII1ii(context, "GAID",
                                Il1LLLiiILiL1.iLIIL1IiL1i = (String) IILiiIiLIi1i_2.iLIIL1IiL1i(context).i1iL1ILlll1lL);
                        if (TextUtils.isEmpty(Il1LLLiiILiL1.iLIIL1IiL1i)) {
                            // Setting state to 0 here makes succeeded false even though nothing
                            // threw; the message then reports the empty id.
                            Il1LLLiiILiL1.iLIIL1IiL1i = "00000000-0000-0000-0000-000000000000";
                            message = "gaid is empty";
                            state = 0;
                        } else {
                            message = "success";
                        }
                        iLlll1lIIL_2.iilLiILi(AlxLogLevel.MARK, "DravaVoNetwork", "GAID:" + Il1LLLiiILiL1.iLIIL1IiL1i);
                        succeeded = state;
                    } catch (Exception e) {
                        // On error succeeded stays 0, the static field gets the all-zero string,
                        // and an empty value is passed under GAID.
                        message = androidx.media3.exoplayer.hls.iilLiILi_2.iLIIIIilI1ilI(e,
                                new StringBuilder("Gaid failed,init error:"));
                        Il1LLLiiILiL1.iLIIL1IiL1i = "00000000-0000-0000-0000-000000000000";
                        IILiiIiLIi1i_2.I1iIIilLII1ii(context, "GAID", "");
                        iLlll1lIIL_2.II1IlLi1iL(AlxLogLevel.ERROR, "DravaVoNetwork", "GAID error:" + e.getMessage());
                    }
                    // The callback object is only tested for null. The result goes to a new
                    // IiLlLiL_2, carrying this task, the success flag and the message, which is
                    // posted to the Handler in target.
                    if ((AlxSdkInitCallback) this.payload != null) {
                        ((Handler) this.target).post(new IiLlLiL_2(this, succeeded != 0, message));
                    }
                    return;
                }
            case 7:
                // Skipped entirely once CrashShieldHandler has flagged this object. Any throwable
                // from the app link call goes to handleThrowable instead of propagating.
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    try {
                        com.facebook.applinks.i1iL1ILlll1lL_2.IIiLLLI1IIi11((Context) this.owner, (String) this.payload,
                                (AppLinkCompletionHandler) this.target);
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, this);
                    }
                }
                return;
            // Type 8 and any unlisted type both go to the Dispatcher in owner; they differ only in
            // the DispatchAction code, 0 or 1.
            case 8:
                ((Dispatcher) this.owner).enqueue(new DispatchAction(this, 0));
                return;
            default:
                ((Dispatcher) this.owner).enqueue(new DispatchAction(this, 1));
                return;
        }
    }

    /**
     * Takes target first, then owner and payload, unlike the Context constructor. It suits types
     * whose slots are not a Context, such as 0, 3 and 5.
     */
    public AdTask(Object target, Object owner, Object payload, int type) {
        this.type = type;
        this.target = target;
        this.owner = owner;
        this.payload = payload;
    }
}
