package app.base;

/**
 * Abstract type with no members at all; it cannot be instantiated directly.
 */
public abstract class ConditionType
{

}
