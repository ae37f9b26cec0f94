package app.theme2;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.Shapes;

import app.res.dimens.DimenRes;
import app.screen.ScreenMetrics;

/**
 * Shapes used throughout the app.
 *
 * <p>Corner sizes are pixel dimensions divided by the screen density.
 */
public abstract class AppShapes {

    /**
     * Application shapes.
     */
    public static final Shapes shapes = new Shapes(
            RoundedCornerShapeKt.RoundedCornerShape(
                    ScreenMetrics.INSTANCE.getDimenPixelSize(DimenRes.dp_4) / ScreenMetrics.INSTANCE.getDensity()
            ),
            RoundedCornerShapeKt.RoundedCornerShape(
                    ScreenMetrics.INSTANCE.getDimenPixelSize(DimenRes.dp_8) / ScreenMetrics.INSTANCE.getDensity()
            ),
            RoundedCornerShapeKt.RoundedCornerShape(
                    ScreenMetrics.INSTANCE.getDimenPixelSize(DimenRes.dp_16) / ScreenMetrics.INSTANCE.getDensity()
            ),
            RoundedCornerShapeKt.RoundedCornerShape(
                    ScreenMetrics.INSTANCE.getDimenPixelSize(DimenRes.dp_24) / ScreenMetrics.INSTANCE.getDensity()
            ),
            RoundedCornerShapeKt.RoundedCornerShape(
                    ScreenMetrics.INSTANCE.getDimenPixelSize(DimenRes.dp_32) / ScreenMetrics.INSTANCE.getDensity()
            )
    );
}
