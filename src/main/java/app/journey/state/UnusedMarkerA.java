/*
 * Declares an empty final class with no fields or methods.
 */
package app.journey.state;

public final class UnusedMarkerA {
}
