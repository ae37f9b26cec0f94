// Written from its callers: the count callback HintScreen hands to GainTipsVisibility (no file of the first commit holds it; HintScreen names it as the missing hub iL1IlIiI_2(viewModel, 13); behaviour from HintViewModel, whose only intent carrying a count from the screen is GainStartDataChange).
package app.hints

import DORDEVIK.GainStartDataChange

/**
 * Called with the hint count the gain animation shows at the moment; HintViewModel puts it into
 * the state's displayTips (GainStartDataChange) while the animation runs.
 */
class HintCountUpdater(private val viewModel: HintViewModel) : (Int) -> Unit {
    override fun invoke(count: Int) {
        viewModel.handleIntent(GainStartDataChange(count))
    }
}
