// Stand-in for Google Play services Tasks (com.google.android.gms.tasks), which is not served here:
// a listener told when a task completes.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
