/*
 * Computes a value on the first getValue call and caches it in a volatile field that starts as the
 * UninitializedMarker sentinel. No lock is taken, so concurrent first callers may each run the
 * initializer. A compare-and-set lets only one result be stored, and all callers return that
 * stored value. The caller that stores it clears the initializer so it can be collected.
 */
package lazy;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class SynchronizedLazy implements Lazy, Serializable {

    @NotNull
    public static final Companion Companion = new Companion(null);
    public static final AtomicReferenceFieldUpdater<SynchronizedLazy, Object> VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SynchronizedLazy.class, Object.class, "Iililli1lI");
    public volatile Function0 initializer;
    // Field name must match the one passed to VALUE_UPDATER.
    public volatile Object Iililli1lI = UninitializedMarker.INSTANCE;

    private final void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    /**
     * Forces the value before writing, so the serialized form always holds a computed value.
     */
    private final Object writeReplace() {
        return new SerializedValue(getValue());
    }

    @Override
    public final Object getValue() {
        Object obj = this.Iililli1lI;
        UninitializedMarker uninitializedMarker = UninitializedMarker.INSTANCE;
        if (obj != uninitializedMarker) {
            return obj;
        }
        Function0 function02 = this.initializer;
        if (function02 != null) {
            Object objInvoke = function02.invoke();
            AtomicReferenceFieldUpdater<SynchronizedLazy, Object> atomicReferenceFieldUpdater = VALUE_UPDATER;
            // compareAndSet fails only once another thread has stored a value, so the loop exits,
            // this caller's result is dropped, and the read below returns the stored one.
            do {
                if (atomicReferenceFieldUpdater.compareAndSet(this, uninitializedMarker, objInvoke)) {
                    this.initializer = null;
                    return objInvoke;
                }
            } while (atomicReferenceFieldUpdater.get(this) == uninitializedMarker);
        }
        return this.Iililli1lI;
    }

    @Override
    public final boolean isInitialized() {
        return this.Iililli1lI != UninitializedMarker.INSTANCE;
    }

    @Override
    public final String toString() {
        // Checks first, so printing never triggers the initializer.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
