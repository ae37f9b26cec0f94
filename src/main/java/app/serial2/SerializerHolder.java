/*
 * Holds a single KSerializer, fixed at construction; the constructor does not reject null.
 */
package app.serial2;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {

    public final KSerializer serializer;

    public SerializerHolder(KSerializer serializer) {
        this.serializer = serializer;
    }
}
