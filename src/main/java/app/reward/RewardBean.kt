// Written from its callers: the name app/background/ComposeLambdaWrapper kind 25 uses for ads/dialog/AdDialogs'
// reward.RewardType (the same argument of showAdDialog); see reward/RewardType.kt.
package app.reward

typealias RewardBean = reward.RewardType
