/*
 * Unchecked exception whose int constructor ignores its argument, so neither constructor sets a
 * message.
 */
package lazy;

public class CodedRuntimeException extends RuntimeException {
    public CodedRuntimeException() {
    }

    public CodedRuntimeException(int i) {
    }
}
