// Stand-in for Google Play services Tasks (com.google.android.gms.tasks), which is not served here:
// the one Task implementation the stand-ins hand out.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

final class TaskImpl<TResult> extends Task<TResult> {

    private boolean complete;
    private TResult result;
    private Exception exception;
    private final List<OnCompleteListener<TResult>> listeners = new ArrayList<>();

    boolean complete(TResult value, Exception e) {
        List<OnCompleteListener<TResult>> toRun;
        synchronized (this) {
            if (complete) return false;
            complete = true;
            result = value;
            exception = e;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnCompleteListener<TResult> l : toRun) l.onComplete(this);
        return true;
    }

    @Override
    public synchronized boolean isComplete() {
        return complete;
    }

    @Override
    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    @Override
    public synchronized TResult getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    @Override
    public synchronized <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
        if (exceptionType.isInstance(exception)) throw exceptionType.cast(exception);
        return getResult();
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    @Override
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.onComplete(this);
        return this;
    }

    @Override
    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return addOnCompleteListener(t -> {
            if (!t.isSuccessful()) listener.onFailure(t.getException());
        });
    }

    @Override
    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return addOnCompleteListener(t -> {
            if (t.isSuccessful()) listener.onSuccess(t.getResult());
        });
    }

    @Override
    public <R> Task<R> continueWith(Executor executor, Continuation<TResult, R> continuation) {
        TaskImpl<R> next = new TaskImpl<>();
        addOnCompleteListener(t -> executor.execute(() -> {
            try {
                next.complete(continuation.then(t), null);
            } catch (Exception e) {
                next.complete(null, e);
            }
        }));
        return next;
    }

    @Override
    public <R> Task<R> continueWithTask(Executor executor, Continuation<TResult, Task<R>> continuation) {
        TaskImpl<R> next = new TaskImpl<>();
        addOnCompleteListener(t -> executor.execute(() -> {
            try {
                forward(continuation.then(t), next);
            } catch (Exception e) {
                next.complete(null, e);
            }
        }));
        return next;
    }

    private static <R> void forward(Task<R> from, TaskImpl<R> to) {
        if (from == null) {
            to.complete(null, new NullPointerException("Continuation returned null"));
            return;
        }
        from.addOnCompleteListener(t -> to.complete(t.isSuccessful() ? t.getResult() : null, t.getException()));
    }
}
