/*
 * A shared, stateless measure policy that sizes its layout to the minimum width and height of the
 * incoming constraints without measuring any children, and hands placement to iilLiILi_2(28). With
 * constraints of 0 to 500 wide and 120 to 300 high, the layout is 0 by 120.
 */
package app.ui.painter;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import java.util.List;

public final class ConstraintSizeMeasurePolicy implements MeasurePolicy {
    public static final ConstraintSizeMeasurePolicy instance = new ConstraintSizeMeasurePolicy();

    @Override
    public final MeasureResult measure(MeasureScope layout, List measurables, long constraints) {
        return MeasureScope.layout(layout, Constraints.getMinWidth(constraints), Constraints.getMinHeight(constraints), new com.moloco.sdk.internal.publisher.iilLiILi_2(28));
    }
}
