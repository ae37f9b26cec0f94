/*
 * Holds three suspend helpers. One feeds the session flow into a collector tied to the detail view
 * model, one refreshes a Compose long state every second until the scope is cancelled, and one
 * copies a byte channel into a sink.
 */
package app.ui.state

import androidx.compose.runtime.MutableLongState
import channels.ChannelCopy
import collectors.StateCollector
import com.moloco.sdk.internal.publisher.nativead.parser.i1lLLiILI
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.IlLL1ILilL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.auth.ui.SessionViewModel

class StateTicker {

    suspend fun collectSource(sessionVM: SessionViewModel, detailVM: CollectionDetailViewModel) {
        sessionVM.flow.collect(StateCollector(detailVM, 20))
    }

    suspend fun tickSeconds(scope: CoroutineScope, target: MutableLongState) {
        while (scope.isActive) {
            // Waiting comes first, so the first update lands one second after start.
            delay(1_000L)
            target.longValue = i1lLLiILI.Il1iIlL1L()
        }
    }

    suspend fun collectWithClose(channel: ByteChannel, sink: IlLL1ILilL) {
        try {
            ChannelCopy.copy(channel, sink, Long.MAX_VALUE)
        } catch (e: Throwable) {
            // Closing with the cause passes the copy failure on to the channel's readers.
            channel.close(e)
        }
    }
}
