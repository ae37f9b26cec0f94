/*
 * Declares an empty marker interface that types can implement.
 */
package app.lifecycle;

public interface CacheMarker {}
