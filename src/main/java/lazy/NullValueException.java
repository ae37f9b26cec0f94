/*
 * NullPointerException subtype with an optional message, so code catching NullPointerException
 * also catches it.
 */
package lazy;

public class NullValueException extends NullPointerException {
    public NullValueException() {
    }

    public NullValueException(String str) {
        super(str);
    }
}
