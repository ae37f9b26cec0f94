/*
 * A no-argument action over one JigsawDetail whose result depends on the variant. Variant 0
 * cancels a scheduled task and opens the detail page. Variant 1 maps the detail to a progress
 * detail. Any other variant returns the detail's progress attribute.
 */
package app.game.events;

import app.imageshare.TaskScheduler;
import app.journey.state.ProgressMapper;
import app.startup3.LinkNavigator;
import com.renleria.puzzle.data.model.JigsawDetail;
import com.renleria.puzzle.data.model.ProgressDetail;
import jigsaw.res.PieceAnalyticsParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class JigsawDetailAction implements Function0 {
    // Selects which of the shared bodies runs.
    public final int variant;
    public final JigsawDetail jigsawDetail;

    public JigsawDetailAction(JigsawDetail jigsawDetail, int i) {
        this.variant = i;
        this.jigsawDetail = jigsawDetail;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Object scheduler = TaskScheduler.INSTANCE;
                // The pending task is cancelled before navigation, as in the journey action.
                TaskScheduler.INSTANCE.cancelTask(PieceAnalyticsParams.defaultValue, false);
                // Passes false as the second argument, whereas the journey action passes true.
                LinkNavigator.INSTANCE.openDetailPage(this.jigsawDetail, false);
                return Unit.INSTANCE;
            case 1:
                ProgressDetail.Companion.getClass();
                // Returns the mapped object rather than Unit, so callers must handle the result
                // according to the variant.
                return ProgressMapper.toProgressDetail(this.jigsawDetail);
            default:
                return this.jigsawDetail.getAttr().getProgress();
        }
    }
}
