/*
 * Builds a rounded, full-width selection panel with a centred wheel of grid positions above a
 * confirm button. The button label depends on the detail's finished flag and on a disabled flag,
 * which compares the current row with the initial row and checks stored progress. An optional
 * guide controller is passed to the wheel, to a tap handler over the whole panel, and to a bounds
 * callback on the button.
 */
package app.lazylist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.dimensionResource
import app.callbacks.AlignedBox
import app.compose.modifier.clickable
import app.dimen.DimenIds
import app.theme2.AppTheme
import com.renleria.puzzle.data.model.JigsawDetail
import guide.GuideController
import jigsaw.model.timer.GridPosition

/**
 * Holds no selection of its own: the caller supplies the current position through
 * curRowColProvider, and onSelect and confirmClick only pass user actions upward.
 */
@Composable
fun WheelPickerContent(
    detail: JigsawDetail,
    rowColList: List<GridPosition>,
    initRowCol: GridPosition,
    curRowColProvider: () -> GridPosition,
    onSelect: (GridPosition) -> Unit,
    confirmClick: () -> Unit,
    guide: GuideController?,
) {
    // Only the row is compared, so a change in column alone leaves this false. Example: initial
    // row 2, current row 5 and progress 40 give true, and so does an unchanged row with progress
    // 0.
    val disabled =
        (curRowColProvider().row != initRowCol.row) ||
                detail.attr.progress <= 0
    val finished = detail.attr.finished

    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .wrapContentHeight()
            .background(
                color = AppTheme.AppColors.primaryLight,
                shape = RoundedCornerShape(dimensionResource(DimenIds.select_bottom_round))
            )
            .let {
                if (guide != null) {
                    // remember keyed on guide keeps one handler instance per controller across
                    // recompositions.
                    it.pointerInput(Unit, remember(guide) { GuideTapHandler(guide) })
                } else {
                    // Without a guide the chain passes through unchanged, so no pointer handling
                    // is added.
                    it
                }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The wheel's align(Center) overrides this box's TopStart alignment, so the wheel sits
        // centred between the vertical paddings.
        Box(
            modifier = Modifier
                .padding(
                    top = dimensionResource(DimenIds.select_wheel_padding_top),
                    bottom = dimensionResource(DimenIds.select_wheel_padding_bottom)
                )
                .fillMaxWidth(1f)
                .wrapContentHeight(),
            contentAlignment = Alignment.TopStart
        ) {
            WheelPicker(
                modifier = Modifier.align(Alignment.Center),
                rowColList = rowColList,
                initRowCol = initRowCol,
                onSelect = onSelect,
                guideController = guide
            )
        }
        // Because clickable comes before padding, the whole padded strip responds to taps, while
        // the background fills only the inner area. A corner size equal to the height is clamped
        // to half of it, which gives fully rounded ends.
        AlignedBox(
            modifier = Modifier
                .clickable { confirmClick() }
                .padding(
                    start = dimensionResource(DimenIds.default_button_margin),
                    end = dimensionResource(DimenIds.default_button_margin),
                    bottom = dimensionResource(DimenIds.select_bottom_button_padding_bottom)
                )
                .fillMaxWidth(1f)
                .height(dimensionResource(DimenIds.select_bottom_button_height))
                .onGloballyPositioned(remember(guide) { BoundsTrackerCallback(guide, 0) }::invoke)
                .background(
                    color = AppTheme.AppColors.primary,
                    shape = RoundedCornerShape(dimensionResource(DimenIds.select_bottom_button_height))
                ),
            alignment = Alignment.Center
        ) { PlayRestartLabel(finished, disabled)(this, currentComposer, 0) }
    }
}

/**
 * WheelItem (WheelPickerKt.kt) as its Java restart lambda (PuzzleComposable) calls it on this file's
 * class, the font scale as a plain float (dp) and the colour as its packed long; Kotlin compiles WheelItem itself under a
 * mangled name Java can't call.
 */
@JvmName("WheelItem")
@Composable
fun wheelItemForJava(
    modifier: Modifier,
    wheelInfo: WheelInfo,
    offsetY: Int,
    fontScale: Float,
    color: Long,
    isEnabled: Boolean,
    guideController: GuideController?,
) = WheelItem(
    modifier, wheelInfo, offsetY, androidx.compose.ui.unit.Dp(fontScale),
    androidx.compose.ui.graphics.Color(color.toULong()), isEnabled, guideController,
)
