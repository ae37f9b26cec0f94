/*
 * Turns saved progress records into progress rows in input order. Each puzzle bean is rebuilt from
 * the record's JSON and paired with the shared cached attribute for its uuid. An existing detail
 * can also be rewrapped as a progress row.
 */
package app.journey.state

import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.db.entity.ProgressAttr
import com.renleria.puzzle.data.model.JigsawDetail
import com.renleria.puzzle.data.model.ProgressDetail
import app.cache4.JourneyLocalCache
import melneTro.JourneyCache

/**
 * 将拼图进度记录映射为进度列表条目。
 */
object ProgressMapper {
    /**
     * 按传入顺序构建进度数据列表。
     */
    fun buildProgressDetails(list: List<ProgressAttr>): ArrayList<ProgressDetail> {
        val result = ArrayList<ProgressDetail>(list.size)
        for (attr in list) {
            // A missing JSON text or any parse failure yields a bean holding only the record's
            // uuid.
            var bean = try {
                attr.jsonText?.let { ProgressAttr.gson.fromJson(it, JigsawBean::class.java) }
            } catch (_: Throwable) {
                null
            }
            if (bean == null) bean = JigsawBean(uuid = attr.uuid)
            val jigsawAttr = JourneyCache.getOrCreateJigsawAttr(attr.uuid)
            // The thumbnail URL is swapped for a local asset path when the local cache has one.
            JourneyLocalCache.getImageAssetPath(bean.thumbUrl)?.let { bean.thumbUrl = it }
            result.add(
                ProgressDetail(
                    uuid = attr.uuid,
                    bean = bean,
                    categoryId = 0L,
                    category = bean.categoryNames ?: "",
                    attr = jigsawAttr,
                )
            )
        }
        return result
    }

    /** 将图集详情转换为进度详情数据对象。 */
    @JvmStatic
    fun toProgressDetail(detail: JigsawDetail) = ProgressDetail(
        uuid = detail.uuid,
        bean = detail.bean,
        categoryId = 0L,
        category = detail.bean.categoryNames ?: "",
        attr = detail.attr,
    )
}
