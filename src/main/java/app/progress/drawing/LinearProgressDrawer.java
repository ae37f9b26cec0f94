/*
 * Draws a horizontal, optionally mirrored linear progress track, its indicator segments and a stop
 * dot. adjustCanvas must run before the draw calls in each pass: it moves the canvas origin to the
 * track's centre and stores the width, stroke width, corner radius, round-cap flag and alpha that
 * every drawing method reads. Positions arrive as fractions of the track length, and drawSegment
 * turns them into pixel spans around that centred origin. Stroke width and corner radius shrink
 * with the animation fraction while the indicator shows or hides.
 */
package app.progress.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.core.math.MathUtils;

import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

import app.interpolator.FloatInterpolator;
import app.theme.ThemeColors;

public final class LinearProgressDrawer extends BottomSettle {

    // Visible share of the track length; below 1 only while the hide animation runs.
    public float alpha;
    /**
     * Set to fraction times the track thickness, so it falls to 0 as the animation fraction does.
     */
    public float strokeWidth;
    /**
     * Scaled by the same fraction and never more than half the track thickness.
     */
    public float cornerRadius;
    /**
     * Track length in pixels from the bounds; because the origin is centred, pixel positions are
     * shifted by minus half of this before drawing.
     */
    public float width;
    /**
     * Uses integer division, so with thickness 9 a corner radius of 4 already counts as a round
     * cap.
     */
    public boolean roundCap;

    public LinearProgressDrawer(IndicatorSpec spec) {
        super(spec);
    }

    @Override
    public final int getPreferredWidth() {
        // Returns -1 instead of a pixel size; the drawn length always comes from the bounds given
        // to adjustCanvas.
        return -1;
    }

    @Override
    public final void fillIndicator(Canvas canvas, Paint paint, CollectionViewModel seg, int trackColor) {
        int color = ThemeColors.scaleAlpha(seg.color, trackColor);
        // The segment's gap size serves as both the left and the right inset.
        drawSegment(canvas, paint, seg.startFraction, seg.endFraction, color, seg.gapSize, seg.gapSize);
    }

    @Override
    public final void fillTrack(Canvas canvas, Paint paint, float startFraction, float endFraction, int color, int trackColor, int trackThickness) {
        int c = ThemeColors.scaleAlpha(color, trackColor);
        // The track thickness serves as both insets, so the track's gaps ramp in the same way as
        // the indicator's.
        drawSegment(canvas, paint, startFraction, endFraction, c, trackThickness, trackThickness);
    }

    /**
     * Both fractions are clamped to 0..1 and then passed to lerp between 1 - alpha and 1. With
     * alpha 1 the bounds are 0 and 1; during the fading hide the segment is squeezed toward the
     * end of the track.
     */
    public final void drawSegment(Canvas canvas, Paint paint, float startFraction, float endFraction, int color, int leftInset, int rightInset) {
        float from = startFraction;
        float to = endFraction;
        float clampedStart = MathUtils.clamp(from, 0.0F, 1.0F);
        float clampedEnd = MathUtils.clamp(to, 0.0F, 1.0F);
        float adjustedStart = FloatInterpolator.lerp(
                1.0F - this.alpha,
                1.0F,
                clampedStart
        );
        float adjustedEnd = FloatInterpolator.lerp(
                1.0F - this.alpha,
                1.0F,
                clampedEnd
        );
        float statGapThreshold = 0.01F;

        // Each gap ramps linearly over the first and last 1% of the track. With an inset of 8 and
        // a start of 0.005 this gives 0.005 * 8 / 0.01 = 4 px; from a start of 0.01 on it is the
        // full 8. An end of 0.995 also leaves 4 px, and an end of exactly 1 leaves none.
        int leftGap = (int) ( (MathUtils.clamp(adjustedStart, 0.0F, statGapThreshold) * (float) leftInset) / statGapThreshold );
        int rightGap = (int) ( ((1.0F - MathUtils.clamp(adjustedEnd, 1.0F - statGapThreshold, 1.0F)) * (float) rightInset) / statGapThreshold );

        // Pixel positions from the left edge, truncated to int after the gaps are applied.
        int start = (int) (leftGap + (adjustedStart * this.width));
        int end = (int) ((adjustedEnd * this.width) - rightGap);

        float widthOffset = -this.width / 2.0F;
        // A segment shorter than its two gaps ends up with start past end and is skipped entirely.
        if (start > end) {
            // invisible
        } else {
            // Pulling each end in by the corner radius keeps the caps and rounded corners inside
            // start..end.
            float innerStart = start + this.cornerRadius;
            float innerEnd = end - this.cornerRadius;
            float radiusOffset = this.cornerRadius * 2.0F;

            paint.setColor(color);
            paint.setAntiAlias(true);
            paint.setStrokeWidth(this.strokeWidth);

            // The inner points meet or cross when the span is at most twice the radius. A single
            // rounded rect at innerStart is then drawn, clipped to one at innerEnd, so that only
            // their overlap shows.
            if (innerStart >= innerEnd) {
                PointF center = new PointF(innerStart + widthOffset, 0.0F);
                PointF centerEnd = new PointF(innerEnd + widthOffset, 0.0F);
                this.drawRoundedRectSegment(canvas, paint, center, centerEnd, radiusOffset, this.strokeWidth);
                return;
            }

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(this.roundCap ? Paint.Cap.ROUND : Paint.Cap.BUTT);
            // With round caps, each end of the line extends past its inner point by half the
            // stroke width.
            canvas.drawLine(innerStart + widthOffset, 0.0F, innerEnd + widthOffset, 0.0F, paint);

            // Butt caps leave square ends, so a rounded rect two radii long is filled over each
            // inner end, but only while that end lies inside the track.
            if (!this.roundCap && this.cornerRadius > 0.0F) {
                paint.setStyle(Paint.Style.FILL);

                if (innerStart > 0.0F) {
                    PointF left = new PointF(innerStart + widthOffset, 0.0F);
                    this.drawRoundedRectSegment(canvas, paint, left, null, radiusOffset, this.strokeWidth);
                }
                if (innerEnd < this.width) {
                    PointF right = new PointF(innerEnd + widthOffset, 0.0F);
                    this.drawRoundedRectSegment(canvas, paint, right, null, radiusOffset, this.strokeWidth);
                }
            }
        }
    }

