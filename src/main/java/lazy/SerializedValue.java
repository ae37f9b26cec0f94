/*
 * Holds an already computed value as a Lazy that always reports initialized. SynchronizedLazy
 * writes one of these in its place when serialized, so deserializing gives this fixed holder.
 */
package lazy;

import java.io.Serializable;

public final class SerializedValue implements Lazy, Serializable {
    public final Object value;

    public SerializedValue(Object obj) {
        this.value = obj;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
