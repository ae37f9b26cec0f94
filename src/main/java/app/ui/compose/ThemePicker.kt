/*
 * Builds the theme picker. ThemeList fades a panel in and out on themeState and hands its layout
 * to HomeContentLambda. ThemeItem draws one bundle's icon and overlays a check icon when that
 * bundle equals the current selection.
 */
package app.ui.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import app.bridge.AppHelperUtils
import ALBEVIA.HomeContentLambda
import androidx.compose.runtime.currentComposer
import app.callbacks.ResourceImage
import app.dimen.DimenIds
import app.game.events.LocalPuzzleDefault as LocalThemeColor
import app.theme3.ThemeBundle

@Composable
fun ThemeList(
    themeState: MutableState<Boolean>,
    themeListProvider: () -> List<ThemeBundle>,
    selected: ThemeBundle,
    onSelected: (ThemeBundle) -> Unit,
) {
    val themeColor = LocalThemeColor.current
    // The provider is called again on every recomposition of ThemeList; the result is not
    // remembered.
    val list = themeListProvider()

    // The enter and exit helpers both get the arguments 500 and 0.
    AnimatedVisibility(themeState.value, Modifier.fillMaxSize(), AppHelperUtils.createEnterTransitionWithDuration(500, 0), AppHelperUtils.createExitTransition(500, 0)) {
        // The panel body comes from HomeContentLambda, built from themeState, the theme colours,
        // the list, the callback, the selection and 2. It is invoked with this AnimatedVisibility
        // scope and the current composer.
        HomeContentLambda(themeState, themeColor, list, onSelected, selected, 2).invoke(this, currentComposer, 0)
    }
}

@Composable
fun ThemeItem(
    modifier: Modifier,
    themeScheme: ThemeBundle,
    selected: ThemeBundle,
) {
    // Relies on ThemeBundle equality, so every bundle that compares equal to selected shows the
    // check.
    val checked = themeScheme == selected
    val itemSize = dimensionResource(DimenIds.play_theme_item_size)
    val themeImageSize = dimensionResource(DimenIds.play_theme_item_image_size)
    val checkedSize = dimensionResource(DimenIds.play_theme_item_checked_size)
    // Padding comes before size, so the total footprint is itemSize plus twice the padding. For
    // example, a 48 dp item with 4 dp padding takes 56 dp.
    Box(
        modifier = modifier
            .padding(dimensionResource(DimenIds.play_theme_item_padding))
            .size(itemSize),
        contentAlignment = Alignment.Center
    ) {
        ResourceImage(themeScheme.info.icon,
            modifier = Modifier.size(themeImageSize),
            contentScale = ContentScale.Fit)

        // The check is drawn after the base icon, so it sits on top of it. Both icons are centred
        // by contentAlignment.
        if (checked) {
            ResourceImage(themeScheme.info.checkIcon,
                modifier = Modifier.size(checkedSize),
                contentScale = ContentScale.Fit)
        }
    }
}
