/*
 * Draws the home screen's bottom navigation bar with Jetpack Compose. BottomNavTabs watches the
 * NavController back stack for the current route. It passes that route, the tabs, the journey
 * state, the click callback and a remembered flag to HomeContentLambda, which fills the row of a
 * BottomNavContainer. The container draws a black strip of the nav-bar height behind a full-size
 * row that spreads its items with SpaceBetween. BottomNavItem stacks two icons and animates the
 * item's scale and the icons' alpha from showIndicator, then optionally adds a badge.
 */
@file:JvmName("BottomNavBar")
package app.home.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.callbacks.BannerWrapper as AnimatedGraphicsLayerAction
import app.callbacks.ResourceImage
import app.dimen.DimenIds
import app.dimen.DrawableRes
import app.model2.JourneyTabUiState
import ALBEVIA.HomeContentLambda
import app.theme2.AppTheme

@Composable
fun BottomNavContainer(
    modifier: Modifier,
    content: @Composable RowScope.() -> Unit
) {
    // One RectangleShape serves both backgrounds, so neither background rounds or clips its
    // corners.
    val clip = RectangleShape

    Box(
        modifier = modifier.background(Color.Transparent, clip),
        contentAlignment = Alignment.TopStart
    ) {
        // The strip is pinned to the bottom. BottomNavTabs gives the container the same height, so
        // there it covers the whole bar. A taller caller modifier would leave transparent space
        // above the strip.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth(1f)
                .height(dimensionResource(DimenIds.home_bottom_nav_height))
                .background(AppTheme.AppColors.black, clip)
        )

        // The row fills the whole Box, not just the strip, so items are centred over the full
        // height. selectableGroup marks the items as one group for accessibility.
        Row(
            modifier = Modifier.fillMaxSize().selectableGroup(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            content()
        }
    }
}

@Composable
fun BottomNavTabs(
    navController: NavController,
    tabs: Array<HomeTab>,
    journeyTabState: JourneyTabUiState,
    onTabClick: () -> Unit
) {
    // The delegate recomposes this function whenever the back stack changes. The route is null
    // until a destination exists.
    val entry by navController.currentBackStackEntryAsState()
    val route = entry?.destination?.route
    // This starts false and survives recomposition. The state object itself is passed on, so the
    // receiver can change it.
    val hasHadJourney = remember { mutableStateOf(false) }

    BottomNavContainer(
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(dimensionResource(DimenIds.home_bottom_nav_height)),
        content = { HomeContentLambda(
            tabs,
            route,
            journeyTabState,
            onTabClick,
            hasHadJourney
        ).invoke(this, currentComposer, 0) }
    )
}

@Composable
fun BottomNavItem(
    modifier: Modifier,
    unselectedIcon: Int,
    selectedIcon: Int,
    showIndicator: Boolean,
    isAnimated: Boolean,
    showBadge: Boolean
) {
    // A duration of 0 makes the tween jump straight to its target, so a non-animated item changes
    // in the same frame.
    val duration = if (isAnimated) 350 else 0
    val spec = tween<Float>(durationMillis = duration)
    // Scale goes to 1.1 while the indicator shows. When animated, it moves from 1.0 to 1.1 over
    // 350 ms and back again when the indicator hides.
    val scaleState = animateFloatAsState(
        targetValue = if (showIndicator) 1.1f else 1.0f,
        animationSpec = spec,
        label = ""
    )
    // Alpha runs from 0 to 1 on the same spec, so the fade and the scale finish together.
    val alphaState = animateFloatAsState(
        targetValue = if (showIndicator) 1.0f else 0.0f,
        animationSpec = spec,
        label = ""
    )
    // The layer blocks read the animated states themselves, so only the layer is redrawn
    val scaleBlock = remember(scaleState) { AnimatedGraphicsLayerAction(scaleState, 3) }

    Box(
        modifier = modifier.graphicsLayer(scaleBlock),
        contentAlignment = Alignment.TopStart
    ) {
        // Both icon blocks read the one alphaState and differ only in their second argument, so
        // both icons follow a single animation.
        val unselectedAlphaBlock = remember(alphaState) { AnimatedGraphicsLayerAction(alphaState, 4) }
        val selectedAlphaBlock = remember(alphaState) { AnimatedGraphicsLayerAction(alphaState, 5) }
        val iconSize = dimensionResource(DimenIds.home_bottom_nav_icon_size)

        // Both icons sit at TopCenter with the same size. The selected image is drawn second, so
        // it is layered over the unselected one.
        ResourceImage(
            resId = unselectedIcon,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .size(iconSize)
                .graphicsLayer(unselectedAlphaBlock),
            contentScale = ContentScale.Fit
        )
        ResourceImage(
            resId = selectedIcon,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .size(iconSize)
                .graphicsLayer(selectedAlphaBlock),
            contentScale = ContentScale.Fit
        )
        // Returning from the Box lambda skips the badge entirely instead of composing it hidden.
        if (!showBadge) return@Box
        // The badge goes at TopEnd of the Box, whose size comes from the caller's modifier.
        ResourceImage(
            resId = DrawableRes.red_dot_guide,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .size(dimensionResource(DimenIds.red_dot_small_size)),
            contentScale = ContentScale.Fit
        )
    }
}
