/*
 * Shows the page for a finished journey level, plus a separate panel composable that offers the
 * next level or a way back. JourneyCompleteScreen reads the level detail and shows a placeholder
 * until that detail has a thumbnail URL. It then gets two activity-scoped view models and keeps
 * several remembered flags. Keyed effects flip those flags after composition. A loading overlay,
 * the page content and a share/save dialog host are all drawn from that shared state.
 * JourneyCompleteFrame works on its own: it picks its subtitle and buttons by whether `level` is
 * positive and reports clicks through its callbacks.
 */
@file:JvmName("JourneyCompleteKt")
package app.compose.lambdas

import app.callbacks.ButtonSecondaryTextStyle
import app.callbacks.ButtonTextStyle
import app.callbacks.OverlayLayer
import androidx.compose.foundation.layout.Box as PageContainer
import app.home.ui.LoadingOverlay
import androidx.compose.runtime.currentComposer
import app.compose.modifier.clickable as debounceClickable
import app.home.ui.RewardContinuation
import app.jigsaw.actions.JigsawViewModel
import app.dialog.ShareSaveDialogHost
import app.auth.ui.SessionViewModel
import app.dimen.DimenIds
import app.dimen.StringRes
import app.theme2.AppTheme.AppColors
import app.theme3.ThemeRegistry
import app.widget.PagePlaceholder
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renleria.puzzle.data.model.JourneyLevelDetail
import app.journey.state.JourneyState

/**
 * `detailProvider` is called on every composition rather than read once by the caller. `store` may
 * be null and is only passed through to the content.
 */
@Composable
fun JourneyCompleteScreen(
    detailProvider: () -> JourneyLevelDetail?,
    store: JourneyState?,
) {
    // The effects below are keyed on this value, so they run again whenever the provider returns a
    // detail that is not equal to the last one.
    val detail = detailProvider()
    // Nothing to show until the level detail and its thumbnail are available.
    if (detail == null || detail.bean.thumbUrl.isNullOrEmpty()) {
        PagePlaceholder(false)
        return
    }

    // The cast throws if there is no current activity or if it is not a ComponentActivity.
    val ctx = (LocalActivity.current as ComponentActivity)
    // Both view models are scoped to the activity, not to this composable. Other screens in the
    // same activity get the same instances, and the instances outlive this screen leaving
    // composition.
    val vm = viewModel<JigsawViewModel>(ctx)
    val uiVm = viewModel<SessionViewModel>(ctx)

    // The flags survive recomposition but are created again if the screen leaves composition and
    // comes back. `loading` starts true, so the first frame shows the overlay as loading.
    val loading = remember { mutableStateOf(true) }
    val progress = remember { mutableFloatStateOf(0f) }
    val started = remember { mutableStateOf(false) }
    val finished = remember { mutableStateOf(false) }
    val ready = remember { mutableStateOf(false) }

    // Effects run only after a composition is applied, so `loading` becomes false one frame after
    // a new detail arrives, not during the same pass.
    LaunchedEffect(key1 = detail) {
        loading.value = false
    }

    LaunchedEffect(key1 = detail) {
        started.value = true
    }

    // `finished` goes to both the overlay and the content. Setting it to true here updates both
    // readers.
    LaunchedEffect(key1 = detail) {
        finished.value = true
    }

    // The overlay gets the state holders themselves, not their current values, so it can watch
    // later changes without this function recomposing.
    OverlayLayer {
        LoadingOverlay(loading, finished)
    }

    // The theme's background colour is a raw value that has to be wrapped in Color before use.
    val theme = ThemeRegistry.currentTheme()
    PageContainer(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(theme.colors.background), RectangleShape)
    ) {
        // ready and progress are created here and handed over. JourneyLevelCompleteContent may write them,
        // and they stay alive across its recompositions.
        JourneyLevelCompleteContent(theme, store, detail, ready, progress, vm, finished).invoke(this, currentComposer, 0)
    }
    // The dialog host sits beside the page, not inside it, and uses the same activity-scoped view
    // model as the content.
    ShareSaveDialogHost(vm)
}

/**
 * A positive `level` means a next level exists. That number is shown in the first button and
 * handed back through `onClickNextLevel`. Zero or below shows a single back button with extra
 * spacing around it.
 */
