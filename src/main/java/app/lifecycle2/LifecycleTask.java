/*
 * Ties a coroutine job to an Android lifecycle: start registers the task as an observer,
 * runSuspend waits until the lifecycle is at least started, and complete unregisters it. If the
 * lifecycle is destroyed while the task is registered, onDestroy cancels the job.
 */
package app.lifecycle2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coil3.util.LifecyclesKt;
import kotlinx.coroutines.Job;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;

public final class LifecycleTask implements SuspendAction, DefaultLifecycleObserver {

    public final int mode;

    public final Lifecycle lifecycle;

    public final Job job;

    public LifecycleTask(Lifecycle lifecycle, Job job, int i) {
        this.mode = i;
        this.lifecycle = lifecycle;
        this.job = job;
    }

    @Override
    public final void complete() {
        this.lifecycle.removeObserver(this);
    }

    @Override
    public final Object runSuspend(Continuation continuation) {
        Object objWhenStarted = LifecyclesKt.awaitStarted(this.lifecycle, continuation);
        return objWhenStarted == CoroutineSingletons.COROUTINE_SUSPENDED ? objWhenStarted : Unit.INSTANCE;
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        switch (this.mode) {
            case 0:
                this.job.cancel(null);
                break;
            default:
                this.job.cancel(null);
                break;
        }
    }

    @Override
    public final void start() {
        this.lifecycle.addObserver(this);
    }
}
