/*
 * Carries one jigsaw detail as a BottomSettle subtype, compared by value.
 */
package elbeNex

import app.mvi.BottomSettle
import com.renleria.puzzle.data.model.JigsawDetail

data class DisplayRecent(
    val detail : JigsawDetail
) : BottomSettle()
