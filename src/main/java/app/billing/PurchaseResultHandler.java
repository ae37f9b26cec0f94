/*
 * Routes two Play Billing listener callbacks back to BillingGooglePlay's static handlers, carrying
 * the purchase, the billing instance and the flag captured when the request was made. An
 * acknowledge response goes to acknowledgeSubscriptionCallback and a consume response goes to
 * consumeIAPsCallback, each with the same three captured values plus the BillingResult.
 */
package app.billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.renleria.billingGooglePlay.BillingGooglePlay;

public final class PurchaseResultHandler implements ConsumeResponseListener, AcknowledgePurchaseResponseListener {
    public final BillingGooglePlay billing;
    public final Purchase purchase;
    public final boolean restoreFlag;

    public PurchaseResultHandler(Purchase purchase, BillingGooglePlay billing, boolean restoreFlag) {
        this.purchase = purchase;
        this.billing = billing;
        this.restoreFlag = restoreFlag;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        Purchase purchase = this.purchase;
        boolean restoreFlag = this.restoreFlag;
        BillingGooglePlay.acknowledgeSubscriptionCallback(billing, purchase, restoreFlag, billingResult);
    }

    /**
     * The string is the purchase token Play Billing reports for the consume. consumeIAPsCallback
     * takes the purchase before the billing instance, the reverse of the acknowledge handler's
     * order.
     */
    @Override
    public void onConsumeResponse(BillingResult billingResult, String str) {
        BillingGooglePlay billing = this.billing;
        boolean restoreFlag = this.restoreFlag;
        BillingGooglePlay.consumeIAPsCallback(purchase, billing, restoreFlag, billingResult, str);
    }

    /**
     * Sets the same fields as the other constructor with its first two arguments swapped, so
     * either order yields an identical handler.
     */
    public PurchaseResultHandler(BillingGooglePlay billing, Purchase purchase, boolean restoreFlag) {
        this.billing = billing;
        this.purchase = purchase;
        this.restoreFlag = restoreFlag;
    }
}
