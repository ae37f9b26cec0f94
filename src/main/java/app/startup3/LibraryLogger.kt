// Written from its callers: LibraryLogger(detail), the first of the four recorders app/startup3/LibraryMapper case 4 runs
// for a tapped library picture (then PicProgressStats.recordPicClick, JigsawAnalytics.logGalleryPress,
// CollectionEvents.onCollectionSelected); no file of the first commit holds it. The daily tab's twin (app/daily/DailyScreenKt
// onDailyClick, app/background/ActionLambda) runs the same three recorders plus a first-day event, but nothing names what
// the library's own recorder records, so it records nothing here (as events/CollectionEvents.onCollectionSelected).
package app.startup3

import com.renleria.puzzle.data.model.LibraryDetail

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun LibraryLogger(detail: LibraryDetail) {
}
