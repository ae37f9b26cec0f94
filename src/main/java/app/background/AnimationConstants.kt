/*
 * Runs one of several unrelated suspending jobs as a two-argument suspend lambda, choosing the job
 * by caseIndex and reading its inputs from the untyped receiver and state slots. A caller invokes
 * it with a scope, and invoke builds a fresh copy through create and drives invokeSuspend.
 * invokeSuspend starts runCase once and returns either its value or the suspension marker. Each
 * branch casts the slots to the types it expects: Compose states, load inputs, a repository and
 * event, cache entries, or an HTTP client with request parts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.background

import androidx.compose.runtime.MutableState
import app.fcm.FcmIntentHandler
import app.storage.UserIdTracker
import callbacks.CompletionListener
import com.google.firebase.installations.FirebaseInstallations
import com.moloco.sdk.internal.MolocoLogger
import identity.IdentityProvider
import imagehost.ImageHost
import imagerequest.ImageListener
import imagerequest.ImageRequest
import imagesource.ImageSource
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.http.contentType
import io.ktor.util.reflect.typeInfo
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import loader.LoadTask
import taskhost.TaskHost
import taskoptions.TaskListener
import taskoptions.TaskOptions
import tasksource.TaskSource

@Suppress("UNCHECKED_CAST")
internal class AnimationConstants(
    private val receiver: Any?,
    private val state: Any?,
    private val state1: Any?,
    private val state2: Any?,
    private val state3: Any?,
    completion: Continuation<Any?>?,
    private val caseIndex: Int,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Any?>, Any?> {

    /**
     * 0 until the body has been started and 1 afterwards, which is how invokeSuspend tells a first
     * call from a resumption.
     */
    private var label = 0

    /**
     * Sets caseIndex 0, so the four Compose states receive the lookup results, and receiver stays
     * null.
     */
    constructor(
        state: MutableState<*>,
        state1: MutableState<*>,
        state2: MutableState<*>,
        state3: MutableState<*>,
        completion: Continuation<Any?>?,
    ) : this(null, state, state1, state2, state3, completion, 0)

    /**
     * Sets caseIndex 3 and puts the repository and event into state2 and state3, the slots
     * runEventBatch reads. Other cases can only be built through the primary constructor.
     */
    constructor(
        repository: com.moloco.sdk.internal.ilrd.IIILLlIi1IilI_2,
        event: com.moloco.sdk.internal.ilrd.Ill1L1lILi1_2,
        completion: Continuation<Any?>?,
    ) : this(null, null, null, repository, event, completion, 3)

    /**
     * Works on a fresh instance from create, so label starts at 0 for every call even when this
     * object was already used.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        (create(scope, continuation) as AnimationConstants).invokeSuspend(Result.success(Unit))

    // The selected body runs as one suspending call; when it resumes, its outcome is handed back as the result.
    public override fun invokeSuspend(result: Result<Any?>): Any? = when (label) {
        0 -> {
            // Rethrows a failure delivered at start instead of running the body.
            result.getOrThrow()
            // Set before starting, so a later resume lands in branch 1 rather than starting the
            // body a second time.
            label = 1
            (suspend { runCase() }).startCoroutineUninterceptedOrReturn(this)
        }
        // On resumption after suspension, returns the body's value or rethrows its exception.
        1 -> result.getOrThrow()
        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }

    /**
     * Any caseIndex other than 0 to 4, negatives included, falls through to the HTTP request.
     */
    private suspend fun runCase(): Any? = when (caseIndex) {
        0 -> runTokenLookup()
        1 -> runFlow()
        2 -> runBitmapFlow()
        3 -> runEventBatch()
        4 -> runMediaCleanup()
        else -> runHttpRequest()
    }

    private suspend fun runTokenLookup(): Any? {
        // A null id is replaced by a fixed fallback text, so state never receives null from this
        // step.
        val id = IdentityProvider.fetchId()
        (state as MutableState<Any?>).value = id ?: "获取失败"
        (state1 as MutableState<Any?>).value = UserIdTracker.COMMON.getUserId()
        // When the lazy value is null, the token request is skipped and state2 is left untouched.
        FcmIntentHandler.messageLazy.getValue()?.getToken(
            MapCallback(state2 as MutableState<Any?>, 1),
        )
        val tokenCallback = MapCallback(state3 as MutableState<Any?>, 2)
        // If getting the installation instance or registering the listener throws, the callback is
        // invoked with null at once, so state3 still gets an update.
        try {
            FirebaseInstallations.getInstance().id.addOnCompleteListener(CompletionListener(tokenCallback, 18))
        } catch (_: Exception) {
            tokenCallback.invoke(null)
        }
        return Unit
    }

    private suspend fun runFlow(): Any? {
        // The host is passed as both the first and the fourth argument, and state3 only counts as
        // a flag that is true when non-null.
        val host = receiver as TaskHost
        return LoadTask(
            host,
            (state as TaskOptions).request.key,
            0,
            host,
            state1 as TaskSource,
            state2 as TaskListener,
            state3 != null,
        ).run()
    }

    /**
     * Builds the task the same way as runFlow but with image types, and finishes with runOn(host)
     * instead of run().
     */
    private suspend fun runBitmapFlow(): Any? {
        val host = receiver as ImageHost
        return LoadTask(
            host,
            (state as ImageRequest).key,
            0,
            host,
            state1 as ImageSource,
            state2 as ImageListener,
            state3 != null,
        ).runOn(host)
    }

    private suspend fun runEventBatch(): Any? {
        val repository = state2 as com.moloco.sdk.internal.ilrd.IIILLlIi1IilI_2
        val event = state3 as com.moloco.sdk.internal.ilrd.Ill1L1lILi1_2
        // Holding the repository's mutex makes adding a record and checking the batch size a
        // single step for every coroutine that uses the same lock.
        repository.IiIIL11IIlL1l.withLock {
            repository.IIILLlIi1IilI()
            val eventsQueue = repository.I1ilLlllLLLL
            repository.iILlIl1IilI1i.i1lLLiILI(
                repository.ILIlLiLl1I,
                com.moloco.sdk.internal.ilrd.i1iL1ILlll1lL_2(repository, null, 1),
            )
            repository.MelneTro1l1ll?.II1IlLi1iL(event)
            val record = com.moloco.sdk.internal.ilrd.IIILLlIi1IilI_2.i1lLLiILI(repository, event)
            eventsQueue.add(record)
            MolocoLogger.info(
                "IlrdEventsRepository",
                "Event id " + record.eventId + " added. Count: " + eventsQueue.size,
            )
            // With a threshold of 10, for example, the tenth record gives a size of 10, so the
            // batch call below runs; any larger count triggers it too.
            val batchReached = eventsQueue.size >= repository.iIlIi1LIli
            if (batchReached) {
                MolocoLogger.info("IlrdEventsRepository", "batch size reached")
            }
            if (batchReached) {
                repository.IlLL11iiiIlLL()
            }
        }
        return Unit
    }

    private suspend fun runMediaCleanup(): Any? {
        val url = state as String
        val media = receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.iLIIL1IiL1i
        // The file work runs on the IO dispatcher and this coroutine suspends until it finishes.
        // If that work throws, the two removals below are skipped.
        withContext(
            Dispatchers.IO,
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.IIILLlIi1IilI_2(
                media.i1iL1ILlll1lL,
                url,
                state1 as File,
                state3 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.i1iL1ILlll1lL_2,
                state2 as String,
                null,
            ) as suspend CoroutineScope.() -> Any?,
        )
        // Drops the url from both of the media object's maps only after the work has completed.
        media.II1IlLi1iL.remove(url)
        media.ILill1111LIIi.remove(url)
        return Unit
    }

    private suspend fun runHttpRequest(): Any? {
        val url = state as String
        val client = receiver as HttpClient
        val userAgent = state1 as String?
        val body = state2 as ByteArray?
        val contentType = state3 as ContentType
        val builder = HttpRequestBuilder()
        builder.url(url)
        // The header is added only for a non-null, non-blank user agent.
        if (!userAgent.isNullOrBlank()) {
            builder.headers(
                androidx.navigation.fragment.IlLL11iiiIlLL_2(userAgent, 2),
            )
        }
        when (val content: Any? = body) {
            // A null body is sent as empty content.
            null -> {
                builder.body = EmptyContent
                builder.bodyType = typeInfo<ByteArray>()
            }
            is OutgoingContent -> {
                builder.body = content
                builder.bodyType = null
            }
            else -> {
                builder.body = content
                builder.bodyType = typeInfo<ByteArray>()
            }
        }
        builder.contentType(contentType)
        // Receives the builder and 5000L before the method is fixed to POST.
        iLlIil1II1I1.i1iL1ILlll1lL_2.IlLL11iiiIlLL(builder, 5000L)
        builder.method = HttpMethod.Post
        // Only the status is read here, and the response body is not consumed.
        val status = HttpStatement(builder, client).execute().status
        MolocoLogger.debugBuildLog("HttpClient", "Response status: $status for url: $url")
        // Returns true only when the status equals one of these two constants. Any other status
        // yields false, and exceptions from execute propagate to the caller.
        return status == HttpStatusCode.IiLlLiL || status == HttpStatusCode.ILIlLiLl1I
    }

    /**
     * Copies every slot and caseIndex along with the new completion. label is not copied, so the
     * copy starts at 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        AnimationConstants(receiver, state, state1, state2, state3, completion as Continuation<Any?>, caseIndex)
}
