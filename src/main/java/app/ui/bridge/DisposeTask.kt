/*
 * Provides one DisposableEffectResult whose dispose runs one of four cleanups chosen by kind,
 * casting target to the type that kind expects. Kind 0 logs whether the question was finished, 1
 * passes a fixed value to a call on the target, 2 dismisses a guide, and any other kind hides a
 * guide controller and then makes a further call.
 */
package app.ui.bridge

import app.analytics2.AnalyticsFacade as AnalyticsLogger
import android.os.Bundle
import androidx.compose.runtime.DisposableEffectResult
import com.google.android.play.core.appupdate.IIILLlIi1IilI_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.ILill1111LIIi
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.i1iL1ILlll1lL_2
import app.ui.guide.LibraryGuideController
import app.imageshare.PlaySoundCoroutine
import app.question.QuestionData
import app.storage.UserIdTracker
import guide.GuideController as TestbedController

/**
 * 按 [kind] 选择释放动作的 DisposableEffectResult。
 */
class DisposeTask(@JvmField val target: Any?, @JvmField val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            0 -> {
                val question = target as QuestionData
                // The result counts as success only when the question URL equals the last finished
                // URL written by DeferredAction mode 0. A missing stored value never matches a
                // non-null URL, so it logs failed.
                val result = question.url == UserIdTracker.COMMON.getString("question_finished", null)
                val imageShareBundle = Bundle().apply {
                    putString("action", if (result) "success" else "failed")
                }
                AnalyticsLogger.logAnalysis(
                    "question_page_exist",
                    imageShareBundle
                )
            }
            1 -> (target as ILill1111LIIi).i1lLLiILI(i1iL1ILlll1lL_2)
            // A null controller is skipped without error.
            2 -> (target as LibraryGuideController?)?.dismiss()
            else -> {
                (target as TestbedController?)?.hide()
                IIILLlIi1IilI_2.iIll1i11(
                    null,
                    PlaySoundCoroutine(2, 18, null),
                    3
                )
            }
        }
    }
}
