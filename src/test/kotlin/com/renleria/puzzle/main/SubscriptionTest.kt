package com.renleria.puzzle.main

import android.app.Activity
import app.billing2.BillingSettings
import app.debug.DebugSettings
import app.hints.HintManager
import com.android.billingclient.api.BillingClient.ProductType.SUBS
import com.android.billingclient.api.BillingStandIn
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The subscription from the start: Settings' subscription row opens its plans with their prices, and a purchase attempt
 * reaches the billing stand-in, which answers unpaid, so nothing changes, in debug mode too. A subscription the test marks bought is found by
 * the billing sync on resume: it is acknowledged once and makes hints unlimited (a hint spends no count), until it expires.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SubscriptionTest {
    private val server = ContentServer.start().pointAppHere()

    @After
    fun stop() {
        server.stop()
        BillingStandIn.reset()
    }

    @Test
    fun thePlansShowTheirPricesAndAPurchaseEndsUnpaid() = started { activity, _ ->
        val hints = HintManager.totalHints
        DebugSettings.imageCacheDebugState.value = true // debug mode (the version's hidden taps) buys nothing either
        activity.node("Home tab my").click()
        activity.idle(2)
        activity.nodes().first { it.clickable() && it.texts().isEmpty() && it.boundsInRoot.top < 150 && it.boundsInRoot.left > 100 }.click()
        activity.node("Settings subs").click()
        activity.node("Subs period weekly", "$4.99")
        activity.node("Subs period monthly", "$9.99")
        activity.node("Subs period yearly", "$49.99")
        activity.node("Subs confirm button", "Subs period price monthly").click()
        activity.idle(5)
        assertEquals("the store was asked for the subscription", subscription(), BillingStandIn.launched)
        assertTrue(BillingStandIn.ownedPurchases.isEmpty())
        assertFalse("not subscribed", BillingSettings.enabled)
        assertEquals(hints, HintManager.totalHints)
    }

    @Test
    fun aSubscriptionIsAcknowledgedOnceMakesHintsUnlimitedAndEndsWhenItExpires() = started { activity, controller ->
        val hints = HintManager.totalHints
        BillingStandIn.setPaid(SUBS, *subscription().toTypedArray(), acknowledged = false)
        repeat(2) {
            controller.pause().resume()
            activity.idle(5)
        }
        assertEquals(BillingStandIn.ownedPurchases.map { it.purchaseToken }, BillingStandIn.acknowledged)
        assertEquals(Int.MAX_VALUE, HintManager.totalHints)
        val payed = HintManager.payedHints + HintManager.freeHints
        HintManager.useHint()
        assertEquals("a subscriber's hint spends no count", payed, HintManager.payedHints + HintManager.freeHints)
        BillingStandIn.ownedPurchases.clear()
        controller.pause().resume()
        activity.idle(5)
        assertFalse(BillingSettings.enabled)
        assertEquals(hints, HintManager.totalHints)
    }

    private fun started(walk: (Activity, ActivityController<MainActivity>) -> Unit) =
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            controller.get().idle()
            walk(controller.get(), controller)
        }

    /** The subscription product the app asked the store about. */
    private fun subscription() = BillingStandIn.listed.filterValues { it == SUBS }.keys.toList().also { assertTrue(it.isNotEmpty()) }
}
