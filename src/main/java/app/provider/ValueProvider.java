/*
 * Supplies a value on demand through get, which takes no argument.
 */
package app.provider;

public interface ValueProvider {
    Object get();
}