    @Override
    public final void drawStopIndicator(Canvas canvas, Paint paint, int track, int gapSize) {
        int color = ThemeColors.scaleAlpha(track, gapSize);
        // Nothing is drawn when the stop size is 0 or the scaled colour is fully zero.
        if (((LinearProgressIndicatorSpec) this.spec).trackStopIndicatorSize > 0 && color != 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);

            // x = width/2 - strokeWidth/2 places the dot half a stroke inside the positive end of
            // the track, which is the left end when the canvas is mirrored.
            PointF start = new PointF((this.width / 2.0F) - (this.strokeWidth / 2.0F), 0.0F);
            int grabIndicatorRadius = ((LinearProgressIndicatorSpec) this.spec).trackStopIndicatorSize;

            // The stop size is both the length and the height, but the height is still capped at
            // the current stroke width inside drawRoundedRectSegment.
            this.drawRoundedRectSegment(canvas, paint, start, null, grabIndicatorRadius, grabIndicatorRadius);
        }
    }

    @Override
    public final void adjustCanvas(Canvas canvas, Rect bounds, float fraction, boolean startAnim, boolean reverseAnim) {
        this.width = bounds.width();
        LinearProgressIndicatorSpec spec = (LinearProgressIndicatorSpec) this.spec;

        int trackHeight = spec.trackThickness;
        // The origin is moved down by this inset, so the track sits at the bottom of the bounds.
        // With top 0, height 20 and thickness 4, y = 10 + 8 = 18 and the clip spans 16..20. When
        // the bounds are no taller than the thickness, the track stays centred.
        float trackVerticalInset = Math.max(0.0F, (bounds.height() - trackHeight) / 2.0F);
        canvas.translate(
                bounds.left + (bounds.width() / 2.0F),
                bounds.top + (bounds.height() / 2.0F) + trackVerticalInset
        );

        if (spec.drawHorizontallyInverse) {
            canvas.scale(-1.0F, 1.0F);
        }

        float halfWidth = this.width / 2.0F;
        float halfHeight = trackHeight / 2.0F;
        // The clip is based on the full thickness, so the shrinking stroke and the shift below
        // stay inside one track-high band.
        canvas.clipRect(-halfWidth, -halfHeight, halfWidth, halfHeight);

        this.roundCap = trackHeight / 2 == spec.trackCornerRadius;
        this.strokeWidth = fraction * trackHeight;
        this.cornerRadius = fraction * Math.min(trackHeight / 2, spec.trackCornerRadius);

        if (startAnim || reverseAnim) {
            // Show behaviour 2 or hide behaviour 1 flip the y axis, which reverses the direction
            // of the shift below.
            if (
                    startAnim && spec.showAnimationBehavior == 2
                            || reverseAnim && spec.hideAnimationBehavior == 1
            ) {
                canvas.scale(1.0F, -1.0F);
            }

            // By precedence this means startAnim, or reverseAnim with a hide behaviour other than
            // 3. Thickness 8 at fraction 0.5 shifts the track by 2 px.
            if (startAnim || reverseAnim && spec.hideAnimationBehavior != 3) {
                canvas.translate(0.0F, (1.0F - fraction) * spec.trackThickness / 2.0F);
            }
        }

        // Only hide behaviour 3 fades by shortening: alpha follows the fraction there and is 1 in
        // every other case, so the span mapping is left unchanged.
        this.alpha = reverseAnim && spec.hideAnimationBehavior == 3
                ? fraction : 1.0F;
    }

    /**
     * Fills a rect centred on origin, length long and min(strokeWidth, this.strokeWidth) high. Its
     * radius is scaled by that height ratio and capped at half the length. For example, a stroke
     * of 8, a radius of 4 and a length of 8 give a circle. A non-null offset first clips to the
     * same rect centred there, and save/restore undoes both the clip and the translations.
     */
    public final void drawRoundedRectSegment(
            Canvas canvas,
            Paint paint,
            PointF origin,
            PointF offset,
            float length,
            float strokeWidth
    ) {
        float w = Math.min(strokeWidth, this.strokeWidth);
        float normalizedRadius = w * this.cornerRadius / this.strokeWidth;

        float halfLength = length / 2.0F;
        float adjustedRadius = Math.min(halfLength, normalizedRadius);

        RectF rect = new RectF(
                -length / 2.0F,
                -w / 2.0F,
                halfLength,
                w / 2.0F
        );

        paint.setStyle(Paint.Style.FILL);
        canvas.save();

        if (offset != null) {
            canvas.translate(offset.x, offset.y);
            Path clipPath = new Path();
            clipPath.addRoundRect(rect, adjustedRadius, adjustedRadius, Path.Direction.CCW);
            canvas.clipPath(clipPath);
            canvas.translate(-offset.x, -offset.y);
        }

        canvas.translate(origin.x, origin.y);
        canvas.drawRoundRect(rect, adjustedRadius, adjustedRadius, paint);
        canvas.restore();
    }

    @Override
    public final int getPreferredHeight() {
        LinearProgressIndicatorSpec spec = (LinearProgressIndicatorSpec) this.spec;
        // The track thickness is returned even while the animated stroke is thinner.
        return spec.trackThickness;
    }
}
