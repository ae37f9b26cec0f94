package launch;

/**
 * This process's launch: the wall-clock time it started, taken when this class is first used,
 * and whether it is a cold start (AppLaunchTimingCoroutine logs its timings from these).
 */
public final class LaunchState {
    private static final LaunchState instance = new LaunchState();

    private final long startMillis = System.currentTimeMillis();

    public boolean coldStart = true;

    public static LaunchState getInstance() {
        return instance;
    }

    /** Same as getInstance(); ProviderLambda(11) calls it so the start time is taken early. */
    public static LaunchState current() {
        return instance;
    }

    public long getStartMillis() {
        return startMillis;
    }
}
