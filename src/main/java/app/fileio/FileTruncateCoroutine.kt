/*
 * Streams a ktor reader channel into a file and starts collection of several flows with prebuilt
 * collectors. truncateFile copies the reader scope's channel into the file and trims the file to
 * the copied length. The collect methods hand each flow a collector built from the given
 * arguments. collectWhile treats an abort raised by its own wrapper as normal completion.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.fileio

import android.app.Activity
import androidx.navigation.NavHostController

import java.io.File
import java.io.RandomAccessFile

import kotlin.coroutines.coroutineContext

import io.ktor.utils.io.ReaderScope as ILIlLiLl1I_2

import app.fileio.WhileTransform as IlLL11iiiIlLL_2
import kotlinx.coroutines.flow.internal.AbortFlowException as i1lLLiILI
import app.fileio.AnyFlow as IIiLLLI1IIi11_2
import app.fileio.WhileCollector as IiIIL11IIlL1l_2
import app.fileio.AnyFlowCollector as iILLIILii
import kotlinx.coroutines.ensureActive
import io.ktor.utils.io.jvm.nio.copyTo

import app.loadmore.LoadMoreController as UiCallbacks
import app.home.StateCollector as EventCollector
import app.daily.DailyViewModel as EventHolder
import app.billing.state.WebViewEventCollector as NavigationCollector
import app.banner.ui.CategoryViewModel as StateHolder
import app.loading.ResultStateHolder as UiController

internal class FileTruncateCoroutine {
    suspend fun truncateFile(file: File, scope: ILIlLiLl1I_2) {
        // Mode "rw" creates a missing file, and use closes it even if copying throws or is
        // cancelled.
        RandomAccessFile(file, "rw").use { raf ->
            // Copy everything from the channel into the file, then cut the file to the copied length
            val copied = scope.channel.copyTo(
                raf.channel,
                Long.MAX_VALUE
            )
            // Without this, copying 40 bytes over a 100-byte file from position 0 would leave 60
            // stale bytes.
            raf.setLength(copied)
        }
    }

    suspend fun collectEvents(holder: EventHolder, controller: UiController, callbacks: UiCallbacks) {
        // collectState builds the same collector with 6 instead of 5; collect suspends until the
        // flow ends.
        holder.uiEvents.collect(EventCollector(controller, callbacks, 5))
    }

    suspend fun collectState(holder: StateHolder, controller: UiController, callbacks: UiCallbacks) {
        holder.uiEvents.collect(EventCollector(controller, callbacks, 6))
    }

    suspend fun collectWhile(collector: iILLIILii, flow: IIiLLLI1IIi11_2, transform: IlLL11iiiIlLL_2) {
        // The wrapper is kept so the catch block can compare it by identity with the exception's
        // owner.
        val whileCollector = IiIIL11IIlL1l_2(transform, collector)
        try {
            flow.collect(whileCollector)
        } catch (e: i1lLLiILI) {
            // Only the abort raised by this collector ends the collection quietly
            if (e.owner !== whileCollector) {
                // An abort owned by another collector, such as a nested collectWhile, is passed on
                // for that owner to handle.
                throw e
            }
            // A cancellation of the surrounding coroutine still throws here instead of being
            // swallowed with the abort.
            coroutineContext.ensureActive()
        }
    }

    suspend fun collectNavigation(flow: IIiLLLI1IIi11_2?, activity: Activity, navController: NavHostController) {
        // A null flow collects nothing and returns at once.
        flow?.collect(NavigationCollector(9, activity, navController))
    }
}
