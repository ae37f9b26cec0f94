/*
 * Abstract base for actions stored in ScrollState's pending-action slot.
 */
package app.richmedia.compose;

public abstract class ScrollAction {
}
