/*
 * Draws a journey map screen: a cropped background image fills the box, a column holds a top bar
 * above a list of level items, and a start button sits at the bottom center. The list's scroll
 * state is created here and passed into JourneyLayouts, so the scroll position chosen here drives
 * that list. The target index is items.size - startIndex, and it is used only when journeyState
 * has a non-empty levelStates. The start button reports through callbacks.onLevelStart with the
 * current journeyState.
 */
package app.banner.action

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import coil3.compose.AsyncImage as ImageLoadView
import app.callbacks.JourneyTopBar
import app.home.ui.ComposeLambda
import app.journey.state.JourneyState
import app.journey.JourneyPageList as JourneyLayouts
import app.journey.LevelStartButton
import app.journey.LevelEvent
import app.dimen.DimenIds as AppResources
import app.journey.RouteSegmentState as JourneyLevelItem

/**
 * Content of the journey map shown inside the state page box.
 */
class JourneyMapPage(
    val journeyState: JourneyState?,
    val items: List<JourneyLevelItem>,
    val startIndex: Int,
    val callbacks: LevelEvent,
    val visibilityState: State<Boolean>,
    val overlayState: MutableState<Offset>,
) {

    @Composable
    operator fun BoxScope.invoke() {
        // Start scrolled to the current level only once levels are loaded
        val initialIndex = if (journeyState?.levelStates?.isNotEmpty() == true) items.size - startIndex else 0
        // The index passed here is used only on first composition. For example, items.size 10 and
        // startIndex 3 give index 7.
        val listState = rememberLazyListState(initialIndex)
        // Keyed on levelStates, so the scroll is applied again whenever the level list arrives or
        // changes.
        LaunchedEffect(listState, journeyState?.levelStates) {
            if (journeyState?.levelStates?.isNotEmpty() == true) {
                listState.scrollToItem(items.size - startIndex)
            }
        }
        Box(Modifier.fillMaxSize()) {
            // An empty URL is used when bean or its background URL is null, and no content
            // description is given.
            ImageLoadView(
                journeyState?.bean?.displayBackgroundImageUrl ?: "", null,
                Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            Column(Modifier.fillMaxSize()) {
                JourneyTopBar {
                    ComposeLambda(journeyState, overlayState, visibilityState, 6).invoke(androidx.compose.runtime.currentComposer, 0)
                }
                // weight(1f) gives the list all the height left under the top bar.
                JourneyLayouts(
                    Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(bottom = dimensionResource(AppResources.journey_map_padding_bottom)),
                    items,
                    journeyState?.bean?.displayBackgroundImageUrl ?: "",
                    listState,
                )
            }
            // Drawn after the Column in the same Box, so it lies on top of the list's bottom edge;
            // journeyState may be null when passed.
            LevelStartButton.INSTANCE.Content(
                Modifier.align(Alignment.BottomCenter),
                callbacks,
                { callbacks.onLevelStart(journeyState) },
                androidx.compose.runtime.currentComposer, 0)
        }
    }
}
