/*
 * Holds process-wide state: a pause time that starts at -1, one shared DateChangedReceiver, and a
 * state flow whose lazy holder is resolved by stateFlow as soon as the class loads.
 */
package app.startup3;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.LazyKt;
import kotlin.Lazy;

public abstract class AppStore {
    public static long noPauseTime = -1L;
    public static final Lazy stateHolder = LazyKt.lazy(new ProviderLambda(8));
    public static final MutableStateFlow stateFlow = (MutableStateFlow) AppStore.stateHolder.getValue();
    public static final DateChangedReceiver dateChangeReceiver = new DateChangedReceiver();
}
