/*
 * Composable content for a box that shows one text read from a string resource in a fixed style.
 * The arguments arrive untyped and are cast to BoxScope, Composer and the change flags. The flags
 * decide whether the text is emitted or the composer skips the group. kind picks a branch, and
 * both branches run the same steps.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.callbacks

import androidx.compose.foundation.layout.BoxScope
import app.compose.shim.TextKt
import androidx.compose.runtime.Composer
import app.compose.shim.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import app.compose.lambda.ContentLambda

class LabelButtonContent(
    val textRes: Int,
    val kind: Int,
    val style: TextStyle,
) : ContentLambda {

    override fun invoke(
        scope: Any?,
        composer: Any?,
        changed: Any?
    ): Any {
        when (kind) {
            0 -> {
                // The scope is not used after the cast, but a wrong scope type still fails here.
                scope as BoxScope

                val currentComposer =
                    composer as Composer

                val flags =
                    changed as Int

                // The first argument is false only when bits 0x11 equal exactly 16. Flags 16
                // gives (false, 0) and flags 17 gives (true, 1).
                if (currentComposer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // The resource id is resolved through the current composer. style is the only
                    // styling argument set; the rest are passed as nulls, zeros and false.
                    TextKt.Text(
                        StringResources_androidKt.stringResource(textRes, currentComposer), null, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, currentComposer, 0, 0,
                        65534
                    )
                } else {
                    // When execution is skipped, the whole group is skipped, so the text from the
                    // previous composition stays in place.
                    currentComposer.skipToGroupEnd()
                }
            }
            else -> {
                scope as BoxScope

                val currentComposer =
                    composer as Composer

                val flags =
                    changed as Int

                if (currentComposer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    TextKt.Text(
                        StringResources_androidKt.stringResource(textRes, currentComposer), null, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, currentComposer, 0, 0,
                        65534
                    )
                } else {
                    currentComposer.skipToGroupEnd()
                }
            }
        }
        // Unit is returned because the lambda interface expects an Any result.
        return Unit
    }
}
