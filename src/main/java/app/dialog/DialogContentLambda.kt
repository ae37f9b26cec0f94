/*
 * Adapts a ComposableLambda to a three-argument function whose call shape depends on kind. Kind 0
 * takes a scope and a composer and invokes content with the composer alone. Any other kind takes a
 * ScrollIndex, a composer and a changed mask, then either runs content on a ScrollTarget built
 * from the index value or skips the group.
 */
@file:OptIn(InternalComposeApi::class)

package app.dialog

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.ComposableLambda
import app.functions.TriFunction
import app.richmedia.compose.ScrollIndex
import app.richmedia.compose.ScrollTarget

class DialogContentLambda(
    val content: ComposableLambda,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                content.invoke(composer, 0)
                return Unit
            }

            else -> {
                val item = p1 as ScrollIndex
                val composer = p2 as Composer
                var changed = p3 as Int
                // Clear 0x6 bits leave item's state unknown, so the composer is asked; for
                // example, changed 0 with an unchanged item becomes 2.
                if ((changed and 0x6) == 0) {
                    changed = changed or (if (composer.changed(item)) 0x4 else 0x2)
                }
                // If this check fails, content is skipped and skipToGroupEnd is called instead.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 0x1)) {
                    content.invoke(ScrollTarget(item.value), composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
