// Stand-in for Google Play services Tasks (com.google.android.gms.tasks), which is not served here:
// work that runs after a task succeeds.
package com.google.android.gms.tasks;

public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
