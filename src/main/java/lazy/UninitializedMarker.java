/*
 * Single sentinel instance, compared by identity, marking a lazy value not yet computed.
 */
package lazy;

import org.jetbrains.annotations.NotNull;

public final class UninitializedMarker {
    @NotNull
    public static final UninitializedMarker INSTANCE = new UninitializedMarker();
}
