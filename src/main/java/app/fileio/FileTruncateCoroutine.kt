package app.fileio

import android.app.Activity
import androidx.navigation.NavHostController

import java.io.File
import java.io.RandomAccessFile

import kotlin.coroutines.coroutineContext

import io.ktor.utils.io.ILIlLiLl1I_2

import ILI1l1lI1iL.IlLL11iiiIlLL_2
import i1ll111LlLiL.i1lLLiILI
import app.flow.IIiLLLI1IIi11_2
import app.flow.IiIIL11IIlL1l_2
import app.flow.iILLIILii
import iiLlIi1L1IiI.il1I1IlL11_2
import illil1I1LLIi.II1IlLi1iL_2

import callbacks.UiCallbacks
import collectors.EventCollector
import events.EventHolder
import navigation.NavigationCollector
import state.StateHolder
import ui.UiController

internal class FileTruncateCoroutine {
    suspend fun truncateFile(file: File, scope: ILIlLiLl1I_2) {
        // use closes the file even if the copy throws, but then the length is never cut and the
        // old contents stay.
        RandomAccessFile(file, "rw").use { raf ->
            // Copy everything from the channel into the file, then cut the file to the copied length
            val copied = II1IlLi1iL_2.ilLLiIilIIl(
                scope.IiiiiI1li,
                raf.channel,
                Long.MAX_VALUE
            )
            // "rw" mode keeps the file's existing bytes, so without this a copy shorter than the
            // old file would leave stale bytes after the copied data.
            raf.setLength(copied)
        }
    }

    suspend fun collectEvents(holder: EventHolder, controller: UiController, callbacks: UiCallbacks) {
        holder.flow.collect(EventCollector(controller, callbacks, 5))
    }

    suspend fun collectState(holder: StateHolder, controller: UiController, callbacks: UiCallbacks) {
        holder.flow.collect(EventCollector(controller, callbacks, 6))
    }

    suspend fun collectWhile(collector: iILLIILii, flow: IIiLLLI1IIi11_2, transform: IlLL11iiiIlLL_2) {
        val whileCollector = IiIIL11IIlL1l_2(transform, collector)
        try {
            flow.collect(whileCollector)
        } catch (e: i1lLLiILI) {
            // Only the abort raised by this collector ends the collection quietly
            if (e.IiiiiI1li !== whileCollector) {
                // The check is by identity, so an abort from any other collector goes on to the
                // caller.
                throw e
            }
            il1I1IlL11_2.I11iLlLIiIi1l(coroutineContext)
        }
    }

    suspend fun collectNavigation(flow: IIiLLLI1IIi11_2?, activity: Activity, navController: NavHostController) {
        // A null flow collects nothing and returns at once.
        flow?.collect(NavigationCollector(9, activity, navController))
    }
}
