/*
 * Two suspending handlers: pieceDropHandler sets a piece back to its normal drag state, optionally
 * waits 20 ms, then resets and removes its drag item; vastPieceDropHandler picks a timeout by
 * network metering and returns what vastLoader.ILill1111LIIi gives.
 */
package puzzle.drag

import android.net.ConnectivityManager
import com.renleria.puzzle.game.core.PieceItem
import com.moloco.sdk.internal.MolocoLogger
import jigsaw.model.timer.PieceDragState
import kotlinx.coroutines.delay

suspend fun pieceDropHandler(item: PieceItem, isDelayed: Boolean, holder: DragController, extra: DragItem) {
    item.updateDragState(PieceDragState.Normal)
    if (isDelayed) {
        delay(20L)
    }
    // Reset and removal happen under the list's own lock, so blocks synchronized on that list
    // never see the item reset while it is still listed.
    synchronized(holder.dragLayerList) {
        extra.item.reset()
        holder.dragLayerList.remove(extra.item)
    }
}

suspend fun vastPieceDropHandler(
    vastLoader: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.IiiiiI1li,
    vastModel: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.Il1LL1lLLIl_2,
    isDelayed: Boolean,
    s: String,
): Any? {
    val context = vastLoader.iilLiILi.i1lLLiILI_2
    var isMetered = false
    // If the lookup or cast throws, the error is logged and isMetered stays false, so the 10
    // second timeout is used.
    try {
        val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
        isMetered = connectivityManager.isActiveNetworkMetered()
    } catch (e: Exception) {
        MolocoLogger.error("isNetworkMetered", e.toString(), e)
    }
    val defaultTimeoutSeconds = if (!isMetered) 10.0 else 2.0
    val generateRequestId = vastLoader.ILill1111LIIi_2.i1lLLiILI()
    return vastLoader.ILill1111LIIi(
        vastModel,
        null,
        defaultTimeoutSeconds,
        generateRequestId,
        isDelayed,
        s,
    )
}
