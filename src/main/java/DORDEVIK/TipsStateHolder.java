/*
 * Abstract base with no members of its own, tagged with the Marked interface.
 */
package DORDEVIK;

import app.marker.Marked;

public abstract class TipsStateHolder implements Marked {}
