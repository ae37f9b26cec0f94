/*
 * Observes a lifecycle and resumes a suspended coroutine with Unit when the owner reaches the
 * started state. Both kind branches do the same thing.
 */
package app.lifecycle;

import kotlin.Result;
import kotlinx.coroutines.CancellableContinuation;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;

public final class LifecycleResumeObserver implements DefaultLifecycleObserver {
    public final int $kind;
    public final CancellableContinuation<? super Unit> continuation;

    public LifecycleResumeObserver(CancellableContinuation<? super Unit> pendingContinuation, int i) {
        this.$kind = i;
        this.continuation = pendingContinuation;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStart(LifecycleOwner owner) {
        switch (this.$kind) {
            case 0:
                Result.Companion callbackContext = Result.Companion;
                // Passing Unit directly is a successful Result value. A cancelled continuation
                // ignores the resume, and resuming a continuation a second time throws
                // IllegalStateException.
                this.continuation.resumeWith(Unit.INSTANCE);
                break;
            default:
                Result.Companion callbackContext2 = Result.Companion;
                this.continuation.resumeWith(Unit.INSTANCE);
                break;
        }
    }
}
