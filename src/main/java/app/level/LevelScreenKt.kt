// Written from its callers: the screen ComposeLambda2 case 23 calls as LevelScreenKt.LevelScreen(state, data, actions, visible, composer, changed); nothing in the tree builds case 23 and no file shows the screen. The least the call needs: while the visibility state holds true, an empty full-size Box (its state, data and actions carry no members to show).
package app.level

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.compose.invokeComposable
import app.level.actions.LevelActions
import app.level.data.LevelData

object LevelScreenKt {
    /** The explicit-composer form ComposeLambda2 calls. */
    fun LevelScreen(
        @Suppress("UNUSED_PARAMETER") state: LevelScreenState,
        @Suppress("UNUSED_PARAMETER") data: LevelData,
        @Suppress("UNUSED_PARAMETER") actions: LevelActions,
        visible: MutableState<*>,
        composer: Composer,
        changed: Int,
    ) {
        invokeComposable(composer, changed) {
            if (visible.value == true) Box(modifier = Modifier.fillMaxSize())
        }
    }
}
