/*
 * Final unchecked exception offering an empty form and a form with a message.
 */
package lazy;

public final class LazyRuntimeException extends RuntimeException {
    public LazyRuntimeException() {
    }

    public LazyRuntimeException(String str) {
        super(str);
    }
}
