/*
 * Interpolates a reveal's center and radius for property animation, moving each value linearly
 * between its start and end.
 */
package app.circularreveal;

import android.animation.TypeEvaluator;

import com.google.android.material.math.MathUtils;

public final class RevealInfoEvaluator implements TypeEvaluator {

  /**
   * Shared instance, so every animator that uses it also shares one output object.
   */
  public static final RevealInfoEvaluator INSTANCE = new RevealInfoEvaluator();

  public final RevealInfo revealInfo = new RevealInfo();

  @Override
  public final Object evaluate(float fraction, Object startValue, Object endValue) {
    RevealInfo startRevealInfo = (RevealInfo) startValue;
    RevealInfo endRevealInfo = (RevealInfo) endValue;
    // lerp gives start + fraction × (end − start). For example, a radius going from 0 to 100 at
    // fraction 0.25 comes out as 25.
    float centerX =
        MathUtils.lerp(startRevealInfo.centerX, endRevealInfo.centerX, fraction);
    float centerY =
        MathUtils.lerp(startRevealInfo.centerY, endRevealInfo.centerY, fraction);
    float radius =
        MathUtils.lerp(startRevealInfo.radius, endRevealInfo.radius, fraction);

    // The same instance is reused for every frame
    revealInfo.centerX = centerX;
    revealInfo.centerY = centerY;
    revealInfo.radius = radius;
    // A caller that keeps the result past the next evaluate call must copy it, for example with
    // new RevealInfo(result).
    return revealInfo;
  }
}
