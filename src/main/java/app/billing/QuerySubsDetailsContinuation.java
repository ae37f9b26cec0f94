package app.billing;

import app.coroutine.ContinuationBase;
import app.coroutine.ContinuationImpls;

import com.renleria.billingGooglePlay.BillingGooglePlay;

public final class QuerySubsDetailsContinuation extends ContinuationImpls.BaseContinuation {
    public final BillingGooglePlay billing;
    public Object result;
    public int label;

    public QuerySubsDetailsContinuation(BillingGooglePlay billing, ContinuationBase.Continuation2<?> completion) {
        super(completion);
        this.billing = billing;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit so querySubsDetails, re-entered with this same object, can tell a
        // resume from a first call.
        this.label |= 0x80000000;
        return billing.querySubsDetails(this);
    }
}
