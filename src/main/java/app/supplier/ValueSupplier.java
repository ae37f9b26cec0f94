/*
 * Single-method supplier whose get returns an untyped Object value.
 */
package app.supplier;

public interface ValueSupplier {
    Object get();
}
