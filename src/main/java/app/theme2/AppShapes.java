package app.theme2;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.Shapes;

import app.res.dimens.DimenRes;
import app.screen.ScreenMetrics;

/**
 * Shapes used throughout the app.
 *
 * <p>Corner sizes are pixel dimensions.
 */
public abstract class AppShapes {

    /**
     * Application shapes.
     */
    public static final Shapes shapes = new Shapes(
            RoundedCornerShapeKt.RoundedCornerShape(
                    (float) ScreenMetrics.INSTANCE.getDimenPixelSize(DimenRes.dp_4)
            ),
            RoundedCornerShapeKt.RoundedCornerShape(
                    (float) ScreenMetrics.INSTANCE.getDimenPixelSize(DimenRes.dp_8)
            ),
            RoundedCornerShapeKt.RoundedCornerShape(
                    (float) ScreenMetrics.INSTANCE.getDimenPixelSize(DimenRes.dp_16)
            ),
            RoundedCornerShapeKt.RoundedCornerShape(
                    (float) ScreenMetrics.INSTANCE.getDimenPixelSize(DimenRes.dp_24)
            ),
            RoundedCornerShapeKt.RoundedCornerShape(
                    (float) ScreenMetrics.INSTANCE.getDimenPixelSize(DimenRes.dp_32)
            )
    );
}
