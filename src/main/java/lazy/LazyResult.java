package lazy;

/**
 * Wraps the finished value of a resumed continuation step; the value is kept as given.
 */
public final class LazyResult {
    public final Object value;

    public LazyResult(Object value) {
        this.value = value;
    }
}
