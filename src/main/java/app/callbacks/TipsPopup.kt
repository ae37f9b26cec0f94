/*
 * Shows a tooltip popup with an arrow, anchored to a requester composable. TipsLayout reads the
 * requester's window bounds after each layout and picks a side: above it when its center lies in
 * the lower half of the root view, below it otherwise. It stores the result as a TipPopupPosition
 * in state. While tipsShow is true, TipsArrowPopup turns that position into an offset and bias
 * alignment for TipPopupPositionProvider. The provider reports the arrow's center back through
 * arrowCenterPx, which ShapedBoxContent uses for drawing. RequesterTips supplies a text tip to
 * TipsLayout.
 */
package app.callbacks

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import app.dimen.DimenIds
import app.theme2.AppTheme.AppColors
import app.theme2.AppTheme.AppTypography
import app.util.FontSizeConverter
import com.google.android.play.core.appupdate.IIILLlIi1IilI_2
import kotlin.math.roundToInt

@Composable
fun TipsArrowPopup(
    position: TipPopupPosition,
    shape: Shape,
    backgroundColor: Color,
    arrowHeight: Dp = dimensionResource(DimenIds.tips_arrow_height),
    arrowWidth: Dp = dimensionResource(DimenIds.default_horizontal_margin),
    onTipsClosed: () -> Unit,
    tipsContent: @Composable () -> Unit,
) {
    val arrowWidthPx = with(LocalDensity.current) { arrowWidth.toPx() }
    // Arrow height in pixels is rounded and then tripled to give the vertical gap between the
    // requester edge and the popup; for example 8dp at density 2 gives 16px, then 48px.
    val arrowHeightPx = with(LocalDensity.current) { arrowHeight.toPx() }.roundToInt() * 3
    val requesterOffset = position.offset
    // Remembered without keys, so it keeps its first center until the position provider's callback
    // overwrites it; ShapedBoxContent reads it to place the arrow.
    val arrowCenterPx = remember { mutableFloatStateOf(position.centerPositionX) }
    // Top alignments shift the anchor up by the gap and bottom ones shift it down; for example y =
    // 500 with a 48px gap becomes 452 for TopEnd.
    val alignmentOffset = when(position.alignment) {
        PopupAlignment.TopEnd -> requesterOffset.copy(y = requesterOffset.y - arrowHeightPx)
        PopupAlignment.TopCenter -> requesterOffset.copy(y = requesterOffset.y - arrowHeightPx)
        PopupAlignment.BottomEnd -> requesterOffset.copy(y = requesterOffset.y + arrowHeightPx)
        PopupAlignment.BottomCenter -> requesterOffset.copy(y = requesterOffset.y + arrowHeightPx)
    }
    // Horizontal bias 1 means end and 0 means center; vertical bias 1 is used for the Top cases
    // and -1 for the Bottom cases.
    val alignment = when (position.alignment) {
        PopupAlignment.TopEnd -> BiasAlignment(1f, 1f)
        PopupAlignment.TopCenter -> BiasAlignment(0f, 1f)
        PopupAlignment.BottomEnd -> BiasAlignment(1f, -1f)
        PopupAlignment.BottomCenter -> BiasAlignment(0f, -1f)
    }
    // Keyed on alignment and offset, so the provider is rebuilt when the requester moves; a change
    // in only centerPositionX or arrowWidthPx does not rebuild it.
    val popupPositionProvider = remember(alignment, alignmentOffset) {
        TipPopupPositionProvider(alignment, alignmentOffset, position.centerPositionX, arrowWidthPx) { arrowCenterPx.floatValue = it }
    }
    Popup(
        popupPositionProvider = popupPositionProvider,
        onDismissRequest = onTipsClosed,
        properties = PopupProperties(focusable = false),
    ) {
        ShapedBoxContent(arrowWidth, backgroundColor, shape, position, arrowHeight, arrowCenterPx, tipsContent)
    }
}

