/*
 * Renders local drawables and a remote jigsaw thumbnail, with the Java class name set to
 * JigsawImageKt. RoundedImage clips a modifier to rounded corners and hands one of three drawable
 * ids to ResourceImage. JigsawThumbnail loads the thumbnail URL through Coil with a placeholder
 * from AppUtils, and its listener writes load results into Compose state keyed on the jigsaw uuid.
 * A LaunchedEffect with the same key copies the modifier into state that AsyncImage reads.
 */
@file:JvmName("JigsawImageKt")

package app.callbacks

import android.graphics.Rect
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource as resourcePainter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.util.ops.AppUtils
import coil3.compose.AsyncImage
import com.renleria.puzzle.data.model.JigsawDetail

/**
 * 圆角图片组件
 */
@Composable
fun RoundedImage(
    modifier: Modifier = Modifier,
    firstImageRes: Int,
    secondImageRes: Int,
    flagBoolean: Int = secondImageRes,
    condition: Boolean,
    useCondition: Boolean = true,
    cornerRadius: Dp = 0.dp,
    contentScaleType: ContentScale = ContentScale.Fit
) {
    // Clipping happens once here so every branch gets the same shape; with the default 0.dp radius
    // the corners stay square.
    val modifier = modifier
        .clip(RoundedCornerShape(cornerRadius))
    if (useCondition) {
        // 按条件在两张图片之间选择
        if (condition) {
            ResourceImage(firstImageRes, modifier, contentScaleType)
        } else {
            ResourceImage(secondImageRes, modifier, contentScaleType)
        }
    } else {
        // flagBoolean defaults to secondImageRes, so useCondition = false with no flag draws the
        // same image as condition = false.
        ResourceImage(flagBoolean, modifier, contentScaleType)
    }
}

/**
 * 资源图片组件
 */
@Composable
fun ResourceImage(
    @DrawableRes resId: Int,
    modifier: Modifier,
    contentScale: ContentScale = ContentScale.Fit
) {
    Image(
        painter = resourcePainter(resId),
        contentDescription = null,
        modifier = modifier,
        contentScale = contentScale
    )
}

/**
 * 拼图缩略图组件
 */
@Composable
fun JigsawThumbnail(
    modifier: Modifier,
    jigsawDetail: JigsawDetail,
    isLandscape: Boolean,
    contentDescription: Rect,
    contentScaleType: ContentScale = ContentScale.Fit,
    placeholderRes: Int = 0
) {
    // Keying on uuid resets these flags to false whenever a different jigsaw is shown, and keeps
    // them across recompositions of the same one.
    var useFallback by remember(jigsawDetail.uuid) { mutableStateOf(false) }
    var loadOriginal by remember(jigsawDetail.uuid) { mutableStateOf(false) }
    var showResource by remember(jigsawDetail.uuid) { mutableStateOf(false) }

    // 组件移除时的清理
    DisposableEffect(Unit) {
        onDispose { }
    }

    val context = LocalContext.current

    // 图片加载请求
    val imageRequest = remember(jigsawDetail.uuid) {
        // The request is rebuilt only when uuid changes, so a new isLandscape or placeholderRes
        // for the same uuid keeps the earlier request and listener.
        val thumbUrl = jigsawDetail.bean.thumbUrl
        // A placeholderRes of 0 selects the default placeholder instead of a resource id.
        val builder = if (placeholderRes != 0) {
            AppUtils.createPlaceholderRequest(context, placeholderRes)
        } else {
            AppUtils.createDefaultPlaceholder(context)
        }
        builder
            .data(thumbUrl)
            .listener(
                onError = { _, _ ->
                    if (isLandscape) {
                        // Errors set loadOriginal only in landscape; in portrait a failed load
                        // leaves every flag unchanged.
                        loadOriginal = true
                    }
                },
                onSuccess = { _, _ ->
                    useFallback = !isLandscape
                    loadOriginal = false
                }
            )
            .build()
    }

    // 更新修饰符副作用
    var originalModifier by androidx.compose.runtime.remember { mutableStateOf(modifier) }

    // Runs once per uuid after composition, so originalModifier starts as the first modifier
    // passed and picks up a newer one only when the uuid changes.
    LaunchedEffect(jigsawDetail.uuid) {
        showResource = useFallback && !loadOriginal
        originalModifier = modifier
    }

    // 加载图片
    AsyncImage(
        model = imageRequest,
        contentDescription = null,
        modifier = originalModifier,
        contentScale = contentScaleType
    )
}
