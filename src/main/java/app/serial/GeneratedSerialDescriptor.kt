/*
 * Implements a kotlinx.serialization SerialDescriptor from a finished
 * ClassSerialDescriptorBuilder. The builder's element lists are read into arrays once at
 * construction, and index lookups read those arrays directly. Name-to-index lookups use a map
 * built once. Equality compares the serial name, type parameters and each element's serial name
 * and kind, and the hash is computed on first use.
 */
package app.serial

import app.serial2.ElementNames
import app.serial2.descriptorHashCode
import kotlinx.serialization.internal.compactArray as toDescriptorArray
import app.serial2.toDescriptorString
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

/**
 * elementsCount is taken as given and is not checked against the builder's list sizes, yet equals
 * loops up to it.
 */
public class GeneratedSerialDescriptor internal constructor(
    override val serialName: String,
    override val kind: SerialKind,
    override val elementsCount: Int,
    typeParameters: List<SerialDescriptor>,
    builder: ClassSerialDescriptorBuilder
) : SerialDescriptor, ElementNames {

    override val annotations: List<Annotation> = builder.annotations

    private val elementNameSet = builder.elementNames.toHashSet()
    private val elementNames: Array<String> = builder.elementNames.toTypedArray()
    private val elementSerializers: Array<SerialDescriptor> = builder.elementDescriptors.toDescriptorArray()

    private val elementAnnotations: Array<List<Annotation>> = builder.elementAnnotations.toTypedArray()

    private val elementOptionals: BooleanArray = builder.elementOptionals.toBooleanArray()

    private val typeParameterDescriptors: Array<SerialDescriptor> = typeParameters.toDescriptorArray()

    /**
     * The hash depends on this descriptor and its type parameters; lazy computes it once instead
     * of on every hashCode call.
     */
    private val hashCodeLazy = lazy { typeParameterDescriptors.descriptorHashCode(this) }

    /**
     * Kind 2 iteration yields IndexedValue items that become name-to-index entries; names ["a",
     * "b"] give {a=0, b=1}.
     */
    private val nameIndex: Map<Any?, Int> =
        ElementIterable { elementNames.iterator() }.map { (it as IndexedValue<*>).value to it.index }.toMap()

    /**
     * An index outside the arrays throws from the array access, since no bounds check is made
     * here.
     */
    override fun getElementName(index: Int): String = elementNames[index]

    // -3 marks an unknown element name
    override fun getElementIndex(name: String): Int = nameIndex[name] ?: -3

    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index]

    override fun getElementDescriptor(index: Int): SerialDescriptor = elementSerializers[index]

    override fun isElementOptional(index: Int): Boolean = elementOptionals[index]

    /**
     * Element annotations and optional flags are not compared, so descriptors that differ only in
     * those count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneratedSerialDescriptor) return false
        if (serialName != other.serialName) return false
        if (!typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)) return false
        if (elementsCount != other.elementsCount) return false
        for (index in 0 until elementsCount) {
            if (getElementDescriptor(index).serialName != other.getElementDescriptor(index).serialName) return false
            if (getElementDescriptor(index).kind != other.getElementDescriptor(index).kind) return false
        }
        return true
    }

    /**
     * Both flags are fixed, so this descriptor never reports itself as nullable or inline.
     */
    override val isNullable: Boolean get() = false


    override val isInline: Boolean get() = false

    override fun hashCode(): Int = hashCodeLazy.value

    override fun toString(): String = toDescriptorString()

    /**
     * Returns the set built from element names, so membership checks need no scan of the array.
     */
    override val names: Set<String>
        get() = elementNameSet
}
