/*
 * Resolves an object for a Kotlin class together with an ArrayList argument.
 */
package app.serial2;

import java.util.ArrayList;

import kotlin.reflect.KClass;

public interface SerializerResolver {

    Object resolve(KClass kClass, ArrayList arrayList);
}
