/*
 * Checks once, at class load, whether java.lang.ClassValue can be loaded, and stores the answer in
 * hasClassValue.
 */
package app.serial2;

public abstract class ClassValueSupport {

    static {
        boolean value = false;
        try {
            Class.forName("java.lang.ClassValue");
            value = true;
        } catch (Throwable ignore) {
        }
        hasClassValue = value;
    }

    public static final boolean hasClassValue;
}
