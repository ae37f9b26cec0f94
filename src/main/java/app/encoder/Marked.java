/*
 * Declares an empty annotation type with no members and default retention.
 */
package app.encoder;

public @interface Marked {
}
