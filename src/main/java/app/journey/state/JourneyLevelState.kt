/*
 * Holds one journey level's Compose UI flags and converts the level into a detail object built
 * from shared cache entries keyed by the level uuid.
 */
package app.journey.state

import androidx.compose.runtime.mutableStateOf
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.bean.JourneyLevelBean
import com.renleria.puzzle.data.model.JourneyLevelDetail
import melneTro.JourneyCache

class JourneyLevelState(
    val uuid: String,
    val bean: JourneyLevelBean,
    val themeName: String,
) {
    val isExpanded = mutableStateOf(false)

    val isClaimed = mutableStateOf(false)

    val isLocked = mutableStateOf(false)

    /** 将关卡状态快照转换为关卡详情数据对象。 */
    fun toJourneyLevelDetail(): JourneyLevelDetail {
        val bean = bean
        val attr = JourneyCache.getOrCreateJigsawAttr(bean.uuid)
        // The level attribute map is read while holding its lock, and a level with no entry counts
        // as not claimed.
        val levelAttr = synchronized(JourneyCache.journeyLevelAttrs) {
            JourneyCache.journeyLevelAttrs[bean.uuid]
        }
        if (!attr.hasOriginal()) attr.original = AttrType.Journey.value
        // The claimed flag for the detail comes from this cached attribute, not from the isClaimed
        // state field.
        val isClaimed = levelAttr?.isRewardClaimed ?: false
        val finished = levelAttr?.completed ?: false
        return JourneyLevelDetail(
            uuid = bean.uuid,
            bean = JigsawBean(uuid = bean.uuid, thumbUrl = bean.thumbUrl, srcUrl = bean.srcUrl),
            categoryId = 0L,
            category = "",
            attr = attr,
            location = bean.sort,
            isClaimed = isClaimed,
            levelBean = bean,
            themeName = themeName,
        )
    }
}
