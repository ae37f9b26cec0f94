package app.startup3;

import app.flow.BooleanState;
import lazy.DispatcherFactory;
import lazy.LazyValue2;

public abstract class AppStore {
    public static long noPauseTime = -1L;
    public static final LazyValue2 stateHolder = DispatcherFactory.lazy(new StartupProviders(8));
    /**
     * Reads the lazy holder while AppStore is being initialized, so its provider runs on first use
     * of this class.
     */
    public static final BooleanState stateFlow = (BooleanState) AppStore.stateHolder.getValue();
    public static final DateChangedReceiver dateChangeReceiver = new DateChangedReceiver();
}
