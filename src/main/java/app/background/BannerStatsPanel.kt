/*
 * Draws a debug overlay that lists the newest entries of DebugSettings.bannerLogs and four banner
 * counters read from AdStatistics. It is shown only while eventRevenueDebugState is true. The log
 * rows come from a remembered snapshot list, not from bannerLogs directly, and that list is
 * refilled whenever achievementDebugFlag emits a new value. The rows are placed by
 * ListMeasurePolicy inside a full-screen translucent Box, and the counter column is drawn over
 * them, centred 120 dp below the top.
 */
package app.background

import ads.banner.AdStatistics
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.background.BannerItem
import app.debug.DebugSettings
import app.screen.ScreenMetrics

/**
 * Banner 加载状态调试面板。
 * 根据 [DebugSettings.eventRevenueDebugState] 控制显示，
 * 展示 Banner 请求、成功、失败计数及事件日志。
 */
internal object BannerStatsPanel {

    @Composable
    fun renderStats(modifier: Modifier) {
        // Returning early skips every composable below it, including the remember and the
        // LaunchedEffect. When the flag turns false, the snapshot list leaves composition; on the
        // next show it is created again and filled once more.
        val showDebug by DebugSettings.eventRevenueDebugState.collectAsStateWithLifecycle()
        if (!showDebug) return

        // Only the value's changes matter here: it is used as the LaunchedEffect key, so each new
        // emission restarts the effect and copies bannerLogs again.
        val stepsState by DebugSettings.achievementDebugFlag.collectAsStateWithLifecycle()
        val bannerList = remember { mutableStateListOf<BannerItem>() }

        val eventCount = stepsState
        // Clearing before addAll replaces the snapshot instead of appending to it, so no entry is
        // repeated across refreshes. The effect also runs once when it first enters composition.
        LaunchedEffect(eventCount) {
            bannerList.clear()
            bannerList.addAll(DebugSettings.bannerLogs)
        }

        // 只显示最近的若干条日志
        val maxItems = if (ScreenMetrics.isSmallScreen) 50 else 30
        // Keeps only the last maxItems entries. With 80 logs and maxItems 30, startIndex is 50 and
        // rows 50 to 79 are shown. With 10 logs, minOf gives 10 and startIndex is 0, so all rows
        // are shown. An empty list gives an empty range and no rows.
        val startIndex = bannerList.size - minOf(bannerList.size, maxItems)
        val visibleEvents = startIndex until bannerList.size

        Box(
            modifier = Modifier
                .fillMaxSize()  // 充满父容器
                .background(Color(0x80000000)) // 半透明黑色背景
        ) {
            // Each visible log entry becomes one Column child of this Layout, and
            // ListMeasurePolicy decides how those children are measured and placed.
            Layout(
                content = {
                    visibleEvents.forEach { index ->
                        val event = bannerList[index]
                        Column(
                            modifier = Modifier.padding(horizontal = 8.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Text(
                                text = event.title,
                                color = Color.White,
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Normal,
                                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                            )
                            // The smaller description line is emitted only when it is non-empty.
                            // An entry without one takes just the title height plus the 2 dp
                            // spacer.
                            if (event.description.isNotEmpty()) {
                                Text(
                                    text = event.description,
                                    color = Color.White,
                                    fontSize = 8.sp,
                                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                                )
                            }
                            Spacer(modifier = Modifier.height(2.dp))
                        }
                    }
                },
                measurePolicy = ListMeasurePolicy
            )

            // This column is declared after the Layout in the same Box, so it is painted on top of
            // the log rows.
            Column(
                modifier = Modifier
                    .padding(top = 120.dp)
                    .align(Alignment.TopCenter)
                    .width(220.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Each counter is read from AdStatistics.getInstance() while this composable runs
                // and is formatted into its label text.
                Text(
                    text = "Banner请求次数：${AdStatistics.getInstance().totalBannerFailures}",
                    color = Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal,
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                )
                Text(
                    text = "Banner成功次数：${AdStatistics.getInstance().bannerDisplaySuccessAccumulateNum2}",
                    color = Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal,
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                )
                Text(
                    text = "Banner加载失败次数：${AdStatistics.getInstance().bannerLoadFailAccumulateNum2}",
                    color = Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal,
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                )
                Text(
                    text = "Banner展示失败次数：${AdStatistics.getInstance().bannerDisplayFailAccumulateNum2}",
                    color = Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal,
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                )
            }
        }
    }
}