@Composable
fun TipsLayout(
    modifier: Modifier,
    shape: Shape = RoundedCornerShape(dimensionResource(DimenIds.default_round)),
    backgroundColor: Color = AppColors.secondary,
    requesterView: @Composable (Modifier) -> Unit,
    tipsContent: @Composable () -> Unit,
    tipsDismiss: () -> Unit,
    tipsShow: State<Boolean>,
) {

    // Position of the requester view, updated whenever it is laid out
    val showTipsInfo = remember { mutableStateOf(TipPopupPosition()) }
    val view = LocalView.current
    // Root view of the hierarchy, used to decide on which side of the requester the tips go
    val rootView = view.rootView
    // Reading tipsShow.value during composition makes this recompose whenever the flag changes.
    if (tipsShow.value){
        TipsArrowPopup(showTipsInfo.value, shape, backgroundColor, onTipsClosed = tipsDismiss, tipsContent = tipsContent)
    }

    requesterView.invoke(
        modifier.onGloballyPositioned { coordinates ->
            val bounds = coordinates.boundsInWindow()
            // The comparison uses window coordinates against half the root height; for example,
            // with a root height of 2000 and a center y of 1200, the tip goes above and the offset
            // y is bounds.top.
            val showAbove = bounds.center.y > rootView.height / 2f
            // Written from the layout callback, so until the requester's first layout the popup
            // sees the default TipPopupPosition().
            showTipsInfo.value = TipPopupPosition(
                offset = IntOffset(
                    bounds.left.roundToInt(),
                    if (showAbove) bounds.top.roundToInt() else bounds.bottom.roundToInt(),
                ),
                centerPositionX = bounds.center.x,
                alignment = if (showAbove) PopupAlignment.TopEnd else PopupAlignment.BottomEnd,
            )
        }
    )

}

@Composable
fun RequesterTips(
    modifier: Modifier,
    requesterView: @Composable (Modifier) -> Unit,
    tipsText: Int,
    tipsDismiss: () -> Unit,
    tipsShow: State<Boolean>,
) {
    TipsLayout(
        modifier = modifier,
        requesterView = requesterView,
        tipsContent = { TipsText(textId = tipsText) },
        tipsDismiss = tipsDismiss,
        tipsShow = tipsShow,
    )
}

@Composable
fun TipsContainer(modifier: Modifier = Modifier, tipsArrow: PopupAlignment?, arrowWidth: Dp, arrowHeight: Dp, backgroundColor: Color, tipContent: @Composable () -> Unit) {
    val arrowWidthPx = with(LocalDensity.current) { arrowWidth.toPx() }
    Box(
        modifier = modifier.drawBehind {
            // The arrow is drawn behind the content in the same backgroundColor, so it joins the
            // tip's background.
            ArrowDrawBehind(arrowHeight, backgroundColor, arrowWidthPx, tipsArrow)
        },
        contentAlignment = Alignment.Center,
    ) {
        tipContent()
    }
}

@Composable
private fun TipsText(textId: Int ) {
    val horizontalPadding = dimensionResource(DimenIds.tips_text_padding_horizontal)
    val textModifier = Modifier
        .padding(horizontal = horizontalPadding)
        .padding(vertical = dimensionResource(DimenIds.tips_text_padding_vertical))
    val text = stringResource(textId)
    // Text size is read as raw pixels from the application resources; 0 when unavailable
    var textSizePx = 0
    val textSizeId = DimenIds.tips_text_size
    // Resource id 0 means no resource, so the lookup is skipped; any failure during the lookup is
    // swallowed and leaves textSizePx at 0.
    if (textSizeId != 0) {
        try {
            textSizePx = IIILLlIi1IilI_2.appContext.resources.getDimensionPixelSize(textSizeId)
        } catch (e: Throwable) {
        }
    }
    Text(
        text = text,
        modifier = textModifier,
        color = AppColors.onSurface,
        style = TextStyle(
            fontWeight = FontWeight.Normal,
            color = AppColors.onSurface,
            fontFamily = AppTypography.rubikFontFamily,
            fontSize = FontSizeConverter.toSp(textSizePx),
        ),
    )
}
