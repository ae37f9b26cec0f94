// Stand-in for the Facebook SDK's app-events logger implementation
// (com.facebook.appevents.AppEventsLoggerImpl, facebook-core), which can't be had here. Events are
// accepted and dropped: nothing leaves the device.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import com.facebook.AccessToken;
import java.math.BigDecimal;
import java.util.Currency;

public final class AppEventsLoggerImpl {

    public AppEventsLoggerImpl() {
    }

    public AppEventsLoggerImpl(Context context, String applicationId, AccessToken accessToken) {
    }

    public void logEvent(String eventName, Bundle parameters) {
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
    }

    /** The SDK after 17.0.0 also takes the purchase's operational data. */
    public void logPurchase(BigDecimal purchaseAmount, Currency currency, Bundle parameters,
            boolean isImplicitlyLogged, OperationalData operationalData) {
    }

    public void logEventImplicitly(String eventName, Double valueToSum, Bundle parameters) {
    }
}
