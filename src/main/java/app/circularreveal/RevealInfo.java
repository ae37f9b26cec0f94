/*
 * Mutable center and radius of a circular reveal. The no-argument constructor leaves all three
 * values at zero.
 */
package app.circularreveal;

public final class RevealInfo {
  public float centerX;
  public float centerY;
  public float radius;

  public RevealInfo(float centerX, float centerY, float radius) {
    this.centerX = centerX;
    this.centerY = centerY;
    this.radius = radius;
  }

  /**
   * Copies the three values, so later changes to other do not affect this one.
   */
  public RevealInfo(RevealInfo other) {
    this(other.centerX, other.centerY, other.radius);
  }

  public RevealInfo() {}

}
