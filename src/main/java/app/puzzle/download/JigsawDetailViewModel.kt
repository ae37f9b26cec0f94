/*
 * Handles the intents of a jigsaw detail screen, starting from the DetailState UI state. On init
 * it downloads the puzzle source in the background into a timestamped temp file, but only when a
 * source URL exists and the file is not stored yet. A row selection plays a wheel sound. A piece
 * selection either emits SelectionEvent or logs, navigates and stores the chosen size. Any other
 * intent throws CodedRuntimeException.
 */
package app.puzzle.download

import app.billing.state.WebViewEventCollector
import app.imageshare.FeedbackType
import app.imageshare.SoundPlayer
import app.jigsaw.analytics.JigsawAnalytics
import app.marker.StateViewModel
import app.marker.UiStateViewModel
import app.marker.Tagged
import app.startup2.DetailState
import app.startup2.InitData
import app.startup2.PieceSelection
import app.startup2.RowSelectedEvent
import app.startup2.SelectionEvent
import app.startup3.LinkNavigator
import com.dravavo.core.I1Lii1i1lL1_2
import com.facebook.appevents.iLIIIIilI1ilI
import com.renleria.puzzle.data.model.JigsawDetail
import jigsaw.model.timer.JigsawLevels
import lazy.CodedRuntimeException
import download.ResLoadType
import scheduling.InitStepRunner

class JigsawDetailViewModel(
    val detail: JigsawDetail
) : UiStateViewModel<Tagged>() {

    override fun initialState(): Tagged = DetailState

    fun handleIntent(intent: iLIIIIilI1ilI) {
        when (intent) {
            InitData.instance -> {
                if (detail.bean.srcUrl.isNullOrEmpty()) return
                // Nothing to download when the puzzle file is already stored
                if (JigsawLevels.hasJigsawFile(
                        detail.uuid,
                        detail.bean.srcUrl,
                    )
                ) {
                    return
                }
                if (detail.bean.srcUrl.isNullOrEmpty()) {
                    return
                }
                val url = (detail.bean.srcUrl)!!
                // The name joins the download path, the current milliseconds and ".tmp", so two
                // downloads started in different milliseconds use different files.
                val saveFile =
                    JigsawLevels.getDownloadPath(detail.uuid) + System.currentTimeMillis() + ".tmp"
                // Runs on InitStepRunner.DISPATCHER, and the same temp path is passed to the
                // collector that receives the flow's events.
                launchSafely(InitStepRunner.DISPATCHER) {
                    I1Lii1i1lL1_2.i1iL1ILlll1lL(ResLoadType.LOCAL, url, saveFile).collect(
                        WebViewEventCollector(8, this@JigsawDetailViewModel, saveFile)
                    )
                }
            }

            is RowSelectedEvent -> {
                SoundPlayer.play(FeedbackType.Wheel, 1.0f, 1.0f)
            }

            is PieceSelection -> {
                val previous = intent.previous
                val control = intent.current
                // This reads as (previous set and sizes differ) or finished. With previous size 4
                // and current size 6 it emits SelectionEvent and stops. With previous null on an
                // unfinished puzzle it goes on to confirm.
                if (previous != null && previous.size != control.size || detail.attr.finished) {
                    sendUiEvent(SelectionEvent)
                    return
                }
                JigsawAnalytics.logPieceSelectConfirm(detail, control.size)
                LinkNavigator.openDetailWithListener(detail, control)
                // The size is saved under "last_piece" only on the confirm path, after it has been
                // logged and navigation has opened.
                PieceResolver.pieceCache.putInt(
                    "last_piece",
                    control.size)
            }

            else -> throw CodedRuntimeException(0)
        }
    }

}
