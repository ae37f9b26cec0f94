/*
 * Packs many unrelated callbacks into one Runnable: each instance holds an opcode and two untyped
 * values, and run casts target and payload to the types its branch expects, then does that
 * branch's work on them. The branches cover playback-info and video/audio listener events for the
 * media player, download and job completion, executor helpers for futures and thread setup, event
 * retry bookkeeping, and calls into ad and preference classes. Instances share no state with each
 * other except through the mutable objects passed in. The caller must pair each opcode with values
 * of the matching types, or the cast in run throws ClassCastException when the task runs, not when
 * it is built.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.dispatch

import android.app.job.JobParameters
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.os.StrictMode
import android.view.Surface
import android.view.View
import android.widget.EditText

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.DispatchQueue
import androidx.media3.common.util.NetworkTypeObserver
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.common.util.NetworkTypeObserver.Listener
import androidx.work.ListenableWorker
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.google.android.exoplayer2.util.Assertions as Checks
import com.google.firebase.concurrent.CustomThreadFactory as PriorityThreadFactory
import com.google.firebase.concurrent.DelegatingScheduledFuture.Completer as FutureHolder
import conversions.EventRetryState
import app.instrument.CrashGuard
import com.google.android.exoplayer2.decoder.DecoderCounters as DecoderStats
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation as ReuseEvaluation
import com.google.android.exoplayer2.offline.DownloadService.DownloadManagerHelper as ManagerHelper
import events.PredictionProcessor
import com.google.android.exoplayer2.extractor.SeekMap as SeekMapping
import com.google.common.util.concurrent.ListenableFuture as WorkFuture
import metadata.UserInfo
import observer.FocusObserver
import com.google.android.datatransport.Priority as SendPriority
import queue.SendQueue
import reporting.ReportCore
import reporting.SettingsStore
import com.google.android.exoplayer2.extractor.SeekMap.Unseekable as UnseekableMapping
import com.google.android.exoplayer2.source.ProgressiveMediaPeriod as StreamingPeriod
import storage.KeyValues
import storage.MetadataStore
import com.google.android.datatransport.runtime.TransportContext as DeliveryContext
import com.google.android.datatransport.runtime.TransportRuntime as DeliveryRuntime
import com.google.android.exoplayer2.video.VideoSize as FrameSize
import com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher as VideoEvents
import com.google.android.exoplayer2.Format as TrackFormat
import com.google.android.exoplayer2.ExoPlayerImpl as PlayerCore
import com.google.android.exoplayer2.ExoPlayerImpl.MediaSourceHolderSnapshot as SourceSnapshot
import com.google.android.exoplayer2.ExoPlayerImplInternal.PlaybackInfoUpdate as PlaybackUpdate
import com.google.android.exoplayer2.PlaylistTimeline as CompositeTimeline
import com.google.android.exoplayer2.Timeline as MediaTimeline
import worker.WorkerQueue

import com.five_corp.ad.internal.adselector.a
import com.five_corp.ad.internal.adselector.b
import com.five_corp.ad.internal.cache.r
import com.five_corp.ad.internal.context.i
import com.five_corp.ad.internal.context.s
import com.five_corp.ad.internal.tracking_data.d
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.inmobi.ads.InMobiBanner
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import com.vungle.ads.internal.persistence.FilePreferences

import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicMarkableReference

import kotlin.jvm.internal.Ref

// Runs one of several small tasks, picked by opcode, on target and payload.
class DispatchRunnable : Runnable {

    /**
     * Picks the branch in run; any value not listed there, including negatives, falls to the
     * audio-track-released branch.
     */
    val opcode: Int
    val target: Any?
    val payload: Any?
    private var evaluation: ReuseEvaluation? = null

    /**
     * General constructor; it leaves evaluation null, so an opcode-22 task built here reports a
     * format change with a null reuse evaluation.
     */
    constructor(opcode: Int, target: Any?, payload: Any?) {
        this.opcode = opcode
        this.target = target
        this.payload = payload
    }

    // The reuse evaluation is kept for the format-changed branch.
    constructor(dispatcher: VideoEvents?, format: TrackFormat?, evaluation: ReuseEvaluation?) {
        // The opcode is fixed to 22 so this constructor always yields the video
        // input-format-changed branch.
        this.opcode = 22
        this.target = dispatcher
        this.payload = format
        this.evaluation = evaluation
    }

    /**
     * The generic casts below cannot be checked at runtime, so a list or map with the wrong
     * element types passes the cast and fails only where an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (opcode) {
            0 -> {
                val exoPlayer = target as PlayerCore
                val update = payload as PlaybackUpdate
                // Each update acknowledges some of the player's pending operations; only when the
                // count reaches zero is the update applied. For example, with 2 pending and an
                // update carrying 1 ack, the count drops to 1 and only the discontinuity and
                // play-when-ready reasons below are stored; the next 1-ack update brings it to 0
                // and is applied with those stored reasons.
                exoPlayer.pendingOperationAcks = exoPlayer.pendingOperationAcks - update.operationAcks

                val pendingCount: Int = exoPlayer.pendingOperationAcks
                // Recorded even when the update is not applied yet, so a discontinuity reported by
                // an earlier partial update is still signalled by the update that finally brings
                // the count to zero.
                if (update.positionDiscontinuity) {
                    exoPlayer.pendingDiscontinuityReason = update.discontinuityReason
                    exoPlayer.pendingDiscontinuity = true
                }
                if (update.hasPlayWhenReadyChangeReason) {
                    exoPlayer.pendingPlayWhenReadyChangeReason = update.playWhenReadyChangeReason
                }
                if (pendingCount == 0) {
                    val newTimeline: MediaTimeline = update.playbackInfo.timeline
                    // When the timeline goes from non-empty to empty, the masked window index and
                    // position are reset so they do not point into a timeline that no longer
                    // exists.
                    if (!exoPlayer.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                        exoPlayer.maskingWindowIndex = -1
                        exoPlayer.maskingWindowPositionMs = 0L
                    }
                    if (!newTimeline.isEmpty()) {
                        val timelines: List<*> = (newTimeline as CompositeTimeline).timelines.asList()
                        // Child timelines are matched to media source snapshots by index, so both
                        // lists must have the same length; checkState throws if they differ.
                        Checks.checkState(timelines.size == exoPlayer.mediaSourceHolderSnapshots.size)
                        for (index in timelines.indices) {
                            (exoPlayer.mediaSourceHolderSnapshots[index] as SourceSnapshot).timeline =
                                timelines[index] as MediaTimeline
                        }
                    }
                    var positionUs = -9223372036854775807L
                    var positionDiscontinuity = true
                    if (exoPlayer.pendingDiscontinuity) {
                        // A discontinuity is dropped when the new info is in the same period and
                        // its discontinuity start equals the current position, since the position
                        // did not actually jump.
                        if (update.playbackInfo.periodId == exoPlayer.playbackInfo.periodId
                            && update.playbackInfo.discontinuityStartPositionUs == exoPlayer.playbackInfo.positionUs
                        ) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            if (!newTimeline.isEmpty() && !update.playbackInfo.periodId.isAd()) {
                                val playbackInfo = update.playbackInfo
                                val startPositionUs: Long = playbackInfo.discontinuityStartPositionUs
                                val periodUid: Any = playbackInfo.periodId.periodUid
                                // The player's shared period object is filled in by getPeriodByUid
                                // and reused as scratch space, not a fresh instance.
                                val period = exoPlayer.period
                                newTimeline.getPeriodByUid(periodUid, period)
                                // Converts the period-relative start into a window position: a
                                // start of 2,000,000 us with the period at 500,000 us in its
                                // window gives 2,500,000 us. Ad periods and empty timelines skip
                                // this and keep the raw start.
                                positionUs = startPositionUs + period.positionInWindowUs
                            } else {
                                positionUs = update.playbackInfo.discontinuityStartPositionUs
                            }
                        }
                    } else {
                        positionUs = -9223372036854775807L
                        positionDiscontinuity = false
                    }

                    // Cleared before applying, so the next batch of acks starts with no
                    // carried-over discontinuity.
                    exoPlayer.pendingDiscontinuity = false
                    exoPlayer.updatePlaybackInfo(
                        update.playbackInfo,
                        1,
                        exoPlayer.pendingPlayWhenReadyChangeReason,
                        positionDiscontinuity,
                        exoPlayer.pendingDiscontinuityReason,
                        positionUs,
                        -1,
                        false
                    )
                }
            }

            1 -> {
                val inMobiBanner = target as InMobiBanner
                val runnable = payload as () -> Unit
                InMobiBanner.a(inMobiBanner, runnable)
            }

            // One-shot guard through a shared boolean ref: the flag is set before the call, so a
            // call made again from inside function, or any later call, is skipped, and the flag
            // stays set even if function throws.
            2 -> {
                val called = target as Ref.BooleanRef
                val function = payload as () -> Unit
                if (!called.element) {
                    called.element = true
                    function()
                }
            }

            3 -> {
                val queriedEvent = target as String
                val buttonText = payload as String
                // The predicted result is processed with an empty float array as the third
                // argument.
                PredictionProcessor.processPredictedResult(queriedEvent, buttonText, FloatArray(0))
            }

            4 -> {
                val store: SettingsStore = target as SettingsStore
                val source: String = payload as String
                // Stores false under the key given by payload.
                store.putFlag(source, false)
            }

            5 -> {
                val tracker: ReportCore = target as ReportCore
                val tag = payload as String
                val userInfo = tracker.controller.userMetadata
                // The tag is sanitized with a length limit of 1024 before being compared with the
                // stored user id.
                val sanitizedId = KeyValues.sanitizeString(1024, tag)

                // The compare and set happen under the reference's own lock so two concurrent
                // updates cannot both see a stale id; an unchanged id returns from run without
                // scheduling anything.
                synchronized(userInfo.userId as AtomicMarkableReference<String?>) {
                    val currentId = (userInfo.userId as AtomicMarkableReference<String?>).reference
                    if (sanitizedId == currentId) {
                        return
                    }
                    (userInfo.userId as AtomicMarkableReference<String?>).set(sanitizedId, true)
                }

                (userInfo.backgroundWorker as WorkerQueue).executor.submit(WorkerTask(userInfo, 10))
            }

            6 -> {
                val video: b = target as b
                val info: i = payload as i
                a.a(video, info)
            }

            7 -> {
                val helper = target as UserInfo
                val tagList = payload as List<String>
                (helper.metaDataStore as MetadataStore).writeRolloutState(helper.sessionIdentifier as String, tagList)
            }

            8 -> {
                val service: JobInfoSchedulerService = target as JobInfoSchedulerService
                val params = payload as JobParameters
                // Passing false tells the job scheduler that the job needs no reschedule.
                service.jobFinished(params, false)
            }

            9 -> {
                val task = target as ManagerHelper
                val service = payload as DownloadService
                // Pushes the download manager's current download list to the service.
                service.notifyDownloads(task.downloadManager.currentDownloads)
            }

            10 -> {
                val mediaPeriod = target as StreamingPeriod
                val seekMapping = payload as SeekMapping
                mediaPeriod.seekMap =
                    if (mediaPeriod.icyHeaders == null) seekMapping else UnseekableMapping(-9223372036854775807L)
                // Duration comes from the extractor's map even when the unseekable map was chosen
                // above.
                mediaPeriod.durationUs = seekMapping.getDurationUs()
                // Live means the stream length is unknown and the map reports the same unset
                // duration value used above; the dataType then takes 7 instead of 1.
                val isLive = !mediaPeriod.isLengthKnown && seekMapping.getDurationUs() == -9223372036854775807L
                mediaPeriod.isLive = isLive
                mediaPeriod.dataType = if (isLive) 7 else 1
                mediaPeriod.listener.onSourceInfoRefreshed(
                    mediaPeriod.durationUs,
                    seekMapping.isSeekable(),
                    mediaPeriod.isLive
                )
                // Preparation is finished only once; later seek maps just refresh the source info.
                if (!mediaPeriod.prepared) {
                    mediaPeriod.maybeFinishPrepare()
                }
            }

            11 -> {
                val task: PriorityThreadFactory = target as PriorityThreadFactory
                val runnable = payload as Runnable
                // Priority and StrictMode policy apply to the current thread and stay in effect
                // after the runnable returns, so this branch is meant to be the body a new thread
                // starts with.
                android.os.Process.setThreadPriority(task.priority)
                val policy: StrictMode.ThreadPolicy? = task.policy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                runnable.run()
            }

            12 -> {
                val callable = target as Callable<*>
                val future = payload as FutureHolder<Any?>
                try {
                    // The callable's result or thrown Exception is handed to the future.
                    future.set(callable.call())
                } catch (exception: Exception) {
                    future.setException(exception)
                }
            }

            13 -> {
                val textureView = target as SphericalGLSurfaceView
                val surfaceTexture = payload as SurfaceTexture
                val oldSurfaceTexture: SurfaceTexture? = textureView.surfaceTexture
                val oldSurface: Surface? = textureView.surface
                val surface = Surface(surfaceTexture)
                textureView.surfaceTexture = surfaceTexture
                textureView.surface = surface
                // Listeners get the new surface while the old texture and surface are still alive;
                // both are released only after every listener has been notified.
                for (listener in textureView.videoSurfaceListeners) {
                    listener.onVideoSurfaceCreated(surface)
                }
                oldSurfaceTexture?.release()
                oldSurface?.release()
            }

            14 -> {
                val slot = target as s
                val item = payload as r
                // Both this branch and the next call b on the same kind of slot; the payload's
                // static type picks the overload.
                slot.b(item)
            }

            15 -> {
                val slot = target as s
                val item = payload as d
                slot.b(item)
            }

            16 -> {
                val code = target as Int?
                val processedEvents = payload as List<Map<String, Any>>
                // Codes in the accepted set need nothing further; codes in neither set drop the
                // events without retrying.
                if (!EventRetryState.acceptedCodes.contains(code)) {
                    if (EventRetryState.retryCodes.contains(code)) {
                        // Gives up and drops the queue after five retries.
                        if (EventRetryState.retryCount >= 5) {
                            EventRetryState.pendingEvents().clear()
                            EventRetryState.retryCount = 0
                        } else {
                            EventRetryState.pendingEvents().addAll(0, processedEvents)
                            EventRetryState.retryCount++
                        }
                    }
                }
            }

            17 -> {
                val worker = target as ConstraintTrackingWorker
                val wrappedFuture = payload as WorkFuture<ListenableWorker.Result>
                // The constraint check and the setting of the result happen under the worker's
                // lock, so both are atomic with respect to other code holding that lock.
                synchronized(worker.lock) {
                    if (worker.areConstraintsUnmet) {
                        worker.future.set(ListenableWorker.Result.Retry())
                    } else {
                        // The worker's future now completes with whatever the wrapped worker's
                        // future yields.
                        worker.future.setFuture(wrappedFuture)
                    }
                }
            }

            18 -> {
                val sendQueue = target as SendQueue
                val countDownLatch = payload as CountDownLatch
                // Best effort; the latch is released either way.
                try {
                    val transport = sendQueue.transport
                    // Uploads for a copy of the transport context raised to the highest priority.
                    val context = (transport.transportContext as DeliveryContext).withPriority(SendPriority.HIGHEST)
                    DeliveryRuntime.getInstance().uploader.logAndUpdateState(context, 1)
                } catch (e: Exception) {
                }
                // Counted down after the try block so a thread waiting on the latch is released
                // even when the upload throws.
                countDownLatch.countDown()
            }

            19 -> {
                val prefs = target as FilePreferences
                val configMap = payload as HashMap<String, Any>
                FilePreferences.i1lLLiILI(prefs, configMap)
            }

            20 -> {
                // Video size changed.
                val dispatcher = target as VideoEvents
                // Both the listener and the size must be non-null; the !! operators throw
                // NullPointerException otherwise.
                val frameSize = payload as FrameSize?
                dispatcher.listener!!.onVideoSizeChanged(frameSize!!)
            }

            21 -> {
                // Video renderer disabled.
                val dispatcher = target as VideoEvents
                val counters = payload as DecoderStats
                // Entering and leaving the counters' monitor makes writes made under that lock by
                // other threads visible before the counters are passed on.
                synchronized(counters) {}
                dispatcher.listener!!.onVideoDisabled(counters)
            }

            22 -> {
                // Video input format changed.
                val dispatcher = target as VideoEvents
                val format = payload as TrackFormat?
                dispatcher.listener!!.onVideoInputFormatChanged(format!!, evaluation)
            }

            23 -> {
                val view = target as View
                val observer = payload as FocusObserver
                // Skipped entirely when the guard has disabled the observer class; any Throwable
                // from processing is reported to the guard instead of escaping run.
                if (!CrashGuard.isDisabled(FocusObserver::class.java)) {
                    try {
                        // Only EditText views are processed; other views pass through with no
                        // effect.
                        if (view is EditText) {
                            observer.processEditText(view)
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handleError(FocusObserver::class.java, e)
                    }
                }
            }

            24 -> {
                val nativeAd: LevelPlayNativeAd = target as LevelPlayNativeAd
                val error: IronSourceError = payload as IronSourceError
                LevelPlayNativeAd.IlLL11iiiIlLL(nativeAd, error)
            }

            25 -> {
                val callback = target as ResourcesCompat.FontCallback
                val typeface = payload as Typeface
                // Hands the loaded typeface to the font callback.
                callback.onFontRetrieved(typeface)
            }

            26 -> {
                // Always fails.
                val dispatchQueue = target as DispatchQueue
                throw NullPointerException()
            }

            27 -> {
                val networkTypeObserver = target as NetworkTypeObserver
                val listener = payload as Listener
                // The listener receives the network type read at the time the task runs, not when
                // it was created.
                listener.onNetworkTypeChanged(networkTypeObserver.getNetworkType())
            }

            28 -> {
                val dispatcher = target as AudioRendererEventListener.EventDispatcher
                val decoderName = payload as String
                // Requires the dispatcher's listener to be set; !! throws otherwise.
                dispatcher.listener!!.onAudioDecoderReleased(decoderName)
            }

            else -> {
                // Handles every opcode not matched above, so an unexpected opcode reaches these
                // casts and fails there.
                val listener = target as AudioSink.Listener
                val config = payload as AudioSink.AudioTrackConfig
                listener.onAudioTrackReleased(config)
            }
        }
    }
}
