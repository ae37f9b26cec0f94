/*
 * Exposes a CircularRevealWidget's scrim color as an Integer Property for animators, boxing the
 * int on get.
 */
package app.circularreveal;

import android.util.Property;

public final class CircularRevealScrimColorProperty extends Property {

  public static final CircularRevealScrimColorProperty CIRCULAR_REVEAL_SCRIM_COLOR =
      new CircularRevealScrimColorProperty(Integer.class, "circularRevealScrimColor");

  public CircularRevealScrimColorProperty(Class type, String name) {
    super(type, name);
  }

  @Override
  public final Object get(Object object) {
    return ((CircularRevealWidget) object).getCircularRevealScrimColor();
  }

  /**
   * set unboxes the value, so a null color throws NullPointerException.
   */
  @Override
  public final void set(Object object, Object value) {
    ((CircularRevealWidget) object).setCircularRevealScrimColor((Integer) value);
  }
}
