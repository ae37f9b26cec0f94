/*
 * Declares no methods, so implementing it only adds a type that can be checked.
 */
package app.marker;

public interface Tagged {
}
