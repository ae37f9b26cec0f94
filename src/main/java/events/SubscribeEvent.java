/*
 * Stateless singleton event whose printed form is "Subscribe"; every instance behaves alike.
 */
package events;

import app.helpers.AppHelpers;

public final class SubscribeEvent extends AppHelpers {

    public static final SubscribeEvent INSTANCE = new SubscribeEvent(2);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality depends only on type, so any SubscribeEvent equals INSTANCE.
        if (!(obj instanceof SubscribeEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps the equals/hashCode contract, since all instances are equal.
        return 365018974;
    }

    @Override
    public final String toString() {
        return "Subscribe";
    }

    public SubscribeEvent(int value) {
        super(value);
    }
}
