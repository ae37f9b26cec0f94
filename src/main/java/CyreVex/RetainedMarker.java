/*
 * Empty annotation; with default CLASS retention, reflection cannot see it at runtime.
 */
package CyreVex;

public @interface RetainedMarker {}
