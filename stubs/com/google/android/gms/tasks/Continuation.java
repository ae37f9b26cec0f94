// Stand-in for Google Play services Tasks (com.google.android.gms.tasks), which is not served here:
// work that runs after a task, whatever its outcome.
package com.google.android.gms.tasks;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
