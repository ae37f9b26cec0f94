/*
 * Abstract base implementing Marked with no members of its own; SaveResult and ShareResult extend
 * it.
 */
package app.dialog.state;

import app.marker.Marked;

public abstract class Continuation2 implements Marked {}
