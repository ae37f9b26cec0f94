package app.billing2;

import kotlinx.coroutines.flow.MutableSharedFlow;
import app.startup3.ProviderLambda;

import kotlin.LazyKt;
import kotlin.Lazy;

import java.util.LinkedHashMap;

public abstract class BillingSettings {

    public static final Lazy sessionLazy = LazyKt.lazy(new ProviderLambda(11));

    public static final LinkedHashMap<String, BillingIAPs> cache = new LinkedHashMap<>();

    public static final LinkedHashMap<String, BillingSubs> pending = new LinkedHashMap<>();

    public static final Lazy productsLazy = LazyKt.lazy(new ProviderLambda(13));

    public static final Lazy settingsLazy = LazyKt.lazy(new ProviderLambda(12));

    public static final Lazy reporterLazy = LazyKt.lazy(new ProviderLambda(14));

    /**
     * The billing module, loaded by name on first use; null when it is not in the build.
     */
    public static BillingProvider app() {
        return (BillingProvider) sessionLazy.getValue();
    }

    /**
     * Updates the static flag first, then pushes the same value into the state held by
     * settingsLazy, which must be a MutableSharedFlow.
     */
    public static void setEnabled(boolean value) {
        BillingSettings.enabled = value;

        ((MutableSharedFlow) settingsLazy.getValue()).tryEmit(value);
    }

    /**
     * Stays false until setEnabled is first called.
     */
    public static boolean enabled;

    /**
     * The product lists' flows as ProductCacheContinuation sets them (tracker: the IAP map,
     * productsLazy; reporter: the subscription map, reporterLazy), each set emitting the map the way
     * BillingGooglePlay.init does.
     */
    public static final FlowValue tracker = new FlowValue(productsLazy);

    public static final FlowValue reporter = new FlowValue(reporterLazy);

    public static final class FlowValue {
        private final Lazy flow;

        FlowValue(Lazy flow) {
            this.flow = flow;
        }

        public void setValue(Object value) {
            ((MutableSharedFlow) flow.getValue()).tryEmit(value);
        }
    }
}
