// Written from its callers: a Java facade of Compose's Color. The first commit's Java files call
// Color's value-class members (equals-impl0, toString-impl, getTransparent-0d7_KjU, ...), whose JVM
// names Java can't spell; they import this class in its place, and each member forwards to
// androidx.compose.ui.graphics.Color (colours are passed as packed longs, as Color.value holds them).
package app.compose.shim

import androidx.compose.ui.graphics.Color as ComposeColor

object Color {
    @JvmField
    val Companion: ComposeColor.Companion = ComposeColor.Companion

    @JvmField
    val White: Long = ComposeColor.White.value.toLong()

    @JvmField
    val Transparent: Long = ComposeColor.Transparent.value.toLong()

    @JvmStatic
    fun equals(first: Long, second: Long): Boolean = ComposeColor(first.toULong()) == ComposeColor(second.toULong())

    @JvmStatic
    fun toString(color: Long): String = ComposeColor(color.toULong()).toString()
}
