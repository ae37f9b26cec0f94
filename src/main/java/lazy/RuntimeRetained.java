/*
 * Annotation with no elements whose presence can still be read by reflection at run time.
 */
package lazy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeRetained {
}
