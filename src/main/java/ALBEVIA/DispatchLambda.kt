/*
 * Packs many small callbacks into one Function0 class. Each instance captures a kind number and up
 * to three values, and invoke casts those values to the types that kind expects and runs the
 * matching branch. Callers pick the constructor whose parameter order fits their captured values,
 * and all four constructors store into the same three fields, so which field holds what depends on
 * the constructor used. Most branches update Compose state, log analytics or call a listener and
 * return Unit. The rest return a rectangle, a database connection, a provider list, a trace, a
 * scroll handler or a certificate list, and a private helper computes the local rectangle the
 * bring-into-view branch needs.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.tooling.ComposeToolingApi::class)

package ALBEVIA

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle

import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.runtime.Anchor
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.State
import androidx.compose.runtime.changelist.OperationErrorContext
import androidx.compose.runtime.tooling.ComposeStackTraceFrame
import androidx.compose.runtime.tooling.SourceInformation
import androidx.compose.runtime.tooling.buildTrace
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.node.NodeCoordinator
import androidx.room.BaseRoomConnectionManager
import androidx.room.RoomConnectionManager
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.google.protobuf.Internal
import com.renleria.puzzle.data.db.entity.JigsawAttr
import com.renleria.puzzle.data.model.JigsawDetail
import com.moloco.sdk.II1Li11l1_2
import com.moloco.sdk.internal.MolocoLogger

import java.security.cert.Certificate

import kotlin.jvm.internal.Ref

import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import java.security.cert.X509Certificate

import ads.banner.AdBannerManager
import ads.banner.RewardedAdManager
import app.analytics2.AnalyticsFacade as AnalyticsLogger
import garriria.GarriRiaData as ChoiceItem
import puzzle.drag.PieceHitBox as ClueHandler
import kotlinx.coroutines.CoroutineScope as TaskScope
import app.debug.DebugSettings
import app.startup3.LinkNavigator
import jigsaw.ui.layout.DisableWindowPadding as PieceEvent
import app.loadmore.LoadMoreController as GridScrollHandler
import kotlin.Lazy as ValueHolder
import com.moloco.sdk.internal.ilrd.IIILLlIi1IilI_2 as IlrdListener
import app.journey.state.JourneyGiftState as JourneyGift
import app.dailytask.DailyTaskViewModel as ScreenModel
import app.dialog.data.DialogEntry as OfferEntry
import gems.GemAmount as SelectedOption
import app.richmedia.compose.ScrollTarget as PageIndex
import app.puzzle.download.PieceResolver
import app.puzzle.download.JigsawDetailViewModel as PlayViewModel
import puzzle.ProgressUpdateJob
import jigsaw.model.timer.GridPosition as PuzzleConfig
import app.startup2.PieceSelection as PuzzleConfigChange
import app.question.QuestionData
import app.question.logDialogAction
import melneTro.JourneyCache as JigsawAttrRepository
import app.dimen.StringRes
import app.rewards.ActionSlot as RewardItem
import app.game.events.quitScene
import app.compose.CountryConfig
import app.storage.KeyValueStore as SharedStoreHub
import app.jigsaw.analytics.JigsawAnalytics
import config.ConfigValue as AppToast

/** Runs one of several small callbacks, chosen by [kind], on the captured values. */
class DispatchLambda : Function0<Any?> {
    /**
     * Selects the branch in invoke: 0 through 22 each have their own branch, and any other value,
     * negative ones included, falls into the certificate-cleaning else branch.
     */
    @JvmField
    val kind: Int

    /**
     * The three captured values have no fixed meaning, because each branch casts them to its own
     * types. A value of the wrong type for the kind throws ClassCastException only when invoke
     * runs, not at construction.
     */
    @JvmField
    val receiver: Any?

    @JvmField
    val arg1: Any?

    @JvmField
    val arg2: Any?

    constructor(receiver: Any?, arg1: Any?, arg2: MutableState<*>?, kind: Int) {
        // Chosen over the next constructor when the third argument is typed as a MutableState,
        // since it is the more specific overload; that third argument goes to arg2.
        this.kind = kind
        this.receiver = receiver
        this.arg1 = arg1
        this.arg2 = arg2
    }

    /**
     * Here the second argument goes to arg2 and the third to arg1, the reverse of the first
     * constructor, so arguments of different static types can fill the fields in a different
     * order.
     */
    constructor(receiver: Any?, arg2: Any?, arg1: Any?, kind: Int) {
        this.kind = kind
        this.receiver = receiver
        this.arg2 = arg2
        this.arg1 = arg1
    }

