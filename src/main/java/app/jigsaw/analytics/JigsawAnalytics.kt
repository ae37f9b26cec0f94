package app.jigsaw.analytics

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.analytics2.AnalyticsFacade as AnalyticsLogger
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.renleria.puzzle.data.model.JigsawDetail

/**
 * The callers use this one name for two things: the base type of the intents JigsawViewModel
 * handles (the classes in app.dialog.state extend it), and, in the companion, the picture events
 * sent to the logger with the figures of the play session now open.
 */
abstract class JigsawAnalytics {
    companion object {
        /**
         * Set by the play-time observers: startTime on create, moved forward past each pause,
         * whose start is held in colorDuration (0 while not paused).
         */
        @JvmField var currentDetail: JigsawDetail? = null
        @JvmField var startTime = 0L
        @JvmField var colorDuration = 0L
        @JvmField var progressBase = 0
        @JvmField var tipsUsed = 0

        /** A picture tapped in a list. */
        @JvmStatic
        fun logGalleryPress(detail: JigsawDetail) {
            AnalyticsLogger.logAnalysis("gallery_press", Bundle().apply {
                putString("id", detail.uuid)
                putString("reason", detail.source.analyticsName)
                putInt("location", detail.location)
                putString("sorting_type", detail.category)
            })
        }

        /** The piece count confirmed before a picture starts. */
        @JvmStatic
        fun logPieceSelectConfirm(detail: JigsawDetail, pieceCount: Int) {
            AnalyticsLogger.logAnalysis("piece_select_confirm", Bundle().apply {
                putString("id", detail.uuid)
                putInt("piece_number", pieceCount)
            })
        }

        /**
         * The play screen closed: foreground time since startTime, progress made since the
         * session opened and the tips used in it.
         */
        @JvmStatic
        fun logSessionEnd(detail: JigsawDetail) {
            AnalyticsLogger.logAnalysis("session_end", Bundle().apply {
                putString("id", detail.uuid)
                putLong("act_time", System.currentTimeMillis() - startTime)
                putInt("progress", detail.attr.progress - progressBase)
                putInt("tips", tipsUsed)
            })
        }

        /**
         * The figures of a MAX ad that the ad listeners and the revenue loggers read: network
         * (net_name), ad unit (ad_uid), placement (place), DSP (dsp_name) and revenue. A null ad
         * gives an empty bundle.
         */
        @JvmStatic
        fun buildAdBundle(ad: MaxAd?): Bundle = Bundle().apply {
            if (ad == null) return@apply
            putString("net_name", ad.networkName)
            putString("ad_uid", ad.adUnitId)
            putString("place", ad.placement)
            putString("dsp_name", ad.dspName)
            putDouble("revenue", ad.revenue)
        }

        /** The bundle of a failed ad: the ad's figures as in buildAdBundle (empty without an ad). */
        @JvmStatic
        fun buildAdErrorBundle(ad: MaxAd?, error: MaxError?): Bundle = buildAdBundle(ad)

        /** Shows content only while state is true. */
        @JvmStatic
        @Composable
        fun renderIfVisible(state: State<Boolean>, content: @Composable () -> Unit) {
            if (state.value) content()
        }
    }
}
