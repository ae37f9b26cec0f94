/*
 * Draws a level block inside a Box scope from the hint controller's shouldValue, and skips when
 * Compose reports that the arguments are unchanged. Every kind value runs the same code.
 */
package app.game.events

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import blocks.LevelBlocks
import functions.TripleArgFunction
import game.hint.HintController

class ReBoxContent(
    val content: HintController,
    val kind: Int
) : TripleArgFunction {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as BoxScope
        val composer = p2 as Composer
        val flags = p3 as Int
        when (kind) {
            // Under the mask 0x11, a value of 16 means the arguments are unchanged and no forced
            // run is requested, so the group is skipped.
            0 -> if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                LevelBlocks.LevelBlock(content.shouldValue, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            else -> if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                LevelBlocks.LevelBlock(content.shouldValue, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
        }
        return Unit
    }
}
