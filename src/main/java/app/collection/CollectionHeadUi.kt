/*
 * Draws a collapsing collection header: a blurred, cropped cover image, the collection name, a
 * back icon and a gems counter, stacked in a fixed-height Box. Layout callbacks on a measuring
 * text, the back icon and the gems view write pixel positions and sizes into remembered int
 * states. Those states feed CollectionNameText on the next recomposition, so the first frame sees
 * zeros. CollectionNameText then shrinks the name's font and shifts it in proportion to the
 * ScrollController fraction.
 */
package app.collection

import app.ads.render.ImageLoadView
import app.callbacks.ResourceImage
import coil3.compose.AsyncImage
import app.screen.ScreenMetrics
import app.theme2.AppTheme.AppColors
import app.dimen.DimenIds
import app.dimen.DrawableRes
import app.compose.modifier.clickableWithoutIndication
import app.scroll.ScrollController
import app.ui.animation.TopBar as GemsCountView
import app.util.FontSizeConverter
import app.util.ops.AppUtils
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.IntOffset
import com.renleria.puzzle.bean.CollectionBean

@Composable
fun CollectionNameText(
    modifier: Modifier,
    text: String,
    state: ScrollController,
    collectionImageWidth: Int,
    collectionImageHeight: Int,
    textLeftStart: Int,
    textBottomStart: Int
) {
    // The font size interpolates linearly, from max at fraction 0 to min at fraction 1; e.g. max
    // 24, min 16 and fraction 0.5 give 24 - 8 * 0.5 = 20.
    val fraction = state.fraction.floatValue
    val minFontSize = dimensionResource(DimenIds.collection_detail_head_text_min_size).value
    val maxFontSize = dimensionResource(DimenIds.collection_detail_head_text_max_size).value
    val fontSize = maxFontSize - (maxFontSize - minFontSize) * fraction

    val textOffsetStart = dimensionResource(DimenIds.default_horizontal_margin)
    val textOffsetBottom = dimensionResource(DimenIds.collection_detail_head_text_padding_bottom)
    val textMarginLeft = dimensionResource(DimenIds.collection_detail_head_text_padding_start)
    val textMarginBottom = dimensionResource(DimenIds.collection_detail_head_text_padding_top)

    // Measured bounds arrive in pixels, so the dp resources are multiplied by density before they
    // are mixed with them.
    val density = ScreenMetrics.density

    var offsetX = 0
    var offsetY = 0
    // Horizontal travel in px; e.g. density 2, 8dp left margin (16), width 100 and 16dp start
    // margin (32) give 16 + 100 - 32 = 84.
    val latestCollectionImageWidth = (textMarginLeft.value * density).toInt() + collectionImageWidth - (textOffsetStart.value * density).toInt()
    // Vertical travel in px: the bottom margin plus textBottomStart minus textLeftStart, using the
    // values exactly as the caller passed them.
    val latestCollectionImageHeight = (textMarginBottom.value * density).toInt() + textBottomStart - textLeftStart

    // The offset grows with the scroll fraction
    if (latestCollectionImageWidth != 0 && latestCollectionImageHeight != 0) {
        // The result is truncated toward zero, so 84 at fraction 0.5 gives 42; if either travel is
        // zero, both offsets stay 0.
        offsetX = (latestCollectionImageWidth * fraction).toInt()
        offsetY = (latestCollectionImageHeight * fraction).toInt()
    }


    Text(
        text,
        modifier = modifier
            .padding(
                start = textOffsetStart,
                bottom = textOffsetBottom
            )
            .wrapContentSize()
            .offset {
                // The offset lambda runs at placement, so the text moves without changing its
                // measured size or the padding applied before it.
                IntOffset(
                    x = offsetX.toInt(),
                    y = offsetY.toInt()
                )
            },
        color = AppColors.textOnDark,
        fontSize = FontSizeConverter.toSp(fontSize.dp),
        maxLines = 1
    )
}

/**
 * The header holds no scroll state of its own; the caller's ScrollController drives the name's
 * animation through CollectionNameText.
 */
