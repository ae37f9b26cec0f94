package app.analytics2

import app.coroutines.AppInitTask

/**
 * Creates the analytics service: AppInitTask's default branch builds it reflectively (null when
 * that fails).
 */
object Zigzag {
    fun analyticsService(): AnalyticsService? = AppInitTask(29).invoke() as AnalyticsService?
}
