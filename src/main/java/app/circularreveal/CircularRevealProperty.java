/*
 * Exposes a CircularRevealWidget's reveal info as an android.util.Property, so an animator can
 * read and write it by name. Any object passed in must implement CircularRevealWidget, or the cast
 * throws ClassCastException.
 */
package app.circularreveal;

import android.util.Property;

public final class CircularRevealProperty extends Property {

  public static final CircularRevealProperty CIRCULAR_REVEAL =
      new CircularRevealProperty(RevealInfo.class, "circularReveal");

  public CircularRevealProperty(Class type, String name) {
    super(type, name);
  }

  @Override
  public final Object get(Object object) {
    return ((CircularRevealWidget) object).getRevealInfo();
  }

  @Override
  public final void set(Object object, Object value) {
    ((CircularRevealWidget) object).setRevealInfo((RevealInfo) value);
  }
}
