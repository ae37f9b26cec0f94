/*
 * Sibling of BaseMarker under RootMarker that adds no members.
 */
package markers;

public interface NestedMarker extends RootMarker {
}
