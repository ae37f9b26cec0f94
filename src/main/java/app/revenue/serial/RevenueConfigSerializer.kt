/*
 * Reads and writes RevenueConfig with kotlinx.serialization as four elements: key, behavoir,
 * platform and conditions. deserialize collects the elements into locals in the order the decoder
 * yields them, ORs one bit per element into a mask, and passes the mask and values to the
 * RevenueConfig constructor. serialize delegates to the class's own write method. The list
 * serializer for conditions comes from RevenueConfig's $childSerializers table, read through
 * .value, and is used both by childSerializers and while decoding.
 */
package app.revenue.serial

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor as ContentHolder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer as LibraryEventType
import kotlinx.serialization.internal.StringSerializer as StringValueSerializer
import kotlinx.serialization.UnknownFieldException as ConfigReader
import com.renleria.puzzle.bean.revenue.RevenueCondition
import com.renleria.puzzle.bean.revenue.RevenueConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RevenueConfigSerializer : GeneratedSerializer<RevenueConfig> {
    override fun childSerializers(): Array<KSerializer<*>> {
        // Only entry 3 of the shared table is used, and the other three elements use the built-in
        // String and Int serializers.
        val serializers = RevenueConfig.`$childSerializers`
        return arrayOf(
            StringValueSerializer,
            LibraryEventType,
            LibraryEventType,
            serializers[3].value,
        )
    }

    override fun deserialize(decoder: Decoder): RevenueConfig {
        val descriptor = this.descriptor
        val serializers = RevenueConfig.`$childSerializers`
        val composite = decoder.beginStructure(descriptor)
        var key: String? = null
        var behavoir = 0
        var platform = 0
        // key and conditions start as null, so an element absent from the input reaches the
        // constructor as null, while absent Ints arrive as 0.
        var conditions: List<RevenueCondition>? = null
        var done = true
        // Bit mask of the elements that were present in the input
        var index = 0
        while (done) {
            val element = composite.decodeElementIndex(descriptor)
            when (element) {
                -1 -> done = false
                0 -> {
                    key = composite.decodeStringElement(descriptor, 0)
                    index = index or 0b1
                }
                1 -> {
                    behavoir = composite.decodeIntElement(descriptor, 1)
                    index = index or 0b10
                }
                2 -> {
                    platform = composite.decodeIntElement(descriptor, 2)
                    index = index or 0b100
                }
                3 -> {
                    // The current conditions value is passed as the previous one, and it is null
                    // unless index 3 appeared earlier.
                    conditions = composite.decodeSerializableElement(
                        descriptor,
                        3,
                        serializers[3].value as KSerializer<*>,
                        conditions,
                    ) as List<RevenueCondition>?
                    index = index or 0b1000
                }
                else -> throw ConfigReader(element)
            }
        }
        composite.endStructure(descriptor)
        // Example: input with only key and platform yields a mask of 0b1 or 0b100, which is 5, and
        // input with all four elements gives 15.
        return RevenueConfig(index, key, behavoir, platform, conditions, null)
    }

    override val descriptor: SerialDescriptor = ContentHolder("com.renleria.puzzle.bean.revenue.RevenueConfig", this, 4).apply {
        addElement("key", true)
        addElement("behavoir", true)
        // platform is the only element not flagged optional.
        addElement("platform", false)
        addElement("conditions", true)
    }

    override fun serialize(encoder: Encoder, value: RevenueConfig) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        RevenueConfig.`write$Self$DarkJigsaw_1_0_8_gpHalloweenRelease`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
