/*
 * Holds process-wide channel objects, each built on first access by a ProviderFactory with its own
 * numeric id, plus a mutable enabled flag and a load timestamp. Each accessor reads its lazy and
 * casts the result to the expected type.
 */
package app.channel2;

import app.env.AppInfo;
import app.env.InstallInfo;
import app.journey.ProviderFactory;
import app.storage.KeyValueStore;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class ChannelRegistry {

    public static long lastLoadMillis;
    public static final Lazy channelLazy;
    public static final MutableStateFlow enabledState;
    public static final Lazy stateLazy;
    public static final Lazy infoLazy;
    public static final Lazy infoHolderLazy;

    static {
        // LazyKt.lazy defaults to synchronized mode, so each factory runs at most once even when
        // threads race on the first getValue.
        channelLazy = LazyKt.lazy(new ProviderFactory(9));
        // Starts enabled; observers of this StateFlow see TRUE until something sets it otherwise.
        enabledState = StateFlowKt.MutableStateFlow(Boolean.TRUE);
        stateLazy = LazyKt.lazy(new ProviderFactory(10));
        infoLazy = LazyKt.lazy(new ProviderFactory(11));
        infoHolderLazy = LazyKt.lazy(new ProviderFactory(12));
    }

    /**
     * The first call builds the value, and later calls return the same cached object. A factory
     * yielding another type fails here with ClassCastException.
     */
    public static KeyValueStore channelHolder() {
        return (KeyValueStore) channelLazy.getValue();
    }

    public static InstallInfo stateHolder() {
        return (InstallInfo) infoLazy.getValue();
    }

    public static ChannelInfo channelInfo() {
        return (ChannelInfo) infoHolderLazy.getValue();
    }

    public static AppInfo appInfo() {
        return (AppInfo) stateLazy.getValue();
    }
}
