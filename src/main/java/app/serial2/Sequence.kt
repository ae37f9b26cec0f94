package app.serial2

import app.serial.ElementIterable
import kotlinx.serialization.descriptors.StructureKind as SerialKind
import kotlinx.serialization.descriptors.SerialDescriptor

/** Descriptor whose equality and hash depend on its kind, serial name and type parameters. */
class Sequence(
    name: String,
    i: Int
) : ContentHolder(name, null, i) {

    override val kind: SerialKind
        get() = SerialKind.LIST

    private val elementDescriptors: Array<SerialDescriptor> by lazy(IconKt2(i, name, this))

    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]

    /**
     * Any LIST descriptor with the same serial name and type parameters counts as equal, not only
     * another Sequence.
     */
    override fun equals(other: Any?): Boolean {
        
            if (this === other) return true
            if (other !is SerialDescriptor) return false
            return other.kind == SerialKind.LIST && serialName == other.serialName && typeParams(this) == typeParams(other)
        
    }

    /**
     * Mixes type parameters with a 31 multiplier, and null entries add 0. With no type parameters, i stays 1,
     * giving nameHash * 31 + 1.
     */
    override fun hashCode(): Int {
        val serialNameHash = serialName.hashCode()
        var i = 1

            for (element in typeParams(this)) {
                val elementNameHash =
                    if (element != null) {
                        element.hashCode()
                    } else {
                        0
                    }
                i = i * 31 + elementNameHash
            }

        return serialNameHash * 31 + i
    }

    override fun toString(): String = ElementIterable(this, 0)
        .joinToString(", ", serialName + '(', postfix = ")")
}
