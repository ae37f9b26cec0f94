/*
 * Declares an empty final class with no fields or methods.
 */
package app.analytics5;

public final class EmptyMarker {
}
