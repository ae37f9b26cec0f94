package app.channel2;

import app.flow.BooleanStateKt;
import app.flow.JourneyMutableState;
import app.journey.IndexedSupplier;
import app.storage.KeyValueStore;
import lazy.DispatcherFactory;
import lazy.LazyValue2;

/**
 * Holds process-wide lazily created values and a shared enabled flag; all are set up once in the
 * static initializer.
 */
public abstract class ChannelRegistry {

    public static long lastLoadMillis;
    public static final LazyValue2 channelLazy;
    public static final JourneyMutableState enabledState;
    public static final LazyValue2 stateLazy;
    public static final LazyValue2 infoLazy;
    public static final LazyValue2 infoHolderLazy;

    static {
        channelLazy = DispatcherFactory.createLazy(new IndexedSupplier(9));
        // The enabled flag starts as true.
        enabledState = BooleanStateKt.mutableStateOf(Boolean.TRUE);
        stateLazy = DispatcherFactory.createLazy(new IndexedSupplier(10));
        infoLazy = DispatcherFactory.createLazy(new IndexedSupplier(11));
        infoHolderLazy = DispatcherFactory.createLazy(new IndexedSupplier(12));
    }

    /**
     * Each getter creates its lazy value on first use, then casts it; a mismatched type throws
     * ClassCastException here.
     */
    public static KeyValueStore getKeyValueStore() {
        return (KeyValueStore) channelLazy.getValue();
    }

    public static BannerWrapper getBannerWrapper() {
        return (BannerWrapper) infoLazy.getValue();
    }

    public static ChannelInfo getChannelInfo() {
        return (ChannelInfo) infoHolderLazy.getValue();
    }

    public static ConditionType getConditionType() {
        return (ConditionType) stateLazy.getValue();
    }
}
