package app.coroutines2;

/**
 * Exposes a shared INSTANCE of a FloatInterpolator subclass that adds no members.
 */
public final class EmptyContinuation extends InterpolatorUtils.FloatInterpolator
{

    // 🔹 全局唯一实例
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

}
