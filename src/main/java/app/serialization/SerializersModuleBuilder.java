/*
 * Registration interface for a serializers module. It accepts contextual serializers or providers
 * per class, polymorphic subclass serializers under a base class, and default polymorphic
 * serializer and deserializer providers supplied as Function1 values.
 */
package app.serialization;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;

public interface SerializersModuleBuilder {
   void registerPolymorphicSerializer(KClass baseClass, KClass actualClass, KSerializer actualSerializer);

   void registerContextualSerializer(KClass kClass, KSerializer serializer);

   void registerDefaultPolymorphicDeserializer(KClass baseClass, Function1 defaultDeserializerProvider);

   void registerDefaultPolymorphicSerializer(KClass baseClass, Function1 defaultSerializerProvider);

   void registerContextualProvider(KClass kClass, Function1 provider);
}
