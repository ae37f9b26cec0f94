/*
 * Gathers the elements of a class descriptor in parallel lists, where position i in each list
 * describes the same element. GeneratedSerialDescriptor later reads these lists into arrays.
 */
package app.serial

import kotlinx.serialization.descriptors.SerialDescriptor

public class ClassSerialDescriptorBuilder(public val serialName: String) {
    /**
     * Class annotations.
     */
    public var annotations: List<Annotation> = emptyList()

    @Suppress("PropertyName")
    internal val elementNames: ArrayList<String> = arrayListOf()

    internal val elementNameSet: HashSet<String> = hashSetOf()

    internal val elementDescriptors: ArrayList<SerialDescriptor> = arrayListOf()

    internal val elementAnnotations: ArrayList<List<Annotation>> = arrayListOf()

    internal val elementOptionals: ArrayList<Boolean> = arrayListOf()

    public fun addElement(
        elementName: String,
        descriptor: SerialDescriptor
    ) {
        // Every element added through this method gets no annotations and is marked not optional.
        val annotations = emptyList<Annotation>()
        // A duplicate name makes the set add fail, so require throws IllegalArgumentException
        // before any list changes, and the lists keep equal lengths.
        require(elementNameSet.add(elementName)) { "Element with name '$elementName' is already registered in $serialName" }
        elementNames += elementName
        elementDescriptors += descriptor
        elementAnnotations += annotations
        elementOptionals += false
    }
}
