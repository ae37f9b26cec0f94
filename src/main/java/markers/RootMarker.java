/*
 * Root of the marker hierarchy; it declares nothing, and BaseMarker, NestedMarker and
 * TertiaryMarker extend it directly.
 */
package markers;

public interface RootMarker {
}
