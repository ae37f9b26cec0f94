// Written from its callers: JigsawFlags.clearSolutionHintFlags(detail, flag), which app/jigsaw/actions/JigsawViewModel
// calls with true before a picture is saved (ShareSaveAction, save branch) and app/jigsaw/actions/SaveConsentCallback 0 calls
// with false once that save succeeded (no file of the first commit holds it; what it stands for is not settled). Nothing in
// the tree reads such a flag and no field of JigsawDetail/JigsawAttr matches it, so this is its plainest form: the flag is
// kept per picture uuid (true while a save has started and not yet succeeded). Reading, not certainty: the real helper may
// have done more (e.g. the save twin of the share branch's analytics), which nothing shows.
package app.jigsaw.flags

import com.renleria.puzzle.data.model.JigsawDetail

object JigsawFlags {
    private val flags = HashMap<String, Boolean>()

    fun clearSolutionHintFlags(detail: JigsawDetail, flag: Boolean) {
        synchronized(flags) { flags[detail.uuid] = flag }
    }

    fun flagOf(detail: JigsawDetail): Boolean = synchronized(flags) { flags[detail.uuid] ?: false }
}
