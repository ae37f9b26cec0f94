// Written from its callers: IndexWindowMeasurePolicy reads the carousel's current index as indexState.itemCount (its comment
// reads it as currentIndex); ScrollState holds it as currentIndex, an Int state.
package app.richmedia.compose

import androidx.compose.runtime.MutableState

@Suppress("UNCHECKED_CAST")
internal val ScrollState.itemCount: MutableState<Int>
    get() = currentIndex as MutableState<Int>
