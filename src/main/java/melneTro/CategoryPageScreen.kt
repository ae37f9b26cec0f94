/*
 * Suspends while deleting the given journey attr through the progress DAO.
 */
package melneTro

import com.renleria.puzzle.data.db.JigsawDb
import com.renleria.puzzle.data.db.entity.JourneyAttr

suspend fun CategoryPageScreen(journeyAttr: JourneyAttr) {
    JigsawDb.instance().progressDao().deleteJourneyAttr(journeyAttr)
}
