/*
 * Wraps one of two static location lookups on r as a FunctionWithThrowable. Each call passes the
 * stored source together with the input LocationManager.
 */
package app.location;

import android.location.LocationManager;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.location.impl.r;

public final class LocationApplyFunction implements FunctionWithThrowable {

    public final r source;
    public final int kind;

    public LocationApplyFunction(r source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    // kind selects which of the two location lookups runs.
    @Override
    public Object apply(Object input) {
        // Kind 0 calls r.b. Kind 1 and every other value fall through to r.a, so an unknown kind
        // still runs a lookup. A non-null input that is not a LocationManager fails the cast with
        // ClassCastException.
        switch (kind) {
            case 0:
                return r.b(this.source, (LocationManager) input);
            case 1:
            default:
                return r.a(this.source, (LocationManager) input);
        }
    }
}
