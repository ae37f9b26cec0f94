// Written from its callers: app.attr.JourneyAttrCache.recordJourney(bean), which first-commit
// app/banner/action/JourneyLoader.kt calls when the shown journey changes (no file of the first commit holds it).
// It keeps the journey's JourneyAttr row (melneTro.JourneyCache.query / updateJourney, as JourneyAttrSync loads them):
// a new journey gets a row at level 0; a known one keeps its level and gets the new JSON [reading].
package app.attr

import com.google.gson.Gson
import com.renleria.puzzle.bean.JourneyBean
import com.renleria.puzzle.data.db.entity.JourneyAttr
import melneTro.JourneyCache

object JourneyAttrCache {
    fun recordJourney(bean: JourneyBean) {
        val now = System.currentTimeMillis()
        val json = Gson().toJson(bean)
        val attr = JourneyCache.query(bean.uuid)
        if (attr != null) {
            attr.jsonText = json
            attr.modifyTime = now
            JourneyCache.updateJourney(attr)
        } else {
            JourneyCache.updateJourney(JourneyAttr(bean.uuid, 0, now, json))
        }
    }
}
