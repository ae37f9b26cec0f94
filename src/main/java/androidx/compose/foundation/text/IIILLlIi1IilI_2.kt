// Written from its callers: the merged lambda class the decompiler placed at androidx.compose.foundation.text.IIILLlIi1IilI_2 (not part of
// the served foundation library; an R8 lambda group of the app's build). Its only use is app/util3/AppUtils.setMaxLength:
// IIILLlIi1IilI_2(newSize, 3) passed to ReaderActions.applyAction. Reading from that name alone, low certainty: kind 3 sets
// the reader's maximum length to the captured value and cuts the text to it; no other kind is built anywhere.
package androidx.compose.foundation.text

import readers.StringBuilderReader

class IIILLlIi1IilI_2(private val value: Long, private val kind: Int) : (StringBuilderReader) -> Unit {
    override fun invoke(reader: StringBuilderReader) {
        when (kind) {
            3 -> {
                reader.maxLength = value
                if (reader.builder.length > value) reader.builder.setLength(value.coerceAtLeast(0L).toInt())
            }
            else -> throw IllegalArgumentException("IIILLlIi1IilI_2 kind $kind")
        }
    }
}
