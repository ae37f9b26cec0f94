/*
 * Holds the suspended state of BillingConnector.connectBillingClient. Each resume stores the
 * incoming result, sets the top bit of coroutineFlags and calls that function again with null and
 * this same object.
 */
package app.billing;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.touch.TouchTracker;

import com.android.billingclient.api.BillingClient;
import kotlin.coroutines.Continuation;

public final class ConnectBillingContinuation extends ContinuationImpl {
    public BillingClient billingClient;
    public TouchTracker.BillingConnectionHolder holder;
    public Object result;
    public int label;
    public int coroutineFlags;

    public ConnectBillingContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Integer.MIN_VALUE sets only the sign bit, so any lower bits already in the flags are
        // kept.
        this.coroutineFlags |= Integer.MIN_VALUE;
        return BillingConnector.connectBillingClient(null, this);
    }
}
