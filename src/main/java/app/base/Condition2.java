package app.base;

/**
 * Empty abstract class with no fields or methods; it can only be subclassed.
 */
public abstract class Condition2
{
}
