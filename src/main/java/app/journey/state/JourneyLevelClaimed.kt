package app.journey.state

/** 关卡领取事件 */
data class JourneyLevelClaimed(val claimLevelIds: ArrayList<String>)
