/*
 * Abstract base for ValueProvider implementations; declares no members of its own.
 */
package app.layout;

public abstract class AbstractValueProvider implements ValueProvider {
}
