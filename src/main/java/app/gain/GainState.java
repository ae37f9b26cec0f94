/*
 * Abstract base type for gain states, implementing the Marked interface.
 */
package app.gain;

import app.marker.Marked;

public abstract class GainState implements Marked {
}
