package app.dispatch

import com.five_corp.ad.internal.adselector.a
import com.five_corp.ad.internal.adselector.b
import com.five_corp.ad.internal.cache.r
import com.five_corp.ad.internal.context.i
import com.five_corp.ad.internal.context.s
import com.google.android.datatransport.runtime.TransportContext
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import com.vungle.ads.internal.persistence.FilePreferences
import conversions.EventRetryState
import metadata.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import queue.SendQueue
import queue.SendTransport
import reporting.ReportController
import reporting.ReportCore
import reporting.SettingsStore
import storage.MetadataStore
import worker.WorkerQueue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class DispatchRunnableTest {
    @Test
    fun case2RunsTheFunctionOncePerFlag() {
        val flag = Ref.BooleanRef()
        var calls = 0
        val function: () -> Unit = { calls++ }
        DispatchRunnable(2, flag, function).run()
        DispatchRunnable(2, flag, function).run()
        assertEquals(1, calls)
        assertTrue(flag.element)
    }

    @Test
    fun case4ClearsTheFlag() {
        val store = SettingsStore()
        store.putFlag("source", true)
        DispatchRunnable(4, store, "source").run()
        assertFalse(store.getFlag("source", true))
    }

    @Test
    fun case5WritesANewUserIdOnceAndCase7WritesRollouts() {
        val metadataStore = MetadataStore()
        val worker = WorkerQueue()
        val userInfo = UserInfo("session-1", metadataStore, worker)
        val core = ReportCore(ReportController(userInfo))
        DispatchRunnable(5, core, "  user-1 ").run()
        DispatchRunnable(7, userInfo, listOf("rollout-a")).run()
        worker.executor.shutdown()
        assertTrue(worker.executor.awaitTermination(5, TimeUnit.SECONDS))
        assertEquals("user-1", metadataStore.readUserId("session-1"))
        assertFalse(userInfo.userId.isMarked)
        assertEquals(listOf("rollout-a"), metadataStore.readRolloutState("session-1"))
        // The same id again returns before marking it, so nothing is submitted.
        DispatchRunnable(5, core, "user-1").run()
        assertFalse(userInfo.userId.isMarked)
    }

    @Test
    fun case16RequeuesRetryableBatchesFirstAndDropsAfterFiveRetries() {
        val pending = EventRetryState.pendingEvents()
        pending.clear()
        EventRetryState.retryCount = 0
        val queued = mapOf<String, Any>("event" to "queued")
        val batch = mapOf<String, Any>("event" to "batch")
        pending.add(queued)
        DispatchRunnable(16, 200, listOf(batch)).run()
        assertEquals(listOf(queued), pending)
        DispatchRunnable(16, 503, listOf(batch)).run()
        assertEquals(listOf(batch, queued), pending)
        assertEquals(1, EventRetryState.retryCount)
        DispatchRunnable(16, 400, listOf(batch)).run()
        assertEquals(2, pending.size)
        EventRetryState.retryCount = 5
        DispatchRunnable(16, 503, listOf(batch)).run()
        assertTrue(pending.isEmpty())
        assertEquals(0, EventRetryState.retryCount)
    }

    @Test
    fun case18ReleasesTheLatchWhenTheUploadFails() {
        // The transport runtime is not initialized here, so the upload throws and is ignored.
        val context = TransportContext.builder().setBackendName("cct").build()
        val latch = CountDownLatch(1)
        DispatchRunnable(18, SendQueue(SendTransport(context)), latch).run()
        assertEquals(0L, latch.count)
    }

    @Test
    fun case19StoresTheValues() {
        val prefs = FilePreferences()
        DispatchRunnable(19, prefs, hashMapOf<String, Any>("k" to 1)).run()
        assertEquals(mapOf<String, Any>("k" to 1), prefs.stored)
    }

    @Test
    fun case24HandsTheErrorToTheNativeAd() {
        val nativeAd = LevelPlayNativeAd()
        val error = IronSourceError(509, "no fill")
        DispatchRunnable(24, nativeAd, error).run()
        assertSame(error, nativeAd.lastError)
    }

    @Test
    fun fiveCasesHandTheirItemsOver() {
        val video = b()
        val info = i()
        DispatchRunnable(6, video, info).run()
        assertSame(info, video.a)
        val slot = s()
        val item = r()
        DispatchRunnable(14, slot, item).run()
        assertSame(item, slot.a)
    }
}
