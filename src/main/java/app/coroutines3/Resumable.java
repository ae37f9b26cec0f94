/*
 * Declares an empty marker interface with no methods to implement.
 */
package app.coroutines3;

public interface Resumable {
}
