/*
 * Wraps a Kotlin Function0 as a Runnable and, on each run, uses the fixed kind code to choose how
 * the function is started. Some kinds invoke it directly on the calling thread. Others pass it to
 * DefaultTaskExecutor, ThreadUtil, f0 or UiThreadHandler. Nothing changes after construction, so
 * one instance can be posted and run again with the same routing.
 */
package dispatch;

import android.os.Handler;
import android.os.Trace;

import androidx.compose.ui.Actual_androidKt;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.viewinterop.AndroidViewHolder;

import com.inmobi.media.f0;
import com.vungle.ads.internal.util.ThreadUtil;
import com.yandex.div.histogram.DefaultTaskExecutor;
import com.yandex.div.internal.util.UiThreadHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A {@link Runnable} implementation which delegates its {@link Runnable#run()} method to a
 * function; {@code kind} selects how the function is dispatched.
 */
public final class FunctionRunnable implements Runnable {

    /**
     * Routing code read by run(); kinds 0 to 11 have their own case, and any other value,
     * including negatives, takes the default branch.
     */
    public final int kind;
    /**
     * The function to start; run() hands this same object to whichever route the kind selects.
     */
    public final Function0 action;

    public FunctionRunnable(int kind, Function0 function0) {
        this.kind = kind;
        action = function0;
    }

    @Override
    public final void run() {

        switch (this.kind) {

            case 0:
                // The function is passed on through DefaultTaskExecutor.i1lLLiILI instead of being
                // invoked here.
                DefaultTaskExecutor.i1lLLiILI(action);
                return;
            case 1:
                {
                    // static field read; its value is unused
                    Handler mainHandler = Actual_androidKt.handler;
                    action.invoke();
                    return;
                }
            case 2:
                {
                    // static field read; its value is unused
                    Class ownerClass = AndroidComposeView.systemPropertiesClass;
                    // Opens a systrace section named "AndroidOwner:outOfFrameExecutor" so the
                    // invocation shows up in platform traces.
                    Trace.beginSection("AndroidOwner:outOfFrameExecutor");
                    try {
                        action.invoke();
                    } finally {
                        // Sits in finally so the section is closed on this thread even if the
                        // action throws; otherwise beginSection and endSection would fall out of
                        // pairing.
                        Trace.endSection();
                    }
                    return;
                }
            // Kinds 3, 5, 6 and 7 behave identically: a plain synchronous call on the current
            // thread.
            case 3:
                action.invoke();
                return;
            case 4:
                {
                    // static field read; its value is unused
                    Function1 callback = AndroidViewHolder.OnCommitAffectingUpdate;
                    action.invoke();
                    return;
                }
            case 5:
                action.invoke();
                return;
            case 6:
                action.invoke();
                return;
            case 7:
                action.invoke();
                return;
            case 8:
                // Kinds 8 and 9 go to two different ThreadUtil entry points.
                ThreadUtil.i1iL1ILlll1lL(action);
                return;
            case 9:
                ThreadUtil.i1lLLiILI(action);
                return;
            case 10:
                // Kinds 10 and 11 go to f0.b and f0.a respectively.
                f0.b(action);
                return;
            case 11:
                f0.a(action);
                return;
            default:
                // Reached by kind 12 and above as well as by negative kinds.
                UiThreadHandler.i1lLLiILI(action);
        }

    }

}
