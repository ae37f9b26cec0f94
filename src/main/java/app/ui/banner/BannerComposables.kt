/*
 * Shows a banner carousel only while a scroll controller's fraction is below 1, and draws a single
 * banner image with rounded corners. BannerList keeps one ScrollStateHolder, passes it the data
 * once, and hands it with the item count to AutoScrollHost, which draws BannerContent. BannerImage
 * picks a cached local path or the remote image for each bean and loads it through an image
 * request that shows a placeholder.
 */
package app.ui.banner

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import app.ads.render.ImageLoadView
import coil3.compose.AsyncImage
import app.autoscroll.AutoScrollHost
import app.richmedia.compose.ScrollStateHolder
import app.cache4.JourneyLocalCache
import coil3.request.ImageRequest as ImageLoadRequest
import app.dimen.DimenIds
import app.dimen.DrawableRes
import app.scroll.ScrollController
import app.util.ops.AppUtils
import com.renleria.puzzle.bean.BannerBean

/**
 * Banner 相关的 Composable 函数
 */

/**
 * 横幅列表 Composable
 *
 * @param state 滚动控制器
 * @param data 横幅数据列表
 * @param onItemClick 点击回调
 */
@Composable
fun BannerList(
    state: ScrollController,
    data: List<BannerBean>,
    onItemClick: (Int, BannerBean) -> Unit
) {
    // 只有在不是完全展开时才显示 Banner
    if (rememberUpdatedState(state.fraction.value < 1f).value) {
        // The holder is remembered without keys, so it lasts across recompositions while the
        // banner is shown. Once the fraction reaches 1, this branch leaves composition and the
        // holder is dropped, and a new one is made when the banner shows again.
        val stateHolder: ScrollStateHolder = remember{ ScrollStateHolder() }

        // The effect is keyed only on the holder, so settle runs once for each holder; later
        // changes to data do not run it again while the same holder lives.
        LaunchedEffect(stateHolder){ stateHolder.settle(data) }

        Box(
            modifier = Modifier
                .padding(bottom = dimensionResource(DimenIds.library_banner_padding_bottom))
                .fillMaxWidth()
                .wrapContentHeight(),
            contentAlignment = Alignment.Center,
        ){
            val totalCount = data.size
            // With zero or one item, auto-scroll and repeating are both off; with three items,
            // both are on.
            val shouldRepeat = data.size > 1

            // The height follows from the width through the aspect ratio, so a width of 360dp
            // gives a height of about 140dp.
            AutoScrollHost(
                totalCount = totalCount,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(2.5714285f),
                stateHolder = stateHolder,
                autoScrollEnabled = shouldRepeat,
                repeatContent = shouldRepeat
            ){ BannerContent(data,onItemClick) }
        }
    }
}

/**
 * 单个横幅图片 Composable
 *
 * @param bean 横幅数据
 * @param modifier Modifier
 */
@Composable
fun BannerImage(bean: BannerBean?, modifier: Modifier = Modifier){
    val fillMaxListSize = Modifier.fillMaxWidth()

    // The clip is on the outer Box, so the cropped image is cut to the rounded corners.
    val lazyModifier: Modifier =
        fillMaxListSize.clip(RoundedCornerShape(dimensionResource(DimenIds.library_banner_round)))

    val context = LocalContext.current

    // Resolved per bean: a cached local asset path is preferred, else the remote bannerImage; null
    // when bean is null.
    val imageObj: String? = remember(bean) {
        // This runs again only when bean changes, which keeps the cache lookup out of ordinary
        // recompositions.
        JourneyLocalCache
            .getImageAssetPath(bean?.bannerImage) ?: bean?.bannerImage
    }

    // Built from imageObj, with the banner placeholder drawable.
    val model: ImageLoadRequest = remember(imageObj) {
        // The request is rebuilt only when the resolved path changes; context is the one read
        // during this composition.
        AppUtils.createPlaceholderRequest(
            context,
            DrawableRes.place_holder_banner
        ).apply { data(imageObj) }.build()
    }

    // Crop fills the full width and cuts off any overflow at the Box's rounded edges.
    Box(modifier = lazyModifier, contentAlignment = Alignment.Center)
          { AsyncImage(model, null, fillMaxListSize, contentScale = ContentScale.Crop) }

}
