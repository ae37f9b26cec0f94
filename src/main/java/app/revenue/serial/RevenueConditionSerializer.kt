/*
 * Reads and writes RevenueCondition with kotlinx.serialization as four elements: action, value,
 * equal and behavoir. deserialize decodes the elements into locals in whatever order the decoder
 * yields them, records each one it sees in a bit mask, and hands the mask and values to the
 * RevenueCondition constructor. serialize delegates to the class's own write method. The
 * descriptor fixes element indices 0 to 3, and both childSerializers and the decode branches
 * follow those indices.
 */
package app.revenue.serial

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor as ContentHolder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer as LibraryEventType
import kotlinx.serialization.internal.DoubleSerializer as SettingsComposables
import kotlinx.serialization.UnknownFieldException as ConfigReader
import com.renleria.puzzle.bean.revenue.RevenueCondition
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RevenueConditionSerializer : GeneratedSerializer<RevenueCondition> {
    /**
     * Index order matters: the serializers are Int, Double, Int, Int for elements 0 to 3.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        LibraryEventType,
        SettingsComposables,
        LibraryEventType,
        LibraryEventType,
    )

    override fun deserialize(decoder: Decoder): RevenueCondition {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        var action = 0
        var value = 0.0
        var equal = 0
        var behavoir = 0
        var done = true
        // Bit mask of the elements that were present in the input
        var index = 0
        // The loop ends only when decodeElementIndex returns -1, and elements that are never
        // yielded keep their zero defaults.
        while (done) {
            val element = composite.decodeElementIndex(descriptor)
            // Example: input holding only action and behavoir sets bits 0b1 and 0b1000, which
            // gives a mask of 9.
            when (element) {
                -1 -> done = false
                0 -> {
                    action = composite.decodeIntElement(descriptor, 0)
                    index = index or 0b1
                }
                1 -> {
                    value = composite.decodeDoubleElement(descriptor, 1)
                    index = index or 0b10
                }
                2 -> {
                    equal = composite.decodeIntElement(descriptor, 2)
                    index = index or 0b100
                }
                3 -> {
                    behavoir = composite.decodeIntElement(descriptor, 3)
                    index = index or 0b1000
                }
                else -> throw ConfigReader(element)
            }
        }
        composite.endStructure(descriptor)
        return RevenueCondition(index, action, value, equal, behavoir, null)
    }

    /**
     * Every element is added with the optional flag set, so the descriptor itself requires none of
     * them.
     */
    override val descriptor: SerialDescriptor = ContentHolder("com.renleria.puzzle.bean.revenue.RevenueCondition", this, 4).apply {
        addElement("action", true)
        addElement("value", true)
        addElement("equal", true)
        addElement("behavoir", true)
    }

    override fun serialize(encoder: Encoder, value: RevenueCondition) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        // The write call runs between beginStructure and endStructure on the same composite.
        RevenueCondition.`write$Self$DarkJigsaw_1_0_8_gpHalloweenRelease`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
