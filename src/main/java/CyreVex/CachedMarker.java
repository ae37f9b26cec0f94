/*
 * Member-less annotation; with no @Retention it is kept only in class files.
 */
package CyreVex;

public @interface CachedMarker {}