@Composable
fun CollectionDetailHead(
    state: ScrollController,
    bean: CollectionBean,
    gemsGainCount: () -> Int,
    coinClick: () -> Unit,
) {
    val context = LocalContext.current

    // The image request is rebuilt only when bean.uuid changes; its data is set to collectionImage
    // before build().
    val imageRequest = remember(bean.uuid) {
        AppUtils.createDefaultPlaceholder(
            context
        ).also {
            it.data(bean.collectionImage)
        }.build()
    }

    // These four states start at 0 and are overwritten by the onGloballyPositioned callbacks
    // below; each write triggers recomposition with the new pixel values.
    val collectionImageWidth = remember { mutableIntStateOf(0) }
    val collectionImageHeight = remember { mutableIntStateOf(0) }
    val textLeftStart = remember { mutableIntStateOf(0) }
    val textBottomStart = remember { mutableIntStateOf(0) }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(DimenIds.collection_detail_head_height)),
        contentAlignment = Alignment.TopStart
    ) {
        AsyncImage(
            model = imageRequest, contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .blur(
                    dimensionResource(DimenIds.collection_detail_head_image_blur)
                ),
            contentScale = ContentScale.Crop
        )

        // This text uses the same start and bottom padding and the max font size as the name at
        // BottomStart, so its top edge gives a reference line for the vertical offset.
        Text(
            "ABC",
            modifier = Modifier
                .padding(
                    start = dimensionResource(
                        id = DimenIds.default_horizontal_margin
                    ),
                    bottom = dimensionResource(
                        id = DimenIds.collection_detail_head_text_padding_bottom
                    )
                )
                .align(Alignment.BottomStart)
                .wrapContentSize()
                .onGloballyPositioned {
                    // The top of this text, in root coordinates, is stored as textBottomStart.
                    textBottomStart.intValue = it.boundsInRoot().top.toInt()
                },
            color = AppColors.primary,
            fontSize = FontSizeConverter.toSp(
                dimensionResource(DimenIds.collection_detail_head_text_max_size)
            ),
            maxLines = 1
        )

        // As written, the textBottomStart parameter receives the back icon's top and textLeftStart
        // receives the measuring text's top.
        CollectionNameText(
            modifier = Modifier.align(Alignment.BottomStart),
            text = bean.collectionName,
            state = state,
            collectionImageWidth = collectionImageWidth.intValue,
            collectionImageHeight = collectionImageHeight.intValue,
            textBottomStart = textLeftStart.intValue,
            textLeftStart = textBottomStart.intValue,
        )

        ResourceImage(
            resId = DrawableRes.icon_back_circle,
            modifier = Modifier
                .clickableWithoutIndication(onClick = {})
                .padding(
                    start = dimensionResource(DimenIds.default_horizontal_margin),
                    top = dimensionResource(DimenIds.top_bar_padding),
                    bottom = dimensionResource(DimenIds.top_bar_padding)
                )
                .size(dimensionResource(DimenIds.back_icon_size))
                .align(Alignment.TopStart)
                .onGloballyPositioned {
                    // The icon's right edge becomes the width used for horizontal travel, and its
                    // top edge is stored as textLeftStart.
                    collectionImageWidth.intValue = it.boundsInRoot().right.toInt()
                    textLeftStart.intValue = it.boundsInRoot().top.toInt()
                },
            contentScale = ContentScale.Fit
        )

        // gemsGainCount is called on every recomposition of this header, so the shown count
        // follows the latest value.
        GemsCountView(
            modifier = Modifier
                .padding(
                    end = dimensionResource(DimenIds.default_horizontal_margin),
                    top = dimensionResource(DimenIds.top_bar_padding),
                    bottom = dimensionResource(DimenIds.top_bar_padding)
                )
                .align(Alignment.TopEnd)
                .onGloballyPositioned {
                    // The gems view's pixel width is stored in collectionImageHeight.
                    collectionImageHeight.intValue = it.size.width
                },
            scene = app.gems.GemScene.CollectionGems,
            count = gemsGainCount(),
            onClick = coinClick
        )
    }
}
