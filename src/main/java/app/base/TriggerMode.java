package app.base;

/**
 * Empty abstract class; any behavior must come from a subclass.
 */
public abstract class TriggerMode
{

}
