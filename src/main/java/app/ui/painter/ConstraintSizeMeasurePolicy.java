package app.ui.painter;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import java.util.List;

/**
 * Stateless, so one shared instance serves all layouts.
 */
public final class ConstraintSizeMeasurePolicy implements MeasurePolicy {
    public static final ConstraintSizeMeasurePolicy instance = new ConstraintSizeMeasurePolicy();

    @Override
    public final MeasureResult IIILLlIi1IilI(MeasureScope layout, List measurables, long constraints) {
        // Sizes the layout to the minimum width and minimum height of the constraints, whatever
        // the measurables are.
        return MeasureScope.ILi1LILll1(layout, Constraints.IIiLLLI1IIi11(constraints), Constraints.iLIIL1IiL1i(constraints), new com.moloco.sdk.internal.publisher.iilLiILi_2(28));
    }
}
