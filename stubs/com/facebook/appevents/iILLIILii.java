// Stand-in for the Facebook SDK's app-events logger implementation (AppEventsLoggerImpl, R8 name
// com.facebook.appevents.iILLIILii), which can't be had here. Events are accepted and dropped:
// nothing leaves the device.
package com.facebook.appevents;

import android.os.Bundle;
import java.math.BigDecimal;
import java.util.Currency;

public final class iILLIILii {

    /** logEvent(eventName, parameters). */
    public void IlLL11iiiIlLL(Bundle parameters, String eventName) {
    }

    /** logEvent(eventName, valueToSum, parameters). */
    public void iilLiILi(String eventName, double valueToSum, Bundle parameters) {
    }

    /** logPurchase(amount, currency, parameters, isImplicitlyLogged, operationalData). */
    public void iLIIIIilI1ilI(BigDecimal purchaseAmount, Currency currency, Bundle parameters,
            boolean isImplicitlyLogged, Object operationalData) {
    }
}
