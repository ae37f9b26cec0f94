/*
 * Final unchecked exception whose int constructor ignores its argument and sets no message.
 */
package lazy;

public final class SentinelException extends RuntimeException {
    public SentinelException() {
    }

    public SentinelException(int i) {
    }
}
