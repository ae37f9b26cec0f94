package app.base;

/**
 * Declares nothing, so an instance can exist only through a subclass.
 */
public abstract class RewardType
{

}
