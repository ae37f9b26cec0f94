/*
 * Turns a QuestionBean into the current question and uses module-level state to decide whether
 * that question may be shown. showQuestion resets isShowing, stores the question and rebuilds
 * pendingConditions from the bean's conditions. It then waits on remote config and sets isShowing
 * once every condition holds. logDialogAction records an analytics event when the dialog starts or
 * closes.
 */
@file:JvmName("QuestionDialogKt")

package app.question

import android.os.Bundle
import app.analytics2.AnalyticsFacade.logAnalysis
import app.compare.toOrdering
import app.rules.CountCondition as PendingCondition
import app.remoteconfig.RemoteConfigStore
import com.renleria.puzzle.bean.QuestionBean

var isShowing = false

var currentQuestion: QuestionData? = null
val pendingConditions = ArrayList<PendingCondition>()

fun showQuestion(bean: QuestionBean) {
    isShowing = false
    // Reward type code 1 maps to Tips, 2 to Gems and any other value to None, and a null rewardNum
    // becomes 0.
    currentQuestion = bean.run {
        QuestionData(
            title, msg, url, rewardNum ?: 0,
            when (rewardType) {
                1 -> RewardType.Tips
                2 -> RewardType.Gems
                else -> RewardType.None
            }
        )
    }

    // The question is stored even when its text is blank, but returning here skips the conditions
    // and the readiness check, so isShowing stays false.
    if (bean.title.isBlank() || bean.msg.isBlank() || bean.url.isBlank()) return

    //初始化条件
    bean.conditions?.let { conditions ->
        with(pendingConditions) {
            clear()
            for (itemCondition in conditions) {
                // Conditions with action 1, 2 or 3 are kept, and each passes on its value and its
                // ordering. Any other action yields null and is not added.
                val condition = when (itemCondition.action) {
                    2 -> PendingCondition(
                        itemCondition.value,
                        itemCondition.equal.toOrdering(),
                        2,
                    )

                    3 -> PendingCondition(
                        itemCondition.value,
                        itemCondition.equal.toOrdering(),
                        0,
                    )

                    1 -> PendingCondition(
                        itemCondition.value,
                        itemCondition.equal.toOrdering(),
                        1,
                    )

                    else -> null
                }
                condition?.let(this::add)
            }
        }
    }

    // Runs only after remote config reports success and while a question is still set. An empty
    // condition list counts as met, so the question is marked ready to show (isShowing).
    RemoteConfigStore.whenReady { success ->
        if (!success) return@whenReady

        currentQuestion ?: return@whenReady

        //满足的条件
        if (pendingConditions.all { it.isSatisfied() }) {
            isShowing = true
        }
    }
}

fun logDialogAction(isStart: Boolean) {
    val bundle = Bundle()
    bundle.putString("action", if (isStart) "start" else "close")
    logAnalysis("question_dialog_show", bundle)
}
