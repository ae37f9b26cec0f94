/*
 * Pairs a new ScrollState with a mutable count starting at one.
 */
package app.richmedia.compose;

public final class ScrollStateHolder {
    public final ScrollState scrollState = new ScrollState();
    public int count = 1;
}
