/*
 * Unchecked exception that carries a message and the underlying cause.
 */
package app.core.action;

public final class ActionException extends RuntimeException {
    public ActionException(String message, Throwable cause) {
        super(message, cause);
    }
}
