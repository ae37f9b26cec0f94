/*
 * Runs one of seven composable screens chosen by a fixed index. SplashLambda holds three captured
 * values and that index from construction and acts as a three-argument function. Each call picks a
 * body by index, casts the captured values to the parameter types that body expects, and runs it
 * under the Composer passed as the second argument. The bodies build their click handlers with
 * remember, so each handler instance survives recomposition until its keys change. The caller must
 * pass a Composer as the second argument. For any index outside 0 to 5 it must also pass a
 * BoxScope as the first argument.
 */
package app.splash

import actions.IndexedAction
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.ConstraintLayout
import callbacks.NoArgLambda
import com.renleria.puzzle.data.model.JigsawDetail
import dimens.R as DimensR
import imagerequests.newRequestBuilder
import images.RemoteImage
import journey.JourneyViewModel
import journey.RetryAction
import library.DetailClickLambda
import modifiers.insetPadding
import modifiers.noRippleClickable
import modifiers.pressClickable
import options.ToggleOptions
import overlay.OverlayModel
import pages.PageContext
import panel.PanelViewModel
import recordcard.RecordCard
import recordcard.RecordCardData
import records.RecordController
import records.RecordItem
import resources.R
import selection.ItemSelectLambda
import statelambdas.StateActionLambda
import statelambdas.StateUpdateLambda
import style.ThemeSpec
import textunits.asSp
import app.theme2.AppTheme.AppColors
import theme.AppFonts
import titlebar.EnterEffect
import titlebar.TitleBar
import toggle.ToggleButton
import widgets.AppIcon
import widgets.PairActionLambda
import widgets.RetryView
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * What captured1 to captured3 must hold depends on index. The casts run only when invoke executes,
 * so a wrong type throws ClassCastException at call time, not at construction. Index 0 to 5 each
 * select one body, and every other value, including negatives, selects RetryContent.
 */
