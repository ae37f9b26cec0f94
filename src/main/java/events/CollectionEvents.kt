// Written from its callers: the last recorder a tapped puzzle goes through before its detail opens
// (ActionLambda's collection case; DailyScreenKt calls the same step FloatInterpolator.pickDetail, LibraryMapper
// case 4 FloatInterpolator.readTimestampField). No file of the first commit holds its body and nothing names what it
// records, so it records nothing here.
package events

import com.renleria.puzzle.data.model.JigsawDetail

object CollectionEvents {
    fun onCollectionSelected(detail: JigsawDetail) {
    }
}
