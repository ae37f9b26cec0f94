/*
 * Wraps outgoing content so that reading its body reports progress to a listener. The body channel
 * is built once, at construction, from the delegate's content kind. Content type, headers and
 * length are read from the delegate on each access. Each readFrom call wraps that same channel
 * with ProgressChannels.observe.
 */
package observable

import io.ktor.client.content.ProgressListener
import io.ktor.http.Headers as AdWrapper
import io.ktor.http.ContentType as ConfigValue
import io.ktor.http.content.OutgoingContent.ByteArrayContent as Condition2
import io.ktor.http.content.OutgoingContent as ConditionType
import io.ktor.http.content.OutgoingContent.ReadChannelContent as RewardType
import kotlin.coroutines.CoroutineContext as CallContext
import io.ktor.utils.io.ByteReadChannel
import kotlin.coroutines.CoroutineContext
import lazy.CodedRuntimeException
import pointer.PointerChangeSource
import transfer.ProgressChannels

class ObservedResponseBody(
    val delegate: ConditionType,
    callContext: CallContext,
    val listener: ProgressListener
) : RewardType() {

    val callContext: CoroutineContext = callContext

    /**
     * Channel over the delegate's body, picked by the kind of content it holds
     */
    val channel: ByteReadChannel = run {
        // Checks run top to bottom, so the first matching kind wins. Any other content throws
        // CodedRuntimeException(0) while the object is being constructed.
        when (delegate) {
            is Condition2 -> PointerChangeSource.channelOf(delegate.bytes())
            is transfer.RewardType -> ByteReadChannel.Empty
            is RewardType -> delegate.readFrom()
            else -> throw CodedRuntimeException(0)
        }
    }

    override val contentType: ConfigValue? get() = delegate.contentType

    override val headers: AdWrapper get() = delegate.headers

    override val contentLength: Long? get() = delegate.contentLength

    override fun readFrom(): ByteReadChannel =
        ProgressChannels.observe(channel, callContext, delegate.contentLength, listener)

}
