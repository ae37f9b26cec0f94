/*
 * Annotation with no elements and default class retention, so reflection can't see it at run time.
 */
package lazy;

public @interface Tagged {
}
