/*
 * A Function0 that computes serializer metadata for an owning ContentHolder, choosing the
 * computation from kind. Each call rereads the owner's generatedSerializer or lazyDescriptors, and
 * this class keeps no result of its own.
 */
package app.serial2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlin.Lazy;

public final class SerializerLambda implements Function0 {

    // 0: child serializers, 1: type parameter descriptors, other: built descriptor
    public final int kind;
    public final ContentHolder owner;

    public SerializerLambda(ContentHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                PluginSerializer generated = this.owner.generatedSerializer;
                KSerializer[] serializers;
                // Falls back to the shared emptySerializers array when there is no generated
                // serializer or when it returns null for its children, so this branch does not
                // return null from childSerializers.
                if (generated != null) {
                    serializers = generated.childSerializers();
                    if (serializers != null) {
                        return serializers;
                    }
                }
                serializers = SerializerUtilsKt.emptySerializers;
                return serializers;
            }
            case 1: {
                PluginSerializer generated = this.owner.generatedSerializer;
                KSerializer[] typeSerializers;
                ArrayList typeParameterDescriptors;
                // The list is built only when both the generated serializer and its
                // typeParametersSerializers() are non-null. It keeps array order, with one
                // descriptor per serializer. Otherwise it stays null, and describeTypeParameters
                // receives it as is.
                if (generated != null && (typeSerializers = generated.typeParametersSerializers()) != null) {
                    typeParameterDescriptors = new ArrayList<>(typeSerializers.length);
                    for (KSerializer it : typeSerializers) {
                        typeParameterDescriptors.add(it.getDescriptor());
                    }
                } else {
                    typeParameterDescriptors = null;
                }
                return SerializerUtilsKt.describeTypeParameters(typeParameterDescriptors);
            }
            default: {
                ContentHolder holder = this.owner;
                // lazyDescriptors is cast to a Kotlin Lazy, so getValue computes the descriptor
                // array on first access and reuses it afterwards. The value must be a
                // SerialDescriptor[], or the cast throws ClassCastException.
                return SerializerUtilsKt.buildDescriptor(holder,
                        (SerialDescriptor[]) ((Lazy) holder.lazyDescriptors).getValue());
            }
        }
    }
}
