package app.billing2;

import java.util.List;

/**
 * The app side of billing. Called by BillingGooglePlay and app.billing.CallbackNotifyContinuation
 * (onQueryResponse(enabled, success, isSubscription, productIds), onPurchaseResponse(count, notify,
 * productIds, success)).
 */
public interface BillingCallback {

    void onQueryResponse(boolean enabled, boolean success, boolean isSubscription, List<String> productIds);

    void onPurchaseResponse(int count, boolean notify, List<String> productIds, boolean success);
}
