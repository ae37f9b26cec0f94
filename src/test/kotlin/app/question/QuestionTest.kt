package app.question

import androidx.lifecycle.ViewModelProvider
import app.remoteconfig.RemoteConfigStore
import app.startup3.AppInitViewModel
import app.webview.webViews
import com.renleria.puzzle.bean.QuestionBean
import com.renleria.puzzle.bean.QuestionCondition
import com.renleria.puzzle.main.MainActivity
import com.renleria.puzzle.main.click
import com.renleria.puzzle.main.idle
import com.renleria.puzzle.main.node
import contentserver.ContentServer
import elbeNex.LibraryHelper
import app.auth.ui.CoinStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A question whose conditions hold is offered at the third quick exit request; its dialog's confirm opens the question
 * page, and once the page reports the form submitted its reward (gems) is paid. The question itself and the exit
 * requests are handed over by the test: no file gives showQuestion its question or sends ExitRequested.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class QuestionTest {
    private val server = ContentServer.start().pointAppHere()

    @After
    fun stopServer() = server.stop()

    @Test
    fun aSubmittedQuestionPaysItsReward() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.idle()
            showQuestion(QuestionBean("Survey", "Tell us", "https://forms.example/q", 5, 2))
            val home = ViewModelProvider(activity)[AppInitViewModel::class.java]
            repeat(3) { home.onIntent(LibraryHelper.ExitRequested) }
            activity.idle(2)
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
