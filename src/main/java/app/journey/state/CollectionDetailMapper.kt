/*
 * Turns a collection's member puzzles into detail rows in input order. Each puzzle's shared cached
 * attribute gets the Collection origin when it has none, and thumbnail URLs are swapped for local
 * asset paths where the local cache has one.
 */
package app.journey.state

import com.renleria.puzzle.bean.CollectionBean
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.model.CollectionDetail
import app.cache4.JourneyLocalCache
import melneTro.JourneyCache

/**
 * 将图集成员列表映射为图集详情列表。
 */
object CollectionDetailMapper {
    /** 构建图集成员详情列表；满足条件时第一项显示标题。 */
    fun buildCollectionDetails(
        collectionBean: CollectionBean,
        list: List<JigsawBean>,
        hasSingleTimePrizes: Boolean,
        hasProgresses: Boolean,
    ): ArrayList<CollectionDetail> {
        // The header shows only when there are progresses and no single-time prizes, and then only
        // on the first row.
        val folderCollection = !hasSingleTimePrizes && hasProgresses
        val result = ArrayList<CollectionDetail>()
        list.forEachIndexed { index, bean ->
            val jigsawAttr = JourneyCache.getOrCreateJigsawAttr(bean.uuid)
            if (!jigsawAttr.hasOriginal()) jigsawAttr.original = AttrType.Collection.value
            // Writes into the caller's bean.
            JourneyLocalCache.getImageAssetPath(bean.thumbUrl)?.let { bean.thumbUrl = it }
            result.add(
                CollectionDetail(
                    uuid = bean.uuid,
                    bean = bean,
                    id = 0L,
                    categoryNames = bean.categoryNames ?: "",
                    attr = jigsawAttr,
                    collectionName = collectionBean.name ?: "",
                    showHeader = folderCollection && index == 0,
                )
            )
        }
        return result
    }
}
