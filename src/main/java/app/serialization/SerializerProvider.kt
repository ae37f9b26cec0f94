/*
 * Builds a serializer on demand by passing the type argument serializers to the stored function,
 * which decides how they are used.
 */
package app.serialization

import kotlinx.serialization.KSerializer

public class SerializerProvider(
    public val provider: (List<KSerializer<*>>) -> KSerializer<*>
) : SerializerFactory() {

    override fun serializerFor(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*> {
        return provider.invoke(typeArgumentsSerializers)
    }

}
