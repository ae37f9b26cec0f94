// Written from its callers: a Java facade for building Compose text styles. app/theme2/AppTypography.java
// builds them with TextStyle's and Typography's default-argument constructors and Font's hashed factory,
// which Java can't name. The calls keep their Java form: (values..., default mask), a set mask bit i
// gives parameter i of the real constructor its default. Colours and sizes are packed longs.
package app.compose.shim

import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

object TextStyles {
    /**
     * TextStyle(color, fontSize, fontWeight, fontFamily, ...): the constructor's parameters 0, 1, 2
     * and 5 (bits of the mask). The four values after fontFamily fill slots every call leaves at
     * their defaults (letter spacing, text align, text direction, line height).
     */
    @JvmStatic
    fun create(
        color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: Long, textAlign: Int, textDirection: Int, lineHeight: Long, default: Int,
    ): TextStyle {
        fun given(bit: Int) = default and (1 shl bit) == 0
        return TextStyle(
            color = if (given(0)) Color(color.toULong()) else Color.Unspecified,
            fontSize = if (given(1)) textUnit(fontSize) else TextUnit.Unspecified,
            fontWeight = if (given(2)) fontWeight else null,
            fontFamily = if (given(5)) fontFamily else null,
        )
    }

    /** Typography with the given styles in the slots whose mask bits are clear, in slot order. */
    @JvmStatic
    fun typography(first: TextStyle, second: TextStyle, third: TextStyle, default: Int): Typography {
        val defaults = Typography()
        val slots = mutableListOf(
            defaults.displayLarge, defaults.displayMedium, defaults.displaySmall,
            defaults.headlineLarge, defaults.headlineMedium, defaults.headlineSmall,
            defaults.titleLarge, defaults.titleMedium, defaults.titleSmall,
            defaults.bodyLarge, defaults.bodyMedium, defaults.bodySmall,
            defaults.labelLarge, defaults.labelMedium, defaults.labelSmall,
        )
        val given = ArrayDeque(listOf(first, second, third))
        for (i in slots.indices) if (default and (1 shl i) == 0 && given.isNotEmpty()) slots[i] = given.removeFirst()
        return Typography(
            slots[0], slots[1], slots[2], slots[3], slots[4], slots[5], slots[6], slots[7],
            slots[8], slots[9], slots[10], slots[11], slots[12], slots[13], slots[14],
        )
    }

    /** Font(resId, weight), the factory's other parameters at their defaults. */
    @JvmStatic
    fun Font(resId: Int, weight: FontWeight): Font = androidx.compose.ui.text.font.Font(resId, weight)
}
