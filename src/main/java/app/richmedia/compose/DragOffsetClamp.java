/*
 * Turns a drag delta into a clamped move of a ScrollState offset. When enabled, it clears any
 * pending action, clamps offset plus delta between two bounds, and launches AnimateFloatSuspend
 * toward that target. It then returns the part of the delta that was actually applied.
 */
package app.richmedia.compose;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import app.journey.AnimateFloatSuspend;

import kotlin.jvm.functions.Function1;

public final class DragOffsetClamp implements Function1 {

    public final boolean makeInWholeDayLabelImpl;
    public final CoroutineScope convertDateToEpochMillis;
    public final ScrollState getDaySmallLabelLong;
    public final float getDaySmallLabelText;
    public final float getMediumAppointmentStartLabel;

    public DragOffsetClamp(boolean z, ScrollState scrollState, float f, float f2, CoroutineScope coroutineScope) {
        this.makeInWholeDayLabelImpl = z;
        this.getDaySmallLabelLong = scrollState;
        this.getMediumAppointmentStartLabel = f;
        this.getDaySmallLabelText = f2;
        this.convertDateToEpochMillis = coroutineScope;
    }

    @Override
    public final Object invoke(Object obj) {
        float floatValue = ((Number) obj).floatValue();
        // When the flag is false the delta is returned whole and the state is not touched.
        if (!this.makeInWholeDayLabelImpl) {
            return Float.valueOf(floatValue);
        }
        ScrollState scrollState = this.getDaySmallLabelLong;
        scrollState.setPendingAction((ScrollAction) null);
        float floatValue2 = ((Number) scrollState.offset.getValue()).floatValue();
        // The upper bound is applied first, then the lower; with bounds -120 and 0, offset -100
        // and delta -50 give min(-150, 0) = -150, then max(-120, -150) = -120, so -20 is returned.
        float min = Math.min(floatValue2 + floatValue, this.getDaySmallLabelText);
        float max = Math.max(this.getMediumAppointmentStartLabel, min);
        BuildersKt.launch(this.convertDateToEpochMillis, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AnimateFloatSuspend(scrollState, max, null, 2));
        return Float.valueOf(max - floatValue2);
    }
}
