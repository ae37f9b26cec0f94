/*
 * Looks up a KSerializer for a given Kotlin class.
 */
package app.serial2;

import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;

public interface SerializerLookup {

    KSerializer serializerFor(KClass kClass);
}
