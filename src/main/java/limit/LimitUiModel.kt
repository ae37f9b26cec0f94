// Written from its callers: the model app/settings/CategoryPageScreen kind 2 (constructor (state, model)) casts its first
// argument to; its only line reads model.ad.placement for the banner ad under the watermark (no file of the first commit holds
// it, and nothing in the tree builds kind 2). Only the members that line uses; placement is read as the ad placement name
// the app passes elsewhere (showIfReady("quit_paint"), showAd("watermark")). Reading, not certainty.
package limit

class LimitUiModel(val ad: LimitAd)

class LimitAd(val placement: String)
