/*
 * Abstract base for journey load states, carried through the Marked marker.
 */
package app.model2;

import app.marker.Marked;

public abstract class JourneyLoadState implements Marked {
}
