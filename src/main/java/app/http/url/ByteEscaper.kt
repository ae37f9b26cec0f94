/*
 * Appends one byte at a time to a shared builder. Mode 0 percent-encodes every byte; other modes
 * write a space as %20 and keep listed safe characters as they are.
 */
package app.http.url

class ByteEscaper(
    val mode: Int,
    val builder: StringBuilder
) : (Byte) -> Unit {

    override fun invoke(value: Byte) {
        when (mode) {
            0 -> builder.append(ConditionType.percentEncode(value))
            else -> when {
                value == 0x20.toByte() -> builder.append("%20")
                value in ConditionType.urlAlphabet || value in ConditionType.safeSymbols -> builder.append(value.toInt().toChar())
                else -> builder.append(ConditionType.percentEncode(value))
            }
        }
    }
}
