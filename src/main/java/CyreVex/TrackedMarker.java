/*
 * Annotation with no members, retained in class files but not at runtime.
 */
package CyreVex;

public @interface TrackedMarker {}
