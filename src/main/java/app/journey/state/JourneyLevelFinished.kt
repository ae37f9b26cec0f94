package app.journey.state

/** 关卡完成事件 */
data class JourneyLevelFinished(val newLevel: Int, val journeyId: String)
