/*
 * Keeps a persisted on/off switch and four mutable condition lists in a singleton, shared by every
 * caller. refreshConditions clears all four lists, then turns each config entry into a Condition
 * through buildCondition and files it by its logic value into an Or list or a non-Or list. Entries
 * come from the given list or, if that list is empty, from the built-in defaults. updateEnable
 * writes the switch and logs an analytics event.
 */
package app.newuser.safe

import android.os.Bundle
import app.analytics2.AnalyticsFacade
import app.compare.toOrdering
import app.progress2.ActiveTimeCondition
import app.rules.Condition
import app.progress2.ProgressCondition
import app.event.EventRequest
import app.marker.ConditionSource
import app.storage.PreferenceDelegate
import com.renleria.puzzle.ads.event.NewUserSafeCondition

object NewUserSafeStrategy {

    /**
     * 新用户安全策略开关
     */
    var enable by PreferenceDelegate(EventRequest.sharedStoreHub(), "new_user_safe_enable", false)

    /**
     * 开启新用户引导页面
     */
    var newUserEnable by PreferenceDelegate(EventRequest.sharedStoreHub(), "new_user_guider_new_user_enable", false)

    /**
     * The non-Or lists hold conditions whose logic is anything other than 1.
     */
    val nonOrConditions = arrayListOf<Condition>()
    val nonOrDefaultConditions = arrayListOf<Condition>()

    val orConditions = arrayListOf<Condition>()
    val orDefaultConditions = arrayListOf<Condition>()

    /**
     * Read only when refreshConditions receives an empty list; those results go into the two
     * default lists.
     */
    val defaultConditions = arrayOf(
        NewUserSafeCondition(2, 3, 1, 1),
        NewUserSafeCondition(4, 3, 1, 1)).asList()

    /**
     * 刷新新用户安全策略的条件，列表为空时使用默认条件
     */
    fun refreshConditions(list: ArrayList<Any>) {
        // All four lists are cleared first, so after each call only one pair holds entries.
        // Entries from an earlier call never survive.
        nonOrConditions.clear()
        orConditions.clear()
        nonOrDefaultConditions.clear()
        orDefaultConditions.clear()

        if (list.isEmpty()) {
            defaultConditions.forEach {
                buildCondition(it)?.let { condition ->
                    // logic 为 1 表示 Or 条件
                    when (it.logic) {
                        1 -> orDefaultConditions.add(condition)
                        else -> nonOrDefaultConditions.add(condition)
                    }
                }
            }
        } else {
            list.forEach {
                // Each element must be a NewUserSafeCondition, or this cast throws
                // ClassCastException partway through, leaving the lists partly filled.
                it as NewUserSafeCondition
                buildCondition(it)?.let { condition ->
                    // logic 为 1 表示 Or 条件
                    when (it.logic) {
                        1 -> orConditions.add(condition)
                        else -> nonOrConditions.add(condition)
                    }
                }
            }
        }
    }

    /**
     * 设置开关并上报abTest实验
     */
    fun updateEnable(enable: Boolean) {
        // The new value is stored through the preference delegate before the event is logged.
        this.enable = enable
        val bundle = Bundle()
        bundle.putString("lab_name", "day0_int_strategy_config")
        bundle.putBoolean("lab_tag", enable)
        AnalyticsFacade.logAnalysis("abtest_lab", bundle)
    }

    fun buildCondition(condition: NewUserSafeCondition): Condition? {
        // Actions 1, 2 and 3 build a ProgressCondition whose last argument is 1, 2 and 0
        // respectively. Action 4 builds an ActiveTimeCondition from value without toInt. Any other
        // action returns null, and refreshConditions drops that entry.
        return when (condition.action) {
            1 -> ProgressCondition(
                condition.value.toInt(),
                condition.equal.toOrdering(),
                condition.logic.toConditionSource(),
                1
            )

            2 -> ProgressCondition(
                condition.value.toInt(),
                condition.equal.toOrdering(),
                condition.logic.toConditionSource(),
                2
            )

            3 -> ProgressCondition(
                condition.value.toInt(),
                condition.equal.toOrdering(),
                condition.logic.toConditionSource(),
                0
            )

            4 -> ActiveTimeCondition(
                condition.value,
                condition.equal.toOrdering(),
                condition.logic.toConditionSource(),
            )

            else -> null
        }
    }

    private fun Int.toConditionSource(): ConditionSource {
        // Any value other than 1 maps to And; for example, logic 2 gives And, which matches the
        // non-Or list refreshConditions puts it in.
        return when (this) {
            0 -> ConditionSource.And
            1 -> ConditionSource.Or
            else -> ConditionSource.And
        }
    }
}
