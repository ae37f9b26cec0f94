/*
 * Encodes a UIntArray as a sequence of inline elements, each stored as an Int, and decodes it the
 * same way. Because the conversion keeps the bit pattern, UInt 4294967295 is written as -1 and
 * read back as 4294967295. Decoding appends each element to a BinderWrapper builder.
 */
package app.serial2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

@OptIn(ExperimentalUnsignedTypes::class)
class IntArraySerializer(
    serializer: KSerializer<UInt>
) : IntArrayBase(serializer) {

    /** Decodes one inline element and appends it to the builder. */
    override fun readElement(decoder: CompositeDecoder, index: Int, builder: BinderWrapper) {
        val i1 = decoder.decodeInlineElement(descriptor, index).decodeInt().toUInt()
        
        // The builder's data and position are read only after this call.
        Cursor2.increment(builder)
        val data = builder.data
        // The element goes at the old position, and position then ends one past it, so it also
        // counts the stored elements.
        val position = builder.position
        builder.position++
        data[position] = i1
    }

    override fun writeContent(encoder: CompositeEncoder, content: UIntArray, size: Int) {
        // Only the first size entries are written, with size supplied by the caller.
        for (i1 in 0 until size) {
            val composite = encoder.encodeInlineElement(descriptor, i1)
            composite.encodeInt(content[i1].toInt())
        }
    }

    override fun toBuilder(content: UIntArray): BinderWrapper {
        val builder = BinderWrapper()
        builder.data = content
        // Setting position to the array length makes later appends land after the existing
        // elements.
        builder.position = content.size
        builder.ensureCapacity(10)
        return builder
    }

    override fun collectionSize(content: UIntArray): Int = content.size

    override fun empty(): UIntArray = uintArrayOf()

    companion object {
        val INSTANCE = IntArraySerializer(UInt.serializer())
    }
}
