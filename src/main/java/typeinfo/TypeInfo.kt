/*
 * Pairs a Java reflection Type with a Kotlin class and an optional Kotlin type. Two instances are
 * equal only when all three match.
 */
package typeinfo

import java.lang.reflect.Type

import kotlin.reflect.KClass as iLIIIIilI1ilI
import kotlin.reflect.KType as iiill11iILl_2

class TypeInfo(
    val reifiedType: Type,
    val type: iLIIIIilI1ilI<*>,
    val kotlinType: iiill11iILl_2?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeInfo) return false

        if (type == other.type && reifiedType == other.reifiedType && kotlinType == other.kotlinType) return true
        return false
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + reifiedType.hashCode()
        // For a null kotlinType, Kotlin's nullable hashCode returns 0, so this line never throws.
        result = 31 * result + kotlinType.hashCode()
        return result
    }

    override fun toString(): String {
        return "TypeInfo(type=$type, reifiedType=$reifiedType, kotlinType=$kotlinType)"
    }
}
