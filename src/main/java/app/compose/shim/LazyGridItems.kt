// Written from its callers: a Java facade for LazyGridItemInfo's offset and size, whose getters'
// JVM names carry a value-class hash Java can't spell. app/callbacks/LazyGridStateLambda.java reads only
// their low 32 bits, the vertical offset and the height.
package app.compose.shim

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo

object LazyGridItems {
    @JvmStatic
    fun offsetY(info: LazyGridItemInfo): Int = info.offset.y

    @JvmStatic
    fun height(info: LazyGridItemInfo): Int = info.size.height
}
