/*
 * Abstract factory that builds a KSerializer from the serializers of a type's type arguments.
 */
package app.serialization;

import java.util.List;

import kotlinx.serialization.KSerializer;

public abstract class SerializerFactory {
   public abstract KSerializer<?> serializerFor(List<? extends KSerializer<?>> typeArgumentsSerializers);
}
