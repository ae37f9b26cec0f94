// Written from its callers: the reward that ads/dialog/AdDialogs.showAdDialog(showDialog, rewardType) takes and that
// app/background/ComposeLambdaWrapper kind 25 (its restart lambda) casts as app.reward.RewardBean: one class under the
// decompiler's two names (app/reward/RewardBean.kt is the alias). No file of the first commit holds it and nothing in the
// tree builds one (no caller constructs ComposeLambdaWrapper kind 25); showAdDialog only tests it against null, so it
// carries no members here. Reading, not certainty.
package reward

class RewardType
