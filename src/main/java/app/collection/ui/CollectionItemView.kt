/*
 * Renders one collection tile: a cropped, rounded, shadowed cover image fills the tile, a lock
 * badge sits in the top-end corner while the item is unclaimed, and the name plus count are
 * overlaid at the top-start. The click behaviour is chosen first and wraps the whole tile. If
 * onItemClick is given, a tap calls onClickItem and a long press calls onItemClick. Otherwise only
 * a tap is handled. Sizes, paddings and text sizes all come from dimension resources, and text
 * sizes are converted to sp with toSp.
 */
package app.collection.ui

import android.graphics.Rect
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage as JigsawThumbnail
import androidx.compose.ui.res.painterResource
import app.util.ops.AppUtils
import app.callbacks.ResourceImage
import app.compose.modifier.clickable
import app.dimen.DimenIds
import app.dimen.DrawableRes
import app.journey.state.CollectionItemState
import app.ripple.PressIndicationNodeFactory
import app.theme2.AppTheme
import com.google.android.play.core.appupdate.IIILLlIi1IilI_2
import app.util.toSp

/**
 * 单个收藏项
 *
 * 逻辑:
 * 1. 显示拼图缩略图
 * 2. 如果未领取，显示锁图标
 * 3. 显示收藏名称和数量
 */
@Composable
fun CollectionItem(
    modifier: Modifier,
    visibleRect: Rect,
    data: CollectionItemState,
    onItemClick: ((CollectionItemState) -> Unit)? = null,
    onClickItem: (CollectionItemState) -> Unit,
) {
    // bean supplies everything that is drawn (uuid, collectionImage, collectionName, count), while
    // the claim state is read from data itself; count is shown as its plain toString with no
    // formatting.
    val bean = data.bean
    // 传入 onItemClick 时由长按触发，点击始终触发 onClickItem
    val contentModifier = if (onItemClick != null) {
        // The callback names do not match the gestures: onItemClick runs on long press and
        // onClickItem on tap, and both receive the whole data rather than bean. Press feedback
        // comes from PressIndicationNodeFactory.PRESSED_FACTORY instead of a default ripple.
        modifier.combinedClickable(
            interactionSource = null,
            indication = PressIndicationNodeFactory.PRESSED_FACTORY,
            onLongClick = { onItemClick(data) },
            onClick = { onClickItem(data) },
        )
    } else {
        // This clickable is the app's own modifier imported from app.compose.modifier, so any
        // press feedback here depends on that implementation rather than on the foundation
        // clickable.
        modifier.clickable { onClickItem(data) }
    }

    // The click modifier is applied before the size modifiers, so the whole fixed-height tile is
    // the touch target. Children draw in order, so the lock badge and the text column are painted
    // over the cover.
    Box(
        modifier = contentModifier
            .fillMaxWidth()
            .height(dimensionResource(id = DimenIds.collection_item_height)),
        contentAlignment = Alignment.TopStart
    ) {
        // 封面区域（包含阴影和圆角）
        val jigsawData = remember(bean.uuid) { AppUtils.createDefaultPlaceholder(IIILLlIi1IilI_2.i1iL1ILlll1lL).data(bean.collectionImage).build() }
        // The request built above is remembered under bean.uuid only, so a new collectionImage
        // with the same uuid keeps the old request until the uuid changes. The shadow and the clip
        // use the same rounded shape, so the shadow follows the rounded outline and the image is
        // cut to it. Crop fills the tile and trims any overflow, and the placeholder painter shows
        // until the image is available.
        JigsawThumbnail(
            modifier = Modifier
                .fillMaxSize()
                .shadow(
                    elevation = dimensionResource(id = DimenIds.elevation_value),
                    shape = RoundedCornerShape(dimensionResource(id = DimenIds.collection_item_round))
                )
                .clip(RoundedCornerShape(dimensionResource(id = DimenIds.collection_item_round))),
            model = jigsawData,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            placeholder = painterResource(DrawableRes.collcection_placeholder),
        )

        // Lock图标
        if (!data.isClaimed) {
            // Shown only while isClaimed is false. Only the top-end corner is rounded, with the
            // same collection_item_round radius as the cover, so the badge fits flush into the
            // cover's corner. Fit keeps the drawable's aspect ratio inside the width by height
            // box.
            ResourceImage(
                resId = DrawableRes.collection_lock,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .width(dimensionResource(id = DimenIds.collection_item_lock_width))
                    .height(dimensionResource(id = DimenIds.collection_item_lock_height))
                    .clip(RoundedCornerShape(0.dp, dimensionResource(id = DimenIds.collection_item_round), 0.dp, 0.dp)),  // 只有右上角圆角
                contentScale = ContentScale.Fit,
            )
        }

        // 底部文字区域
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = DimenIds.collection_item_title_padding_left),
                    top = dimensionResource(id = DimenIds.collection_item_title_padding_bottom)
                )
                .align(Alignment.TopStart)
                .wrapContentSize()
        ) {
            // 收藏名称
            Text(
                text = bean.collectionName,
                color = AppTheme.AppColors.white,
                fontSize = dimensionResource(id = DimenIds.collection_item_num_name_text_size).toSp(),
                fontWeight = FontWeight.Medium,
                fontFamily = AppTheme.AppTypography.rubikFontFamily
            )

            // 数量容器
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .padding(
                        top = dimensionResource(id = DimenIds.collection_item_num_padding_bottom),
                    )
                    .wrapContentSize()
            ) {
                // 数量图标
                ResourceImage(
                    resId = DrawableRes.collection_pic_icon,
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .size(dimensionResource(id = DimenIds.collection_item_num_icon_size)),
                    contentScale = ContentScale.Fit,
                )

                // 数量文字
                Text(
                    text = bean.count.toString(),
                    color = AppTheme.AppColors.white,
                    fontSize = dimensionResource(id = DimenIds.collection_item_num_text_size).toSp(),
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppTheme.AppTypography.dinFontFamily
                )
            }
        }
    }
}
