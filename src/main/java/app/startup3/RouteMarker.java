/*
 * Empty abstract base type that declares no fields or methods.
 */
package app.startup3;

public abstract class RouteMarker {
}
