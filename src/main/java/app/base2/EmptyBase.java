package app.base2;

/**
 * Empty abstract base class.
 */
public abstract class EmptyBase {
}
