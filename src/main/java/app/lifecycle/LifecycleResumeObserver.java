package app.lifecycle;

import app.continuations.PendingContinuation;
import lazy.ImageCallbackContext;
import lazy.LifecycleScope;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;

/**
 * Both kinds resume the held continuation with Unit on every onStart. No other lifecycle event is
 * handled.
 */
public final class LifecycleResumeObserver implements DefaultLifecycleObserver {
    public final int $kind;
    public final PendingContinuation continuation;

    public LifecycleResumeObserver(PendingContinuation pendingContinuation, int i) {
        this.$kind = i;
        this.continuation = pendingContinuation;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStart(LifecycleOwner owner) {
        switch (this.$kind) {
            case 0:
                ImageCallbackContext callbackContext = LifecycleScope.INSTANCE;
                this.continuation.resumeWith(Unit.INSTANCE);
                break;
            default:
                ImageCallbackContext callbackContext2 = LifecycleScope.INSTANCE;
                this.continuation.resumeWith(Unit.INSTANCE);
                break;
        }
    }
}
