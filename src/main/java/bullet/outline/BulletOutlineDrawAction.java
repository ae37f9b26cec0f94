/*
 * Draws a CustomBulletSpan's shape onto an Android Canvas when invoked as a Kotlin Function0.
 * invoke asks the span's shape for an Outline of the given size and layout direction, then picks a
 * drawing call by the kind of outline. Generic paths and non-simple rounded rects are drawn as
 * paths after translating the canvas. Simple rounded rects and rectangles are drawn directly from
 * computed coordinates. Every successful branch returns Unit.INSTANCE.
 */
package bullet.outline;

import geometry.LerpUtils;

import lazy.CodedRuntimeException;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.RoundRect;
import androidx.compose.ui.geometry.RoundRectKt;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.text.platform.style.CustomBulletSpan;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Draws the outline of a bullet's shape, vertically centered on {@code centerY}. */
public final class BulletOutlineDrawAction implements Function0 {

    public final CustomBulletSpan bulletSpan;

    public final long size;

    public final int direction;

    public final Canvas canvas;

    public final Paint paint;

    public final float centerY;

    public final int scale;

    public BulletOutlineDrawAction(
            CustomBulletSpan customBulletSpan,
            long size,
            int direction,
            Canvas canvas,
            Paint paint,
            int scale,
            float centerY) {
        this.bulletSpan = customBulletSpan;
        this.size = size;
        this.direction = direction;
        this.canvas = canvas;
        this.paint = paint;
        this.scale = scale;
        this.centerY = centerY;
    }

    @Override
    public final Object invoke() {
        CustomBulletSpan span = bulletSpan;
        // A positive direction selects left-to-right; zero or any negative value selects
        // right-to-left.
        LayoutDirection layoutDirection =
                direction > 0 ? LayoutDirection.Ltr : LayoutDirection.Rtl;
        Outline outline = span.shape
                .createOutline(size, layoutDirection, span.density);
        // The int scale field is the left x coordinate in all three drawing branches.
        float x = scale;
        if (outline instanceof Outline.Generic) {
            canvas.save();
            Path common = ((Outline.Generic) outline).getPath();
            Rect bounds = common.getBounds();
            // The path is shifted so its height straddles centerY: with centerY 20 and bounds from
            // 0 to 10 the vertical translation is 15, so a path spanning y 0 to 10 is drawn
            // between 15 and 25.
            canvas.translate(x,
                    centerY - (bounds.getBottom() - bounds.getTop()) / 2.0F);
            // Only an AndroidPath exposes a native android.graphics.Path that Canvas can draw;
            // restore undoes the translate made after save.
            if (common instanceof AndroidPath) {
                android.graphics.Path nativePath =
                        ((AndroidPath) common).getInternalPath();
                canvas.drawPath(nativePath, paint);
                canvas.restore();
                return Unit.INSTANCE;
            }
            // A generic outline backed by any other Path implementation ends here with an
            // exception.
            throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
        }
        if (outline instanceof Outline.Rounded) {
            RoundRect roundRect = ((Outline.Rounded) outline).getRoundRect();
            // Canvas.drawRoundRect takes a single radius pair, so a rounded rect whose corners are
            // not all alike is converted to a path and drawn with a translation, as in the generic
            // case.
            if (!RoundRectKt.isSimple(roundRect)) {
                AndroidPath path = AndroidPath_androidKt.Path();
                Path.addRoundRect(path, roundRect);
                canvas.save();
                canvas.translate(x,
                        centerY - (roundRect.getHeight() / 2.0F));
                canvas.drawPath(path.getInternalPath(), paint);
                canvas.restore();
                return Unit.INSTANCE;
            }
            // A simple rounded rect has one corner radius. The x part of the top-left radius,
            // stored in the upper 32 bits, is used for both radii of drawRoundRect.
            float directionalX = Float.intBitsToFloat((int) (roundRect.topLeftCornerRadius >> 32));
            // The right edge is x plus getWidth() times direction, so a negative direction
            // draws leftward from x. For example, x 8, value 10 and direction -1 give a right edge
            // of -2.
            canvas.drawRoundRect(x, centerY -
                            (roundRect.getHeight() / 2.0F),
                    (roundRect.getWidth() * direction) + x,
                    centerY + (roundRect.getHeight() / 2.0F),
                    directionalX, directionalX, paint);
            return Unit.INSTANCE;
        }
        if (outline instanceof Outline.Rectangle) {
            Rect rect =
                    ((Outline.Rectangle) outline).getRect();
            float heightAdjust = (rect.getBottom() -
                    rect.getTop()) / 2.0f;
            // The top and bottom sit half the rect's height above and below centerY. The right
            // edge comes from LerpUtils.lerp applied to the rect's right and left edges, direction
            // and x.
            canvas.drawRect(x,
                    centerY - heightAdjust,
                    LerpUtils.lerp(
                            rect.getRight(),
                            rect.getLeft(),
                            direction,
                            x),
                    centerY + heightAdjust, paint);
            return Unit.INSTANCE;
        }
        // Any other Outline kind throws CodedRuntimeException with code 0.
        throw new CodedRuntimeException(0);
    }
}
