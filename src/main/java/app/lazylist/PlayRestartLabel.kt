/*
 * Box content that shows the play-control button label. It chooses the text from isFinished and
 * isPaused, then draws it with the app's main font, the button text colour and a size converted
 * from a dimension resource.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.lazylist

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.R
import kotlin.jvm.functions.Function3 as ComposableBoxLambda
import app.compose.invokeComposable
import app.compose.invokeComposableValue
import app.theme2.AppTheme
import app.util.FontSizeConverter

class PlayRestartLabel(
    val isFinished: Boolean,
    val isPaused: Boolean
) : ComposableBoxLambda<BoxScope, Composer, Int, Unit> { override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
            // The body runs unless the changed bits masked with 0x11 are exactly 16, which lets
            // the composer skip this group. When it skips, control goes to skipToGroupEnd so the
            // slot table stays in step.
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                // isPaused always gives play. Otherwise, a finished state shows restart and an
                // unfinished one shows continue_text.
                val text = invokeComposableValue(composer, 0) { if (isFinished) {
                    if (isPaused) stringResource(R.string.play) else stringResource(R.string.restart)
                } else {
                    if (isPaused) stringResource(R.string.play) else stringResource(R.string.continue_text)
                } }
                invokeComposable(composer, 0) { Text(
                    text = text, fontWeight = FontWeight.Normal,
                    fontFamily = AppTheme.AppFonts.mainFontFamily,
                    fontSize = FontSizeConverter.toSp(dimensionResource(R.dimen.select_bottom_button_text_size)),
                    color = AppTheme.AppColors.buttonText
                ) }
            } else {
                composer.skipToGroupEnd()
            }
        }
}
