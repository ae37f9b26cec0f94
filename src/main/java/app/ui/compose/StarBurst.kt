/*
 * Plays a one-shot star burst. A star bitmap is loaded once, and a launched effect creates one
 * particle per diagonal angle range at the first frame time. It then sets disappear, which starts
 * an 800 ms linear animation from 0 to 1. Only after that does the Canvas draw, passing the
 * animation progress to each particle's update and dropping particles that report they are done.
 * If the bitmap cannot be loaded, nothing is drawn.
 */
@file:JvmName("StarBurst")

package app.ui.compose

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import app.R
import com.google.android.play.core.appupdate.IIILLlIi1IilI_2
import kotlin.random.Random

// 星形粒子生成的角度范围（四个斜向区域）
val angleRanges = arrayOf(
    intArrayOf(30, 60),    // 右下
    intArrayOf(120, 150),  // 左下
    intArrayOf(210, 240),  // 左上
    intArrayOf(300, 330)   // 右上
)

// 特效组件
@Composable
fun StarExplode(
    modifier: Modifier = Modifier,
    state: StarExplodeState
) {
    // 加载图片
    val bitmap: ImageBitmap? = remember {
        val resId = R.drawable.star_light
        val source: Bitmap? = if (resId != 0) {
            try {
                val drawable: Drawable? = AppCompatResources.getDrawable(IIILLlIi1IilI_2.i1iL1ILlll1lL, resId)
                // Only bitmap drawables yield a bitmap; any other drawable type, or any exception
                // thrown while loading, leaves the bitmap null.
                if (drawable is BitmapDrawable) drawable.bitmap else null
            } catch (e: Throwable) {
                null
            }
        } else {
            null
        }
        source?.asImageBitmap()
    }
    // 粒子区域大小
    val size = remember { (state.maxSize * 0.7f).toInt() }
    // 中心点
    val centerModifier = Offset(size / 2f, size / 2f)
    // 粒子列表
    val particles = remember { mutableStateOf(emptyList<Particle>()) }
    // 星星是否开始闪烁
    val triggered = remember { mutableStateOf(false) }
    // 星星是否开始消失
    val disappear = remember { mutableStateOf(false) }
    // 动画进度
    val animateAlpha = animateFloatAsState(
        targetValue = if (disappear.value) 1f else 0f,
        animationSpec = tween(
            durationMillis = 800,
            easing = LinearEasing
        ),
        finishedListener = {
            triggered.value = false
        },
        label = "StarExplode"
    )
    // 生成粒子
    LaunchedEffect(Unit) {
        // Suspends until the next frame and uses that frame's time as every particle's creation
        // time.
        val startTime = withFrameMillis { it }
        // 每个角度范围生成一个粒子
        angleRanges.forEach { range ->
            val angle = (range[0] + Random.nextInt(range[1] - range[0])).toFloat()
            // 星形半径
            val radius = centerModifier.x
            // For the range 30 to 60 the angle is 30 plus nextInt(30), so it falls between 30 and
            // 59. With maxSize 200 the area is 140, the center is (70, 70) and the radius is 70.
            val p = createParticle(
                currentTime = startTime,
                center = centerModifier,
                radiusPixels = radius,
                angleDeg = angle
            )
            if (p != null) {
                // Reassigning a new list through += lets Compose observe the change.
                particles.value += p
            }
        }
        // 星星进入消失状态
        disappear.value = true
    }
    // 闪烁
    DisposableEffect(Unit) {
        triggered.value = true
        onDispose { }
    }
    // 绘制粒子
    if (bitmap != null && disappear.value) {
        Canvas(
            modifier = modifier.wrapContentSize()
        ) {
            // Reading particles and animateAlpha here makes the canvas redraw on each animation
            // frame. Finished particles are collected and removed after the loop rather than
            // during it, and they are still drawn once on the frame they finish.
            val particlesVal = particles.value
            val toRemove = mutableListOf<Particle>()
            // 绘制粒子
            particlesVal.forEach { p ->
                if (p.update(animateAlpha.value)) {
                    // mark for removal
                    toRemove += p
                }
                p.draw(this, bitmap, size)
            }
            // 删除粒子
            particles.value -= toRemove
        }
    }
}
