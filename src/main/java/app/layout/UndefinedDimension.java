/*
 * Singleton marker for a dimension with no size; toString gives a fixed label.
 */
package app.layout;

import app.util3.AppUtils;

/**
 * Represents an undefined dimension.
 */
public final class UndefinedDimension extends AppUtils {

   public static final UndefinedDimension INSTANCE = new UndefinedDimension();

    public final String toString() {
        return "Dimension.Undefined";
    }

}
