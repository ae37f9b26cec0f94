/*
 * Stateless singleton event whose printed form is "InitData"; every instance behaves alike.
 */
package events;

import app.helpers.AppHelpers;

public final class InitDataEvent extends AppHelpers {

    public static final InitDataEvent INSTANCE = new InitDataEvent(2);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality depends only on type, so any InitDataEvent equals INSTANCE.
        if (!(obj instanceof InitDataEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps the equals/hashCode contract, since all instances are equal.
        return -1260893114;
    }

    @Override
    public final String toString() {
        return "InitData";
    }

    public InitDataEvent(int value) {
        super(value);
    }
}
