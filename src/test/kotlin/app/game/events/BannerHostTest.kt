package app.game.events

import ads.banner.BannerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import com.android.billingclient.api.BillingClient.ProductType.SUBS
import com.android.billingclient.api.BillingStandIn
import com.renleria.puzzle.main.MainActivity
import com.renleria.puzzle.main.idle
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app's banner host (ads.banner.BannerView; no screen in the tree places it) shows the ad stand-in's banner, and none
 * once the resume sync has found a subscription.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BannerHostTest {
    private val server = ContentServer.start().pointAppHere()

    @After
    fun stop() {
        server.stop()
        BillingStandIn.reset()
    }

    @Test
    fun theBannerShowsUnlessSubscribed() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.idle()
            fun bannerAds(): Int {
                val host = ComposeView(activity).apply { setContent { BannerView(Modifier, Color.White) } }
                activity.addContentView(host, ViewGroup.LayoutParams(-1, -2))
                activity.idle(2)
                return count(host).also { (host.parent as ViewGroup).removeView(host) }
            }
            assertEquals(1, bannerAds())
            BillingStandIn.setPaid(SUBS, *BillingStandIn.listed.filterValues { it == SUBS }.keys.toTypedArray())
            controller.pause().resume()
            activity.idle(5)
            assertEquals("no banner while subscribed", 0, bannerAds())
        }
    }

    private fun count(view: View): Int = when (view) {
        is TextView -> if (view.text == "Ad") 1 else 0
        is ViewGroup -> (0 until view.childCount).sumOf { count(view.getChildAt(it)) }
        else -> 0
    }
}
