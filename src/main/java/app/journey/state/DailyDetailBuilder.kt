/*
 * Builds the daily puzzle list by splitting each online timestamp into GMT year, month and day,
 * and inserts a month header row whenever the month changes. Month tracking lives in the static
 * counters lastMonth, monthIndex and dayIndex on DailyDetail, so it carries across calls. Only a
 * daily-collection build resets lastMonth and monthIndex, while dayIndex is reset at each new
 * month.
 */
package app.journey.state

import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.db.entity.JigsawAttr
import com.renleria.puzzle.data.model.DailyDetail
import melneTro.JourneyCache
import java.util.Calendar
import java.util.TimeZone

/**
 * 从 JigsawBean 列表构建每日图集详情数据列表。
 *
 * isDailyCollection 为 true 时重置上次月份与月索引；构建方法同步执行。
 */
class DailyDetailBuilder {
    /**
     * 构建完整的每日图集详情列表（含月份分隔行）。
     *
     * @param list 图集列表
     * @return 包含月份分隔行（isMonth=true）和日期明细行（isMonth=false）的列表
     */
    @Synchronized
    fun buildDailyDetails(list: List<JigsawBean>, isDailyCollection: Boolean): ArrayList<DailyDetail> {
        if (isDailyCollection) {
            DailyDetail.lastMonth = -1
            DailyDetail.monthIndex = 0
        }
        val result = ArrayList<DailyDetail>()
        // 使用 GMT 时区，确保年月日分解不受设备时区影响
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
        for (index in list.indices) {
            val bean = list[index]
            // onlineDate 为秒级时间戳，缺省时使用 DailyDetail.today
            val time = (bean.onlineDate ?: DailyDetail.today) * 1000
            calendar.setTimeInMillis(time)
            val year = calendar[Calendar.YEAR]
            // Calendar.MONTH 从 0 开始
            val month = calendar[Calendar.MONTH]
            val day = calendar[Calendar.DAY_OF_MONTH]
            val jigsawAttr = JourneyCache.getOrCreateJigsawAttr(bean.uuid)
            // An attr already given an origin elsewhere keeps it.
            if (!jigsawAttr.hasOriginal()) jigsawAttr.original = AttrType.Daily.value
            // In a daily collection the first puzzle becomes a today row at position 0 with no
            // header. It leaves lastMonth and dayIndex untouched, so the next puzzle still opens a
            // header even in the same month.
            if (isDailyCollection && index == 0) {
                // 图集中的第一张图为今日的图
                val detail = DailyDetail(
                    uuid = bean.uuid, bean = bean, categoryId = bean.id,
                    category = bean.categoryNames ?: "", attr = jigsawAttr
                )
                detail.year = year
                detail.month = month
                detail.day = day
                detail.isMonth = false
                detail.isToday = true
                detail.position = 0
                result.add(detail)
            } else {
                // Example with fresh counters: puzzles dated March, March, April give a March
                // header at position 0, day rows with dayInMonthIndex 0 and 1, an April header at
                // position 1, then a day row with index 0.
                if (month != DailyDetail.lastMonth) {
                    DailyDetail.lastMonth = month
                    DailyDetail.dayIndex = 0
                    // 插入月份分隔行
                    val detail = DailyDetail(
                        uuid = "", bean = JigsawBean(), categoryId = bean.id,
                        category = bean.categoryNames ?: "", attr = JigsawAttr()
                    )
                    // Header fields and categoryId come from the puzzle that opens the month, but
                    // the header has an empty uuid and a fresh bean and attr.
                    detail.year = year
                    detail.month = month
                    detail.day = day
                    detail.isMonth = true
                    detail.isToday = false
                    detail.position = DailyDetail.monthIndex++
                    result.add(detail)
                }
                val detail = DailyDetail(
                    uuid = bean.uuid, bean = bean, categoryId = bean.id,
                    category = bean.categoryNames ?: "", attr = jigsawAttr
                )
                detail.year = year
                detail.month = month
                detail.day = day
                detail.isMonth = false
                detail.isToday = false
                // 每日图集的 position 等于在图集中的下标
                detail.position = index
                // 每月第几张图
                detail.dayInMonthIndex = DailyDetail.dayIndex++
                result.add(detail)
            }
        }
        return result
    }
}
