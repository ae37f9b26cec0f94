/*
 * A serializable singleton whose readResolve replaces any deserialized copy with
 * RandomBase.Default, so reading it back from a stream yields that shared object.
 */
package app.random;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class DefaultRandom implements Serializable {
    
    private static final long serialVersionUID = 0L;
    @NotNull
    public static final DefaultRandom INSTANCE = new DefaultRandom();

    private final Object readResolve() { return RandomBase.Default; }
}
