// Stand-in for Google Play services Tasks (com.google.android.gms.tasks), which is not served here:
// a listener told when a task succeeds.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
