package app.question

import app.remoteconfig.RemoteConfigStore
import configclient.ConfigSettings
import app.webview.webViews
import com.renleria.puzzle.bean.QuestionBean
import com.renleria.puzzle.bean.QuestionCondition
import com.renleria.puzzle.main.MainActivity
import com.renleria.puzzle.main.click
import com.renleria.puzzle.main.idle
import com.renleria.puzzle.main.node
import contentserver.ContentServer
import app.auth.ui.CoinStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The remote config's question_config gives a question whose condition holds (no finished picture); it is offered at the
 * third quick back press on home (the second gives the daily reward); its dialog's confirm opens the question page, and
 * once the page reports the form submitted its reward (gems) is paid.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class QuestionTest {
    private val server = ContentServer.start().pointAppHere().also {
        ConfigSettings.served["question_config"] = """{"title": "Survey", "msg": "Tell us", "url": "https://forms.example/q",
            "rewardNum": 5, "rewardType": 2, "conditions": [{"action": 3, "value": 0, "equal": 0}]}"""
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun aSubmittedQuestionPaysItsReward() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.idle()
            repeat(3) { activity.onBackPressedDispatcher.onBackPressed() }
            activity.idle(2)
            assertFalse(activity.isFinishing)
            activity.node("Question dialog now").click()
            activity.node("Survey")
            val gems = CoinStore.getTotalCoins()
            val page = webViews(activity.window.decorView).single()
            assertEquals("https://forms.example/q", shadowOf(page).lastLoadedUrl)
            shadowOf(page).webViewClient.onPageFinished(page, "https://forms.example/q/formResponse")
            assertEquals("the reward", gems + 5, CoinStore.getTotalCoins())
        }
    }
}

/** A question is ready to show only while each of its conditions holds (action 3: finished pictures, none here). */
@RunWith(RobolectricTestRunner::class)
class QuestionConditionTest {
    @Test
    fun conditionsDecide() {
        RemoteConfigStore.ready = true
        RemoteConfigStore.fetchSucceeded = true
        val shown = listOf(1, 0, -1).map { equal ->
            showQuestion(QuestionBean("Survey", "Tell us", "https://forms.example/q", 5, 2, listOf(QuestionCondition(3, 0, equal))))
            isShowing
        }
        assertEquals("more than 0, exactly 0, fewer than 0 finished", listOf(false, true, false), shown)
    }
}
