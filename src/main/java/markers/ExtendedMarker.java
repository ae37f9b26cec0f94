/*
 * Adds no members; implementers are also BaseMarker and RootMarker.
 */
package markers;

public interface ExtendedMarker extends BaseMarker {
}
