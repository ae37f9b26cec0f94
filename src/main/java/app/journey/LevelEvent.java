/*
 * Marker interface for level events; StartLevel is one implementation.
 */
package app.journey;

public interface LevelEvent {
}