class SplashLambda(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val index: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The result is always Unit, whichever branch runs, which satisfies the Any return of
     * Function3.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any {
        // Each branch only wraps a call in a composable lambda, so no cast or composition happens
        // until the lambda is invoked with the Composer below.
        val content: @Composable () -> Unit = when (index) {
            // Index 0 expects an OverlayModel followed by two State objects.
            0 -> {
                {
                    OverlayScreen(
                        captured1 as OverlayModel,
                        captured2 as State<*>,
                        captured3 as State<*>,
                    )
                }
            }
            // Index 1 expects a ThemeSpec, a JigsawDetail and the MutableState that the close
            // button acts on.
            1 -> {
                {
                    ViewerPanel(
                        captured1 as ThemeSpec,
                        captured2 as JigsawDetail,
                        captured3 as MutableState<*>,
                    )
                }
            }
            // Index 2 expects a JourneyViewModel, a PageContext and the MutableState that receives
            // title bar size updates.
            2 -> {
                {
                    JourneyState(
                        captured1 as JourneyViewModel,
                        captured2 as PageContext,
                        captured3 as MutableState<*>,
                    )
                }
            }
            // Index 3 expects the RecordItem to render and two MutableState objects handed to its
            // selection lambda.
            3 -> {
                {
                    RecordEntry(
                        captured1 as RecordItem,
                        captured2 as MutableState<*>,
                        captured3 as MutableState<*>,
                    )
                }
            }
            // Index 4 casts captured1 to a nullable type, so a null detail passes here and
            // RecentCard then draws nothing.
            4 -> {
                {
                    RecentCard(
                        captured1 as JigsawDetail?,
                        captured2 as Modifier,
                        captured3 as (JigsawDetail) -> Unit,
                    )
                }
            }
            // Index 5 expects the visibility state, a PanelViewModel and a RecordController. Any
            // other index, for example 6 or -1, goes to the else branch, which casts p0 to
            // BoxScope because RetryContent is an extension on it.
            5 -> {
                {
                    PanelToggle(
                        captured1 as MutableState<Boolean>,
                        captured2 as PanelViewModel,
                        captured3 as RecordController,
                    )
                }
            }
            else -> {
                {
                    (p0 as BoxScope).RetryContent(
                        captured1 as PaddingValues,
                        captured2 as JourneyViewModel,
                        captured3 as () -> Unit,
                    )
                }
            }
        }
        // A composable lambda compiles to (Composer, Int) -> Unit, so it runs inside the caller's composition
        (content as (Composer, Int) -> Unit).invoke(p1 as Composer, 0)
        // The return value carries no information; callers only rely on the composition side
        // effects.
        return Unit
    }

    /**
     * Fills the whole area with the surface colour and takes taps anywhere on it, without a
     * ripple.
     */
    @Composable
    private fun OverlayScreen(model: OverlayModel, first: State<*>, second: State<*>) {
        // There are no keys, so the same IndexedAction instance is reused on every recomposition.
        val onClick = remember { IndexedAction(7) }
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.surface, RectangleShape)
                .noRippleClickable(onClick = onClick),
        ) {
            OverlayItems(model, first, second)
        }
    }

    /**
     * Shows a detail's thumbnail inside a rounded panel with a close button in its top-end corner.
     */
    @Composable
    private fun ViewerPanel(style: ThemeSpec, detail: JigsawDetail, visible: MutableState<*>) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    style.colors.background,
                    RoundedCornerShape(dimensionResource(R.dimen.play_viewer_round)),
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // The context is read during composition because the request builder needs it and
            // remember's block cannot read composition locals.
            val context = LocalContext.current
            // The request is keyed on uuid alone, so it is rebuilt only when the uuid changes. A
            // new detail object with the same uuid keeps the earlier thumbUrl.
            val request = remember(detail.uuid) {
                val thumbUrl = detail.bean.thumbUrl
                val builder = newRequestBuilder(context)
                builder.data = thumbUrl
                builder.build()
            }
            val imagePadding = dimensionResource(R.dimen.play_viewer_image_padding)
            // Padding comes before clip, so the rounded clip applies to the inset image and not to
            // the panel edge. Fit keeps the whole image visible inside that area.
            RemoteImage(
                request,
                Modifier
                    .padding(imagePadding)
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.play_viewer_image_round)))
                    .fillMaxSize(),
                contentScale = ContentScale.Fit,
            )
            // Keying on visible gives a new lambda when a different state object is passed in.
            val onClose = remember(visible) { StateActionLambda(visible, 15) }
            // Only the top-end and bottom-start corners are rounded, using the panel's own radius,
            // so the button sits flush in the panel's corner.
            Box(
                modifier = Modifier
                    .noRippleClickable(onClick = onClose)
                    .align(Alignment.TopEnd)
                    .size(dimensionResource(R.dimen.play_viewer_close_size))
                    .background(
                        style.colors.background,
                        RoundedCornerShape(
                            topEnd = dimensionResource(R.dimen.play_viewer_round),
                            bottomStart = dimensionResource(R.dimen.play_viewer_round),
                        ),
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                AppIcon(
                    style.icons.close,
                    Modifier
                        .align(Alignment.Center)
                        .size(dimensionResource(R.dimen.play_viewer_close_icon_size)),
                )
            }
        }
    }

    /**
     * Shows the journey title bar over a half-transparent dark strip and registers an enter
     * effect.
     */
    @Composable
    private fun JourneyState(viewModel: JourneyViewModel, page: PageContext, topBarState: MutableState<*>) {
        val onEnter = remember(viewModel, page) { PairActionLambda(8, viewModel, page) }
        EnterEffect(onEnter)
        // Background is applied before insetPadding, so the tint also covers the inset area while
        // the bar's content is pushed inside it.
        val modifier = Modifier
            .background(AppColors.dark.copy(alpha = 0.5f), RectangleShape)
            .insetPadding()
        val title = stringResource(R.string.home_tab_journey)
        // Both lambdas have no keys, so they keep the instances created in the first composition.
        val onSizeChanged = remember { StateUpdateLambda(topBarState, 13) }
        val onBack = remember { NoArgLambda(12) }
        TitleBar(modifier, title, false, onSizeChanged = onSizeChanged, onBack = onBack)
    }

    /**
     * Formats a record's update time and renders it as a RecordCard.
     */
    @Composable
    private fun RecordEntry(item: RecordItem, first: MutableState<*>, second: MutableState<*>) {
        // A new formatter is built on each composition, with the device locale and default time
        // zone. The pattern gives a four-digit year, a two-digit month and a two-digit day joined
        // by dots.
        val format: DateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
        val name = item.name
        val id = item.id
        val time = item.updatedAt.longValue
        val dateText = format.format(Date(time))
        val data = RecordCardData(id, name, dateText)
        // Keyed on item only, so a change to first or second alone does not rebuild the selection
        // lambda.
        val onClick = remember(item) { ItemSelectLambda(first, second, item, 14) }
        RecordCard(data, onClick)
    }

    /**
     * Draws a fixed-size card for an in-progress puzzle, with a square thumbnail on the left and
     * progress text on the right.
     */
    @Composable
    private fun RecentCard(detail: JigsawDetail?, modifier: Modifier, onSelect: (JigsawDetail) -> Unit) {
        // A null detail emits nothing, so the caller's layout gets no card.
        if (detail == null) {
            return
        }
        val context = LocalContext.current
        val request = remember(detail.uuid) {
            val thumbUrl = detail.bean.thumbUrl
            val builder = newRequestBuilder(context)
            builder.data = thumbUrl
            builder.build()
        }
        val paddingBottom = dimensionResource(R.dimen.library_recent_padding_bottom)
        // The bottom inset stacks the nav bar height on the card's own padding to keep the card
        // above the nav bar. For example, a 56dp bar plus 16dp padding gives 72dp.
        val bottom = dimensionResource(R.dimen.home_bottom_nav_height) + paddingBottom
        // Padding comes before width and height, so it lies outside the card, and the card itself
        // keeps exactly library_recent_width by library_recent_height.
        val sizedModifier = modifier
            .padding(end = dimensionResource(R.dimen.library_recent_padding_end), bottom = bottom)
            .width(dimensionResource(R.dimen.library_recent_width))
            .height(dimensionResource(R.dimen.library_recent_height))
        val onClick = remember(onSelect, detail) { DetailClickLambda(onSelect, detail) }
        // pressClickable sits before shadow and background, so the whole sized card, shadow
        // included, takes the press.
        Row(
            modifier = sizedModifier
                .pressClickable(onClick)
                .fillMaxSize()
                .shadow(dimensionResource(R.dimen.elevation_value))
                .background(
                    AppColors.surface,
                    RoundedCornerShape(dimensionResource(R.dimen.library_recent_round)),
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // fillMaxHeight together with aspectRatio(1) makes a square whose side equals the row
            // height minus the content padding.
            Box(
                modifier = Modifier
                    .padding(dimensionResource(R.dimen.library_recent_content_padding))
                    .fillMaxHeight()
                    .aspectRatio(1.0f)
                    .background(
                        AppColors.dark,
                        RoundedCornerShape(dimensionResource(R.dimen.library_recent_image_round)),
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                // The small padding lets a thin rim of the dark box background show around the
                // clipped image.
                RemoteImage(
                    request,
                    Modifier
                        .padding(dimensionResource(DimensR.dimen.dp_1))
                        .fillMaxSize()
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.library_recent_image_round))),
                )
            }
            Box(
                modifier = Modifier
                    .padding(vertical = dimensionResource(R.dimen.library_recent_content_padding))
                    .padding(end = dimensionResource(R.dimen.library_recent_content_padding))
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                // Both texts align to TopStart. The second is moved down by a top padding, so they
                // stack without a Column.
                Text(
                    text = stringResource(R.string.my_in_progress),
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .wrapContentSize(),
                    color = AppColors.text,
                    fontSize = dimensionResource(R.dimen.library_recent_text_in_progress_size).asSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.primary,
                    maxLines = 1,
                )
                // Progress is shown as a raw number with a percent sign, so a progress of 42 reads
                // "42%".
                Text(
                    text = "${detail.attr.progress}%",
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(top = dimensionResource(R.dimen.library_recent_text_progress_padding_top))
                        .wrapContentSize(),
                    color = AppColors.text,
                    fontSize = dimensionResource(R.dimen.library_recent_text_progress_size).asSp(),
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFonts.secondary,
                    maxLines = 1,
                )
                // The icon is pinned to the bottom-end corner of the text area, independent of the
                // text lengths.
                AppIcon(
                    R.drawable.library_recent_start,
                    Modifier
                        .align(Alignment.BottomEnd)
                        .size(dimensionResource(R.dimen.library_recent_start_icon_size)),
                )
            }
        }
    }

    @Composable
    private fun PanelToggle(visible: MutableState<Boolean>, viewModel: PanelViewModel, controller: RecordController) {
        // The toggle shows the inverse of visible: a visible value of true draws the button
        // unchecked.
        val checked = !visible.value
        // The lambda is keyed on viewModel and controller only, and visible is not passed to it.
        val onClick = remember(viewModel, controller) { PairActionLambda(29, viewModel, controller) }
        ToggleButton(null, checked, ToggleOptions.style, onClick)
    }

    /**
     * Places a retry view at the bottom centre of the enclosing Box, inset by the given padding.
     */
    @Composable
    private fun BoxScope.RetryContent(padding: PaddingValues, viewModel: JourneyViewModel, onRetry: () -> Unit) {
        // The string resource id is passed, not resolved text, so RetryView resolves it itself.
        val retry = R.string.retry
        val modifier = Modifier
            .padding(padding)
            .align(Alignment.BottomCenter)
            .wrapContentSize()
        // Keyed on both viewModel and onRetry, so a new callback yields a new RetryAction.
        val onClick = remember(viewModel, onRetry) { RetryAction(viewModel, onRetry, 0) }
        RetryView(modifier, retry, onClick)
    }
}
