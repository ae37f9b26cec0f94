/*
 * Holds the suspended state of BillingGooglePlay.queryIAPDetails. On resume it stores the result,
 * sets the top bit of label and calls that method again with this same object.
 */
package app.billing;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.renleria.billingGooglePlay.BillingGooglePlay;
import kotlin.coroutines.Continuation;

public final class QueryIapDetailsContinuation extends ContinuationImpl {
    public final BillingGooglePlay billing;
    public Object result;
    public int label;

    public QueryIapDetailsContinuation(BillingGooglePlay billing, Continuation completion) {
        super(completion);
        this.billing = billing;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // 0x80000000 sets only the sign bit, so the state number in the lower bits of label is
        // kept.
        this.label |= 0x80000000;
        return billing.queryIAPDetails(this);
    }
}
