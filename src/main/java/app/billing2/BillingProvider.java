/*
 * Billing backend contract: init takes a Context and result callback; others query, launch a
 * purchase or destroy.
 */
package app.billing2;

import android.app.Activity;
import android.content.Context;

public interface BillingProvider {

    void init(Context context, BillingCallback callback);

    void destroy();

    void queryProducts();

    void queryBillingStatus(boolean invalidate);

    void launchBilling(Activity activity, String productId, BillingProductType productType);
}
