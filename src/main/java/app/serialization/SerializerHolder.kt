/*
 * Wraps one fixed KSerializer as a SerializerFactory and returns it whatever type argument
 * serializers are passed in.
 */
package app.serialization

import kotlinx.serialization.KSerializer

public class SerializerHolder(public val serializer: KSerializer<*>) : SerializerFactory() {

    /**
     * Two holders are equal when their wrapped serializers are, which keeps equals consistent with
     * hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return other is SerializerHolder && other.serializer == this.serializer
    }

    override fun hashCode(): Int = this.serializer.hashCode()

    override fun serializerFor(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*> {
        return this.serializer
    }

}
