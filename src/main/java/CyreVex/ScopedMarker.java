/*
 * Annotation without members; without @Retention it is absent at runtime.
 */
package CyreVex;

public @interface ScopedMarker {}
