/*
 * Adapts a DerivedFlow to the Flow interface. Each downstream collector is wrapped in a DragRecord
 * before the upstream flow is collected. mode selects the DragRecord variant: 2 for mode 0 and 4
 * for any other value.
 */
package app.banner.action;

import app.flow.GiftFlow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.flow.DerivedFlow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.Flow;
import app.image2.DragRecord;

import kotlin.Unit;

public final class IndexedFlow implements Flow {

    public final int mode;
    public final DerivedFlow flow;

    public IndexedFlow(DerivedFlow flow, int mode) {
        this.mode = mode;
        this.flow = flow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.mode) {
            case 0:
                DragRecord firstWrapper = new DragRecord(collector, 2);
                Object result = this.flow.collect(firstWrapper, continuation);
                // If the upstream collect suspended, COROUTINE_SUSPENDED is passed on so the
                // caller suspends too. Any other result is reported as Unit, and the upstream
                // value is dropped.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            default:
                DragRecord secondWrapper = new DragRecord(collector, 4);
                result = this.flow.collect(secondWrapper, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
    }
}
