/*
 * Draws a Material shape with an optional centred text label, shifted sideways by getCenterOffsetX
 * toward anchorBounds. The draw method scales around a pivot, shifts the content, then paints the
 * shape and the text. When autoShapeEnabled is set, onBoundsChange rebuilds the bottom edge with
 * createAnchoredShape so the marker counters that shift.
 */
package app.ui.chip;

import com.google.android.material.resources.TextAppearance;

import com.google.android.material.shape.MarkerEdgeTreatment;
import com.google.android.material.shape.OffsetEdgeTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

import com.google.android.material.internal.TextDrawableHelper.TextDrawableDelegate;
import com.google.android.material.internal.TextDrawableHelper;
import com.google.android.material.navigation.i1iL1ILlll1lL_2;
import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * MaterialShapeDrawable that draws a centred text label and can shift its bottom edge shape
 * towards an anchor rectangle.
 */
public final class TextShapeDrawable extends MaterialShapeDrawable implements TextDrawableDelegate {
  public final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();

  public CharSequence text;

  public int arrowSize;
  public int minWidth;
  public int minHeight;
  public int padding;
  public int insetLeft;
  public int anchorInset;
  public boolean autoShapeEnabled;

  public final i1iL1ILlll1lL_2 callback =
      new i1iL1ILlll1lL_2(this, 1);

  public final Rect anchorBounds = new Rect();

  public float scaleX = 1f;
  public float scaleY = 1f;

  /**
   * Fraction of the bounds height where the vertical scale pivot sits; 0.5 is the centre.
   */
  public float pivotYFraction = 0.5f;

  public float alpha = 1.0f;
  public final TextDrawableHelper textDrawableHelper;
  public final Context context;

  public TextShapeDrawable(Context context, int styleAttr) {
    super(context, null, 0, styleAttr);
    this.textDrawableHelper = new TextDrawableHelper(this);
    this.context = context;
    float density = context.getResources().getDisplayMetrics().density;
    TextPaint paint = this.textDrawableHelper.getTextPaint();
    paint.density = density;
    paint.setTextAlign(Paint.Align.CENTER);
  }

  /** Horizontal shift that keeps the drawable within the anchor bounds. */
  public final float getCenterOffsetX() {
    // Example: anchor right 100, bounds right 110 and both insets 0 give 100 - 110 = -10, a 10 px
    // shift left. The left-edge check runs only when the right edge fits, and 0 is returned when
    // neither case applies.
    int offsetX = 0;

    if (anchorBounds.right - getBounds().right - insetLeft - anchorInset < 0)
      offsetX = anchorBounds.right - getBounds().right - insetLeft - anchorInset;
    else if (anchorBounds.left - getBounds().left - insetLeft  + anchorInset> 0)
      offsetX = anchorBounds.left - getBounds().left - insetLeft + anchorInset;

    return offsetX;
  }

  @Override
  public final void draw(Canvas canvas) {
    canvas.save();

    float centerX = getCenterOffsetX();
    // Example: arrowSize 10 gives 10·√2 - 10 ≈ 4.14, so the content moves up about 4 px.
    double d = arrowSize * Math.sqrt(2) - arrowSize;
    float v = (float) (-d);
    canvas.scale(
        scaleX,
        scaleY,
        getBounds().left + getBounds().width() * 0.5f,
        getBounds().top + getBounds().height() * pivotYFraction);

    canvas.translate(centerX, v);

    super.draw(canvas);

    if (text != null) {
      Rect bounds = getBounds();
      float centerY = bounds.centerY();
      TextPaint paint = textDrawableHelper.getTextPaint();
      Paint.FontMetrics fontMetrics = this.fontMetrics;
      paint.getFontMetrics(fontMetrics);
      // Baseline that centres the glyphs vertically: ascent is negative, so subtracting half of
      // descent + ascent puts the baseline below centerY.
      int textY = (int) (centerY - (fontMetrics.descent + fontMetrics.ascent) / 2.0F);

      TextAppearance wrapper = textDrawableHelper.getTextAppearance();
      if (wrapper != null) {
        // State is assigned first so the appearance update can pick state-dependent colours; alpha
        // is applied last, after that update.
        paint.drawableState = getState();
        wrapper.updateDrawState(
            context, this.textDrawableHelper.getTextPaint(), textDrawableHelper.fontCallback);
        paint.setAlpha((int) (alpha * 255));
      }

      CharSequence title = text;
      canvas.drawText(title, 0, title.length(), (float) bounds.centerX(), textY, paint);
    }

    canvas.restore();
  }

  @Override
  public final int getIntrinsicHeight() {
    return (int) Math.max(textDrawableHelper.getTextPaint().getTextSize(), (float) minHeight);
  }

  @Override
  public final int getIntrinsicWidth() {
    int paddings = padding * 2;
    float paddingWidth = (float) paddings;
    CharSequence currentText = text;
    // Example: padding 8 and text 40.6 px wide give (int)(16 + 40.6) = 56, which is then raised to
    // minWidth if that is larger; null text counts as width 0.
    int textWidth = (int) (paddingWidth + (currentText == null ? 0.0F : textDrawableHelper.getTextWidth(currentText.toString())));
    return Math.max(textWidth, minWidth);
  }

  public final OffsetEdgeTreatment createAnchoredShape() {
    // Negated so that, after draw shifts the body, the marker stays where the unshifted centre
    // was.
    float centerOffsetX = -getCenterOffsetX();
    double d = arrowSize * Math.sqrt(2.0);
    double boundsWith = (double) getBounds().width();
    float v = (float) (boundsWith - d);
    float maxAnchorX = v / 2.0f;
    // Clamped to ±(width - arrowSize·√2)/2 so the marker stays on the edge; for example, width 100
    // and arrowSize 10 give ±42.93.
    float anchorX = Math.min(Math.max(centerOffsetX, -maxAnchorX), v / 2.0f);
    return new OffsetEdgeTreatment(new MarkerEdgeTreatment((float) arrowSize), anchorX);
  }

  @Override
  public final void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);

    // Rebuilds only the bottom edge and keeps the other shape settings, because the anchored
    // offset depends on the new bounds.
    if (autoShapeEnabled) {
      ShapeAppearanceModel.Builder builder = drawableState.shapeAppearanceModel.toBuilder();
      builder.setBottomEdge(createAnchoredShape());
      setShapeAppearanceModel(builder.build());
    }
  }
}
