/*
 * Stateless singleton exposed through INSTANCE, with no fields or methods.
 */
package net.dortavo;

public final class EmptyHolder {
    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
