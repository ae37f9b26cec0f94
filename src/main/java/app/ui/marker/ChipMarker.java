/*
 * Empty marker interface with no methods to implement.
 */
package app.ui.marker;

public interface ChipMarker {
}
