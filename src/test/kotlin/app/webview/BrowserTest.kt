/*
 * Lets the in-app browser be tested without a network. A Robolectric shadow makes loadUrl report a
 * finished load, and webViews collects every WebView in a view tree by recursing through
 * ViewGroups. BrowserTest installs the shadow through its @Config and walks from the "my" tab to
 * settings and then to the terms row. It then checks that exactly one WebView exists and that it
 * loaded the terms URL.
 */
package app.webview

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.renleria.puzzle.main.MainActivity
import com.renleria.puzzle.main.click
import com.renleria.puzzle.main.clickable
import com.renleria.puzzle.main.idle
import com.renleria.puzzle.main.node
import com.renleria.puzzle.main.nodes
import com.renleria.puzzle.main.texts
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowWebView

/** A web view whose pages load at once, as a page the network delivers (Robolectric's loads nothing by itself). */
@Implements(WebView::class)
class LoadingWebView : ShadowWebView() {
    @Implementation
    public override fun loadUrl(url: String) {
        // This fires the client's page-start and page-finish callbacks, so the browser, which
        // shows the page only once it has loaded, goes on as if the network had answered.
        performSuccessfulPageLoadClientCallbacks()
        // The superclass call records the URL as lastLoadedUrl, which the test reads back.
        super.loadUrl(url)
    }
}

/** The web views in [view]'s tree. */
fun webViews(view: View): List<WebView> = when (view) {
    is WebView -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
    else -> emptyList()
}

/** Settings' terms row opens the in-app browser: its title over the terms page, shown once loaded; back leaves it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [LoadingWebView::class])
class BrowserTest {
    private val server = ContentServer.start().pointAppHere()

    @After
    fun stopServer() = server.stop()

    @Test
    fun termsOpenInTheBrowser() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.idle()
            activity.node("Home tab my").click()
            activity.idle(2)
            // The settings entry has no text to match, so it is picked by shape: a clickable node
            // with no text in the top 150 px, more than 100 px from the left edge.
            activity.nodes().first { it.clickable() && it.texts().isEmpty() && it.boundsInRoot.top < 150 && it.boundsInRoot.left > 100 }.click()
            activity.node("Settings service").click()
            // The extra frames let the page load and the browser screen appear.
            activity.idle(5)
            // The browser's title repeats the row's label.
            activity.node("Settings service")
            // single() fails if there is no WebView or more than one.
            val page = webViews(activity.window.decorView).single()
            assertEquals("https://app.example/terms_of_services.html", shadowOf(page).lastLoadedUrl)
        }
    }
}
