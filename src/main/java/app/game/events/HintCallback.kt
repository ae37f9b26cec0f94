/*
 * Handles rewarded-ad callbacks for hints. When onAdFailed receives one of two known tags, it logs
 * a property_reward analytics event and sends a GainShowData intent to the hint view model. That
 * intent carries items from GarriRiaRegistry.splitIntoItems and targets Alignment2.Play. The show
 * and close callbacks switch a shared Compose visibility flag off and back on. The variant value
 * never changes an outcome, because its 0 branch and its other branch run the same steps in all
 * three methods.
 */
package app.game.events

import android.os.Bundle
import androidx.compose.runtime.MutableState
import ads.banner.AdCallback
import app.analytics2.AnalyticsFacade as AnalyticsLogger
import garriria.GainShowEvent as GainShowData
import app.hints.HintViewModel
import garriria.Alignment2
import garriria.GarriRiaData
import garriria.GarriRiaRegistry

/**
 * visibleState is shared with the Compose UI, and eventSink receives the reward intents.
 */
class HintCallback(
    val visibleState: MutableState<Boolean>,
    val eventSink: HintViewModel,
    val variant: Int,
) : AdCallback() {
    /**
     * Only hint_popped and hint_zoomIn are matched, so any other tag falls through both branches.
     * In that case nothing is logged and no intent is sent.
     */
    override fun onAdFailed(s: String) {
        when (variant) {
            0 -> {
                // hint_popped is reported under content_information as 2hint, while hint_zoomIn is
                // reported under its own tag name.
                if (s == "hint_popped") {
                    AnalyticsLogger.logAnalysis(
                        "property_reward",
                        Bundle().apply { putString("content_information", "2hint") }
                    )
                    // The count passed here is the only difference between the two rewards apart
                    // from the analytics label: hint_popped asks for 2 and hint_zoomIn asks for 1.
                    val items = GarriRiaRegistry.splitIntoItems(2)
                    eventSink.handleIntent(
                        GainShowData(
                            GarriRiaData(
                                toScene = Alignment2.Play,
                                itemList = items
                            )
                        )
                    )
                } else if (s == "hint_zoomIn") {
                    AnalyticsLogger.logAnalysis(
                        "property_reward",
                        Bundle().apply { putString("content_information", "hint_zoomIn") }
                    )
                    val items = GarriRiaRegistry.splitIntoItems(1)
                    eventSink.handleIntent(
                        GainShowData(
                            GarriRiaData(
                                toScene = Alignment2.Play,
                                itemList = items
                            )
                        )
                    )
                }
            }

            else -> {
                if (s == "hint_popped") {
                    AnalyticsLogger.logAnalysis(
                        "property_reward",
                        Bundle().apply { putString("content_information", "2hint") }
                    )
                    val items = GarriRiaRegistry.splitIntoItems(2)
                    eventSink.handleIntent(
                        GainShowData(
                            GarriRiaData(
                                toScene = Alignment2.Play,
                                itemList = items
                            )
                        )
                    )
                } else if (s == "hint_zoomIn") {
                    AnalyticsLogger.logAnalysis(
                        "property_reward",
                        Bundle().apply { putString("content_information", "hint_zoomIn") }
                    )
                    val items = GarriRiaRegistry.splitIntoItems(1)
                    eventSink.handleIntent(
                        GainShowData(
                            GarriRiaData(
                                toScene = Alignment2.Play,
                                itemList = items
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Hides the content bound to visibleState while the ad is on screen.
     */
    override fun onAdShown() {
        when (variant) {
            0 -> {
                visibleState.value = false
            }

            else -> {
                visibleState.value = false
            }
        }
    }

    /**
     * Restores visibleState after the ad. If a close callback never follows a shown callback, the
     * flag stays false.
     */
    override fun onAdClosed() {
        when (variant) {
            0 -> {
                visibleState.value = true
            }

            else -> {
                visibleState.value = true
            }
        }
    }

}
