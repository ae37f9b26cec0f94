/*
 * Value provider that always yields Size2.ZERO, with its equality check and hash code derived from
 * that same constant.
 */
package app.layout;

import app.geometry2.Size2;
import kotlin.coroutines.Continuation;

public final class SingletonProvider implements ValueProvider {
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SingletonProvider) {
                Size2 size = Size2.ZERO;
                if (size.equals(size)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Size2.ZERO.hashCode();
    }

    /**
     * Ignores the continuation and returns the zero size at once, without suspending.
     */
    @Override
    public final Object provide(Continuation continuation) {
        return Size2.ZERO;
    }
}
