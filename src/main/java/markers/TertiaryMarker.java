/*
 * Direct RootMarker subtype that declares no members.
 */
package markers;

public interface TertiaryMarker extends RootMarker {
}
