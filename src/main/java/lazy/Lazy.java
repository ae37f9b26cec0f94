/*
 * Contract for a value obtained on demand, where isInitialized tells whether getValue already has
 * it.
 */
package lazy;

public interface Lazy {
    Object getValue();

    boolean isInitialized();
}
