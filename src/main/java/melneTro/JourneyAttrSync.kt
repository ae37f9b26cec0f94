/*
 * Reloads the in-memory JourneyCache from the database in four paged passes: jigsaw attrs,
 * collection uuids, journey attrs and journey level attrs. Each pass first reads pages of 500 rows
 * into a local list, then locks the matching cache map, so database reads happen outside the
 * locks. Jigsaw attrs are merged into the existing map, while the other three maps are cleared and
 * refilled. It ends by calling JourneyCache.loadDetail and then clearing the loading flag.
 */
package melneTro

import com.renleria.puzzle.data.db.JigsawDb
import com.renleria.puzzle.data.db.entity.JigsawAttr
import com.renleria.puzzle.data.db.entity.JourneyAttr
import com.renleria.puzzle.data.db.entity.JourneyLevelAttr

suspend fun JourneyAttrSync() {
    val pageSize = 500

    // 1) Load jigsaw attrs
    val jigsawDao = JigsawDb.instance().jigsawDao()
    val jigsawList = ArrayList<JigsawAttr>()
    var done = false
    var offset = 0
    // The 4000 cap is checked only before each page, so the list can go past it: at 4000 rows one
    // more page of 500 brings it to 4500.
    while (!done && jigsawList.size <= 4000) {
        val localJigsawAttrs = jigsawDao.getJigsawAttrs3(pageSize, offset)
        jigsawList.addAll(localJigsawAttrs)
        offset += localJigsawAttrs.size
        // A page shorter than pageSize ends the loop, so an exactly full final page costs one
        // extra query that returns nothing.
        if (localJigsawAttrs.size < pageSize) done = true
    }
    jigsawList.size
    synchronized(JourneyCache.jigsawAttrs) {
        if (JourneyCache.jigsawAttrs.isEmpty()) {
            for (attr in jigsawList) {
                JourneyCache.jigsawAttrs[attr.uuid] = attr
            }
        } else {
            for (attr in jigsawList) {
                val existing = JourneyCache.jigsawAttrs[attr.uuid]
                if (existing == null) {
                    JourneyCache.jigsawAttrs[attr.uuid] = attr
                } else {
                    // Cached objects are updated in place through copyAttr rather than replaced,
                    // and entries with no matching row stay in the map.
                    existing.copyAttr(attr)
                }
            }
        }
    }

    // 2) Load collection uuids
    val collectionUuids = ArrayList<String>()
    offset = 0
    done = false
    // Unlike the other passes, this one has no size cap and reads until a short page.
    do {
        val page = JigsawDb.instance().journeyGiftDao().getCollectionUuids(pageSize, offset)
        offset += page.size
        if (page.size < pageSize) done = true
        if (page.isNotEmpty()) {
            collectionUuids.addAll(page.map { it.uuid })
        }
    } while (!done)
    synchronized(JourneyCache.journeyLevelKeys) {
        JourneyCache.journeyLevelKeys.clear()
        for (uuid in collectionUuids) {
            // Each uuid is stored as both key and value.
            JourneyCache.journeyLevelKeys[uuid] = uuid
        }
    }

    // 3) Load journey attrs
    val journeyList = ArrayList<JourneyAttr>()
    done = false
    offset = 0
    while (!done && journeyList.size <= 4000) {
        val localJourneyAttrs = JigsawDb.instance().progressDao().getJourneyAttrs1(pageSize, offset)
        journeyList.addAll(localJourneyAttrs)
        offset += localJourneyAttrs.size
        if (localJourneyAttrs.size < pageSize) done = true
    }
    synchronized(JourneyCache.collectionAttrs) {
        JourneyCache.collectionAttrs.clear()
        for (attr in journeyList) {
            JourneyCache.collectionAttrs[attr.uuid] = attr
        }
    }

    // 4) Load journey level attrs
    val collList = ArrayList<JourneyLevelAttr>()
    done = false
    offset = 0
    while (!done && collList.size <= 4000) {
        val firstCollAttrs = JigsawDb.instance().collectionDao().getCollectionAttrs4(pageSize, offset)
        collList.addAll(firstCollAttrs)
        offset += firstCollAttrs.size
        if (firstCollAttrs.size < pageSize) done = true
    }
    synchronized(JourneyCache.journeyLevelAttrs) {
        JourneyCache.journeyLevelAttrs.clear()
        for (attr in collList) {
            JourneyCache.journeyLevelAttrs[attr.uuid] = attr
        }
    }

    // Runs only after all four maps are filled, and loading is set to false only after it returns.
    JourneyCache.loadDetail()
    JourneyCache.loading = false
}
