package app.billing2;

import app.flow.MutableStateWrapper;
import app.startup3.ProviderLambda;

import lazy.DispatcherFactory;
import lazy.LazyValue2;

import java.util.LinkedHashMap;

public abstract class BillingSettings {

    public static final LazyValue2 sessionLazy = DispatcherFactory.create(new ProviderLambda(11));

    public static final LinkedHashMap stateMap = new LinkedHashMap<>();

    public static final LinkedHashMap onStateChangedListeners = new LinkedHashMap<>();

    public static final LazyValue2 productsLazy = DispatcherFactory.create(new ProviderLambda(13));

    public static final LazyValue2 settingsLazy = DispatcherFactory.create(new ProviderLambda(12));

    public static final LazyValue2 reporterLazy = DispatcherFactory.create(new ProviderLambda(14));

    /**
     * Updates the static flag first, then pushes the same value into the state held by
     * settingsLazy, which must be a MutableStateWrapper.
     */
    public static void setEnabled(boolean value) {
        BillingSettings.enabled = value;

        ((MutableStateWrapper) settingsLazy.getValue()).setValue(value);
    }

    /**
     * Stays false until setEnabled is first called.
     */
    public static boolean enabled;
}
