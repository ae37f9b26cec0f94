/*
 * Unchecked exception that carries only a message, passed straight to RuntimeException.
 */
package app.lifecycle2;

public final class AppException extends RuntimeException {

    public AppException(String str) {
        super(str);
    }
}
