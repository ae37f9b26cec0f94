/*
 * Renders a companion ad that can close on a countdown and open a click-through link. Its
 * coroutine scope runs on the main thread and is shared by the countdown, the initial content load
 * and the event emissions. A click with a click-through URL is tracked, then the link is opened,
 * and then a ClickThrough event is emitted on the shared flow. destroy tears everything down by
 * cancelling the scope first, then releasing the content and clearing the exposed content flow.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

import android.content.Context
import android.content.res.Resources
import androidx.compose.ui.geometry.Offset
import com.moloco.sdk.internal.services.events.CustomUserEventBuilderService
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.ButtonTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.createVastTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.CompanionAdContent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VastCompanion
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.Position
import countdown.Countdown
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import tracking.CompanionClickTracker

/**
 * Companion Ad renderer implementation.
 *
 * Capable of handling clicks.
 */
internal class CompanionAdRenderer(
    private val companion: VastCompanion,
    isCloseable: Int,
    private val context: Context,
    private val customUserEventBuilderService: CustomUserEventBuilderService,
    private val externalLinkHandler: ExternalLinkHandler,
    private val clickable: Boolean
) : AdRenderer, CompanionController {

    /**
     * Once destroy cancels this scope, later launches on it never run, so clicks after teardown
     * emit nothing.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Built from isCloseable and the shared scope; the state and reset overrides both delegate to
     * it.
     */
    private val stateHolder = Countdown(isCloseable, scope)

    /**
     * Offset.Zero gives 0 for x and y, so both values are 0 divided by density, which is 0 on any
     * screen.
     */
    private var sizeInDp = Position(
        Offset.Zero.x.toInt() / Resources.getSystem().displayMetrics.density,
        Offset.Zero.y.toInt() / Resources.getSystem().displayMetrics.density
    )

    /**
     * Starts null; destroy calls its destroy and sets it back to null.
     */
    internal var companionAd: CompanionAdContent? = null

    private val trackingData = CompanionClickTracker(
        customUserEventBuilderService,
        companion.trackingUrls,
        companion.trackingEvents,
        ButtonTracker(),
        createVastTracker()
    )

    /**
     * With no replay and no subscribers, an emit returns at once and the event is lost.
     */
    private val stateFlow = MutableSharedFlow<CompanionEvent>()
    /**
     * This is the same instance as stateFlow, not a copy.
     */
    private val stateFlowCopy = stateFlow

    private val hasCompanionResource = companion.clickThroughUrl != null

    /** Current companion content; cleared on [destroy]. */
    internal val loadJob = MutableStateFlow(companionAd?.content)

    /**
     * Same object as loadJob, so the null written in destroy is seen through both names.
     */
    internal val resultJob = loadJob

    init {
        // Runs later on the main thread and writes companionAd?.content into loadJob, which is
        // null unless companionAd was set before then.
        scope.launch {
            loadJob.value = companionAd?.content
        }
    }

    /** State of [stateHolder]. */
    override val state get() = stateHolder.state

    /**
     * Cancelling first keeps the pending init write and any queued emissions from running after
     * the content is gone.
     */
    override fun destroy() {
        scope.cancel(null)
        companionAd?.destroy()
        companionAd = null
        loadJob.value = null
    }

    override fun reset() {
        stateHolder.reset()
    }

    /** Tracks a click at [position] and opens the click-through URL, if there is one. */
    fun trackClick(position: Position) {
        val clickUrl = companion.clickThroughUrl

        // A companion without a click-through URL ignores the click completely: nothing is
        // tracked, opened or emitted.
        if (clickUrl != null) {
            trackingData.trackClick(position)
            externalLinkHandler.openLink(clickUrl)

            // The event is emitted on the scope after openLink has returned, not in the same call.
            launchTracking(ClickThrough)
        }
    }

    /**
     * Callers ignore the returned Job; the emission finishes asynchronously.
     */
    private fun launchTracking(proposedTrigger: CompanionEvent): Job = scope.launch {
        stateFlow.emit(proposedTrigger)
    }
}