    /**
     * The first argument becomes arg2, the second becomes receiver and the third becomes arg1.
     */
    constructor(arg2: Any?, receiver: Any?, arg1: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.arg2 = arg2
        this.receiver = receiver
        this.arg1 = arg1
    }

    /**
     * Takes kind before arg1, and at the call site receiver must be a nullable String.
     */
    constructor(arg2: Any?, receiver: String?, kind: Int, arg1: Any?) {
        this.kind = kind
        this.arg2 = arg2
        this.arg1 = arg1
        this.receiver = receiver
    }

    /**
     * The value of the when is the return value, so branches ending in Unit return Unit and the
     * others return whatever their last expression yields.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val value = receiver as String?
                val state = arg2 as MutableState<String?>
                val showDetail = arg1 as MutableState<Boolean>
                // The raw value is stored before the lookup below, so the state keeps it even when
                // it maps to no event name.
                state.value = value
                // The lookup yields null when value is not a key, and that null is passed on to
                // dailyTaskValue.
                val eventName = (DebugSettings.eventNameMap as Map<*, *>)[value] as String?
                DebugSettings.dailyTaskValue.value = eventName
                com.google.android.play.core.appupdate.iIll1i11(block = { CountryConfig.refreshCountry() })
                // The detail is hidden only after the country refresh has been launched.
                showDetail.value = false
                Unit
            }
            1 -> {
                val context = arg2 as Context
                val label = receiver as String
                val text = arg1 as String
                // getSystemService returns null when no clipboard service is available, which
                // takes the else path with a different toast instead of throwing.
                val cm = context.getSystemService(ClipboardManager::class.java)
                if (cm != null) {
                    cm.setPrimaryClip(ClipData.newPlainText(label, text))
                    AppToast.showToast("已复制")
                } else {
                    AppToast.showToast("剪贴板不可用")
                }
                Unit
            }
            2 -> {
                // arg2 is passed as the first State and arg1 as the second, so the order used in
                // the constructor call decides which flag is which.
                quitScene(
                    receiver as ScreenModel,
                    arg2 as State<Boolean>,
                    arg1 as State<Boolean>
                )
                Unit
            }
            3 -> {
                val listener = receiver as Function1<Any?, Unit>?
                val ok = arg1 as SelectedOption?
                val showDetail = arg2 as MutableState<Boolean>
                // The detail is hidden before the listener runs. With a null listener the branch
                // only hides it, and a null option is passed through unchanged.
                showDetail.value = false
                listener?.invoke(ok)
                Unit
            }
            4 -> {
                val listener = receiver as Function1<Any?, Unit>
                val ok = arg1 as RewardItem?
                val showDetail = arg2 as MutableState<Boolean>
                // The listener runs only when a banner observer exists and a rewarded ad is ready.
                // Otherwise a not-loaded toast is shown, the observer is fetched again and loadAd
                // is called on it if it is non-null, and showDetail keeps its value.
                if (AdBannerManager.ensureBannerObserver() == null || !RewardedAdManager.isRewardReady) {
                    AppToast.showToast(StringRes.ad_not_loaded)
                    val view = AdBannerManager.ensureBannerObserver()
                    view?.loadAd()
                } else {
                    showDetail.value = true
                    listener.invoke(ok)
                }
                Unit
            }
            5 -> {
                val listener = receiver as Function1<Any?, Unit>
                val ok = arg1 as OfferEntry
                val showDetail = arg2 as MutableState<Boolean>
                // The listener receives the entry's item, not the entry itself, and only after the
                // detail is shown.
                showDetail.value = true
                listener.invoke(ok.item)
                Unit
            }
            6 -> {
                val clue = receiver as ClueHandler
                val next = arg1 as Ref.FloatRef
                val current = arg2 as Ref.FloatRef
                // Packs the two floats into one long: first value in the high 32 bits, second in the low 32 bits.
                val packed = (current.element.toRawBits().toLong() shl 32) or (next.element.toRawBits().toLong() and 4294967295L)
                // Offset reads x from the high half and y from the low half, so current becomes x
                // and next becomes y. For example, current 3f and next 4f give Offset(3f, 4f).
                clue.moveTo(Offset(packed))
                clue.playState.viewModel.handleIntent(PieceEvent(false, true))
                // The piece is released from processing only after it has been moved and the event
                // has been sent.
                clue.piece.inProcessing = false
                Unit
            }
            7 -> {
                val node = receiver as ContentInViewNode
                val spec = arg1 as BringIntoViewSpec
                val updatableState = arg2 as UpdatableAnimationState
                // Requests are settled one at a time from the end of the vector while their bounds
                // are null or fully visible. The first request that is not fully visible stops the
                // loop, and it and every request before it stay pending. Example: with [A, B]
                // where B is visible and A is not, B is resumed and removed, then A ends the loop.
                val requests = node.bringIntoViewRequests
                while (true) {
                    val vector = requests.requests
                    val size = vector.size
                    if (size == 0) break
                    if (size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    val request = vector.content[size - 1] as ContentInViewNode.Request
                    val targetRect = request.currentBounds.invoke() as Rect?
                    val satisfied = targetRect == null || with(node) { targetRect.isMaxVisible() }
                    if (!satisfied) break
                    // Removes the same last request read above, then resumes its waiting caller
                    // with success.
                    val removed = requests.requests.removeAt(requests.requests.size - 1) as ContentInViewNode.Request
                    removed.continuation.resumeWith(Result.success(Unit))
                }
                // Tracking of the focused child stops once its bounds are fully visible. When the
                // child has no bounds, tracking stays on.
                if (node.trackingFocusedChild) {
                    node.getFocusedChildBounds()?.let { current ->
                        if (with(node) { current.isMaxVisible() }) {
                            node.trackingFocusedChild = false
                        }
                    }
                }
                // The animation target is set last, after the settled requests have been removed
                // and the tracking flag has been updated.
                updatableState.value = node.calculateScrollDelta(spec)
                Unit
            }
            8 -> {
                val node = receiver as BringIntoViewResponderNode
                val coordinates = arg2 as NodeCoordinator
                val boundsProvider = arg1 as Function0<Rect?>
                // Yields null when the helper gives no rect; otherwise it yields the responder's
                // rectangle for the parent, computed from the local rect. arg2 is used as the
                // child's layout coordinates.
                bringIntoViewLocalRect(node, coordinates, boundsProvider)?.let { rect ->
                    node.responder.calculateRectForParent(rect)
                }
            }
            9 -> {
                val manager = arg2 as RoomConnectionManager
                val driver = arg1 as BaseRoomConnectionManager.DriverWrapper
                val fileName = receiver as String
                // Checked before the file is opened, so a reentrant call fails without opening a
                // second connection.
                if (manager.isInitializing) {
                    throw IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?")
                }
                val connection: SQLiteConnection = driver.actual.open(fileName)
                // Only a database that is not yet configured is configured on this connection.
                // isInitializing is reset in finally, so a configuration failure does not make
                // later opens report recursion.
                if (!manager.isConfigured) {
                    try {
                        manager.isInitializing = true
                        manager.configureDatabase(connection)
                    } finally {
                        manager.isInitializing = false
                    }
                } else {
                    // An already configured database gets per-connection settings instead: NORMAL
                    // sync under write-ahead logging and FULL otherwise, then the busy timeout,
                    // then the open callback, in that order.
                    if (manager.configuration.journalMode == RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING) {
                        connection.execSQL("PRAGMA synchronous = NORMAL")
                    } else {
                        connection.execSQL("PRAGMA synchronous = FULL")
                    }
                    manager.configureBusyTimeout(connection)
                    manager.openDelegate.onOpen(connection)
                }
                // The opened connection is the branch's result, whichever path was taken.
                connection
            }
            10 -> {
                val adapter = receiver as Internal.ListAdapter<*, *>
                val context = arg2 as Context
                // Reading value resolves the lazy listener here, even when no provider ends up
                // being added.
                val vm = (arg1 as ValueHolder<*>).value as IlrdListener
                val providers = ArrayList<Any?>()
                // Each check adds at most one provider, with 0 or 1 as its last argument. Both may
                // be added, in this order, and when neither entry is present the result is an
                // empty list.
                if (adapter.contains(II1Li11l1_2.MAX)) {
                    MolocoLogger.info("IlrdService", "Adding AppLovin as ILRD provider")
                    providers.add(com.moloco.sdk.internal.ilrd.provider.IIILLlIi1IilI_2(context, vm, 0))
                }
                if (adapter.contains(II1Li11l1_2.LEVEL_PLAY)) {
                    MolocoLogger.info("IlrdService", "Adding IronSource as ILRD provider")
                    providers.add(com.moloco.sdk.internal.ilrd.provider.IIILLlIi1IilI_2(context, vm, 1))
                }
                providers.toList()
            }
            11 -> {
                val hasClickedClose = arg2 as MutableState<Boolean>
                val giftItems = receiver as List<JourneyGift>
                val showDialog = arg1 as MutableState<Boolean>
                // The close event is logged only while hasClickedClose is false, and the dialog is
                // hidden either way. When logging, giftItems[0] throws on an empty list.
                if (!hasClickedClose.value) {
                    val giftName = giftItems[0].giftName
                    val bundle = Bundle()
                    bundle.putString("type", "close")
                    bundle.putString("journey_theme", giftName)
                    AnalyticsLogger.logAnalysis("gift_dialog_click", bundle)
                }
                showDialog.value = false
                Unit
            }
            12 -> {
                val clickedState = arg2 as MutableState<Boolean>
                val giftItems = receiver as List<JourneyGift>
                val onConfirmed = arg1 as Function1<Any?, Unit>
                // The clicked flag is set before logging and before onConfirmed receives the whole
                // gift list, which must not be empty.
                clickedState.value = true
                val giftName = giftItems[0].giftName
                val bundle = Bundle()
                bundle.putString("type", "claim")
                bundle.putString("journey_theme", giftName)
                AnalyticsLogger.logAnalysis("gift_dialog_click", bundle)
                onConfirmed.invoke(giftItems)
                Unit
            }
            13 -> {
                val starHavePercent = receiver as MutableIntState
                val showPraisePopUp = arg2 as MutableState<Boolean>
                val doRate = arg1 as Function0<Unit>
                // A score of zero or less shows the tip toast and sets the praise popup flag
                // instead of rating. Any positive score calls doRate.
                if (starHavePercent.intValue <= 0) {
                    AppToast.showToast(StringRes.rate_us_score_tips)
                    showPraisePopUp.value = true
                } else {
                    doRate.invoke()
                }
                Unit
            }
            14 -> {
                val justOpenedPraise = arg2 as MutableState<Boolean>
                val onSelected = receiver as Function1<Any?, Unit>
                val starHavePercent = arg1 as MutableIntState
                // The flag is set before the callback runs, and the callback receives the current
                // score as an Int.
                justOpenedPraise.value = true
                onSelected.invoke(starHavePercent.intValue)
                Unit
            }
            15 -> {
                val onConfirm = receiver as Function1<Any?, Unit>
                val justOpened = arg2 as MutableState<Boolean>
                val questionData = arg1 as QuestionData?
                justOpened.value = true
                logDialogAction(true)
                onConfirm.invoke(questionData)
                Unit
            }
            16 -> {
                val endAnchor = receiver as Anchor?
                val stack = arg2 as SlotWriter
                val context = arg1 as OperationErrorContext
                // Moves the writer forward by the gap between the anchor's index and the current
                // group, so the trace starts at the anchor. For example, current group 5 and
                // anchor index 9 give advanceBy(4). With no anchor the writer stays where it is.
                if (endAnchor != null) {
                    stack.advanceBy(stack.anchorIndex(endAnchor) - stack.currentGroup)
                }
                // If the topmost writer frame has a group offset and context returns parent
                // frames, the first parent frame is replaced by one with the same source
                // information and that offset. The result is the writer frames followed by the
                // parent frames.
                val frames = stack.buildTrace(null, stack.currentGroup, null)
                val current = frames.lastOrNull() as ComposeStackTraceFrame?
                val groupOffset: Int? = current?.groupOffset
                var parentFrames: List<Any?> = context.buildStackTrace(groupOffset)
                if (groupOffset != null && parentFrames.isNotEmpty()) {
                    val parentFrame = parentFrames.first() as ComposeStackTraceFrame
                    val rest = parentFrames.drop(1)
                    val sourceInformation: SourceInformation? = parentFrame.sourceInfo
                    parentFrames = listOf(ComposeStackTraceFrame(sourceInformation, groupOffset)).plus(rest)
                }
                frames.plus(parentFrames)
            }
            17 -> {
                val scope = receiver as TaskScope
                val state = arg2 as LazyGridState
                val callback = arg1 as suspend () -> Unit
                // Returns the handler built from the scope, grid state and suspend callback rather
                // than Unit.
                GridScrollHandler(scope, state, callback)
            }
            18 -> {
                val listener = receiver as Function1<Any?, Unit>?
                val snapshot = arg1 as ChoiceItem?
                val showDetail = arg2 as MutableState<Boolean>
                // Same order as the option branch: the detail is hidden first, then the listener,
                // if any, gets a possibly null item.
                showDetail.value = false
                listener?.invoke(snapshot)
                Unit
            }
            19 -> {
                val txn = receiver as PlayViewModel
                val snapshot = arg1 as PuzzleConfig
                val shopParams = arg2 as MutableState<PuzzleConfig?>
                val params = snapshot
                val mode = shopParams.value
                val result = PuzzleConfigChange(params, mode!!)
                // The event carries the given snapshot (the earlier choice) together with the current
                // shopParams value, which must be non-null here or !! throws.
                txn.handleIntent(result)
                Unit
            }
            20 -> {
                val snapshot = receiver as PuzzleConfig?
                val jigsawDetail = arg1 as JigsawDetail
                val shopParams = arg2 as MutableState<PuzzleConfig?>
                // Progress is reset only when a snapshot exists. A job is started with the
                // puzzle's uuid, rows and columns, and the attribute's progress is cleared and
                // cached again. The steps after this block always run and need shopParams.value to
                // be non-null, or !! throws.
                if (snapshot != null) {
                    val puzzleId = jigsawDetail.uuid
                    val rows = snapshot.row
                    val columns = snapshot.col
                    com.google.android.play.core.appupdate.iIll1i11(
                        block = ProgressUpdateJob(puzzleId, rows, columns, null)
                    )
                    val attr: JigsawAttr = jigsawDetail.attr
                    attr.clearProgress()
                    JigsawAttrRepository.cacheJigsawAttr(attr)
                }
                JigsawAnalytics.logPieceSelectConfirm(jigsawDetail, shopParams.value!!.size)
                val finishPiece = shopParams.value
                LinkNavigator.openDetailWithListener(jigsawDetail, finishPiece)
                val lastPiece = shopParams.value!!.size
                // Stores the chosen size under last_piece after navigation has been requested.
                PieceResolver.pieceCache.putInt("last_piece", lastPiece)
                Unit
            }
            21 -> {
                val onRowClick = receiver as Function2<Any?, Any?, Unit>
                val pages = arg2 as List<*>
                val page = arg1 as PageIndex
                // pages[page.index] throws IndexOutOfBoundsException when the index is outside the
                // list. The callback gets the item and its index.
                val puzzle = pages[page.index]
                onRowClick.invoke(puzzle, page.index)
                Unit
            }
            22 -> {
                val pinner = arg2 as CertificatePinner
                val cleanedCerts = arg1 as List<Certificate>
                val host = receiver as String
                (pinner.certificateChainCleaner?.clean(cleanedCerts, host) ?: cleanedCerts).map { it as X509Certificate }
            }
            else -> {
                val pinner = receiver as CertificatePinner
                val handshake = arg2 as Handshake
                val address = arg1 as Address
                // Any kind outside 0 to 22 lands here. It needs a chain cleaner, since !! throws
                // NullPointerException without one, and it cleans the handshake's peer
                // certificates for the address host.
                pinner.certificateChainCleaner!!.clean(handshake.peerCertificates, address.url.host)
            }
        }
    }
}

/**
 * The child's bounds in this node's coordinates: null while the node is detached or not yet
 * placed, while the child is detached, or when the provider gives no rect.
 */
private fun bringIntoViewLocalRect(
    node: BringIntoViewResponderNode,
    child: LayoutCoordinates,
    boundsProvider: Function0<Rect?>
): Rect? {
    // The attach and placement checks come first, so requireLayoutCoordinates is called only on an
    // attached, placed node.
    if (!node.isAttached || !node.hasBeenPlaced) return null
    val parent = node.requireLayoutCoordinates()
    if (!child.isAttached) return null
    val rect = boundsProvider.invoke() ?: return null
    // Shifts the rect by the child's top-left in the node's coordinates. For example, rect (0, 0,
    // 10, 10) with the child at (20, 30) gives (20, 30, 30, 40).
    return rect.translate(parent.localBoundingBoxOf(child, false).topLeft)
}