@Composable
fun JourneyCompleteFrame(
    modifier: Modifier,
    level: Int,
    onClickNextLevel: (Int) -> Unit,
    onClickBack: () -> Unit
) {
    // Only the top corners are rounded, which gives the panel a flat bottom edge.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                AppColors.surface,
                shape = RoundedCornerShape(
                    topStart = dimensionResource(DimenIds.journey_complete_page_top_round),
                    topEnd = dimensionResource(DimenIds.journey_complete_page_top_round)
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(
            modifier = Modifier.height(
                dimensionResource(DimenIds.journey_complete_page_title_padding_top)
            )
        )
        // The font size reuses a dimension's number as sp. For example, 20dp becomes 20sp, so this
        // text follows the user's font scale while the spacing dimensions do not.
        Text(
            text = stringResource(StringRes.journey_complete_page_title),
            color = AppColors.textPrimary,
            fontSize = dimensionResource(DimenIds.journey_complete_page_title_text_size).value.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(
            modifier = Modifier.height(
                dimensionResource(DimenIds.journey_complete_page_sub_title_padding_top)
            )
        )
        // The subtitle uses the same test as the buttons below, so the text and the offered
        // actions always agree.
        Text(
            text = if (level > 0) {
                stringResource(StringRes.journey_complete_page_sub_title)
            } else {
                stringResource(StringRes.journey_complete_page_last_level_sub_title)
            },
            color = AppColors.secondary,
            fontSize = dimensionResource(DimenIds.journey_complete_page_sub_title_text_size).value.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
        )
        Spacer(
            modifier = Modifier.height(
                dimensionResource(DimenIds.journey_complete_page_btn_padding_top)
            )
        )

        if (level > 0) {
            // Padding comes before `debounceClickable`, so the side and bottom margins are outside
            // the touch area. Height and background come after it. `RoundedCornerShape(50)` means
            // 50 percent, which gives a pill shape at any button height.
            Box(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(DimenIds.default_button_margin),
                        end = dimensionResource(DimenIds.default_button_margin),
                        bottom = dimensionResource(DimenIds.journey_complete_page_btn_padding_bottom)
                    )
                    .fillMaxWidth()
                    .debounceClickable(onClick = { onClickNextLevel(level) })
                    .height(dimensionResource(DimenIds.default_button_height))
                    .background(
                        AppColors.background,
                        shape = RoundedCornerShape(50)
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The level is a format argument. With level 7, the button text is the resource's
                // format with 7 filled in.
                Text(
                    text = stringResource(
                        StringRes.journey_complete_page_button_text,
                        level,
                    ),
                    style = ButtonTextStyle.copy(fontWeight = FontWeight.Bold)
                )
            }
            // When a next level is offered, going back is the secondary choice. It gets the
            // secondary text style and a fixed light grey fill instead of a theme colour.
            Box(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(DimenIds.default_button_margin),
                        end = dimensionResource(DimenIds.default_button_margin),
                        bottom = dimensionResource(DimenIds.journey_complete_page_btn_padding_bottom)
                    )
                    .fillMaxWidth()
                    .debounceClickable(onClick = { onClickBack() })
                    .height(dimensionResource(DimenIds.default_button_height))
                    .background(
                        Color(0xFFF5F5F5),
                        shape = RoundedCornerShape(50)
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(StringRes.journey_complete_page_button_back),
                    style = ButtonSecondaryTextStyle.copy(fontWeight = FontWeight.Bold)
                )
            }
        } else {
            // The spacers above and below the only button stand in for the height of the missing
            // next-level button.
            Spacer(
                modifier = Modifier.height(
                    dimensionResource(DimenIds.special_complete_no_next_space_top)
                )
            )
            // With no next level, the back button is the only action, so it gets the primary fill
            // and text style.
            Box(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(DimenIds.default_button_margin),
                        end = dimensionResource(DimenIds.default_button_margin),
                        bottom = dimensionResource(DimenIds.journey_complete_page_btn_padding_bottom)
                    )
                    .fillMaxWidth()
                    .debounceClickable(onClick = { onClickBack() })
                    .height(dimensionResource(DimenIds.default_button_height))
                    .background(
                        AppColors.background,
                        shape = RoundedCornerShape(50)
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(StringRes.journey_complete_page_button_back),
                    style = ButtonTextStyle.copy(fontWeight = FontWeight.Bold)
                )
            }
            Spacer(
                modifier = Modifier.height(
                    dimensionResource(DimenIds.special_complete_no_next_space_bottom)
                )
            )
        }
    }
}
