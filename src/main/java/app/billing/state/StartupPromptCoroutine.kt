/*
 * Decides, after a short pause, which startup prompt to show by writing Compose MutableState
 * flags: a dated welcome animation first, and only when none is chosen, a two-stage rating guide
 * gated by remote config and LocalPrefStore keys. The first stage's time is cached in
 * RatingTimeCache. A private helper runs a block in a ChannelScope over a ByteChannel.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.billing.state

import androidx.compose.runtime.MutableState
import ads.dialog.Condition2
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job as CoroutineJob
import kotlinx.coroutines.CoroutineDispatcher as ImageLoader
import kotlinx.coroutines.Dispatchers as AppCoroutineScope
import com.facebook.appevents.RatingTimeCache
import app.remoteconfig.RemoteConfigApplier
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ChannelScope
import prefs.LocalPrefStore
import jigsaw.res.PicProgressStats
import welcome.WelcomeData
import kotlin.math.abs

class StartupPromptCoroutine {

    suspend fun showStartupPrompt(
        showWelcome: Boolean,
        welcomeDialogData: MutableState<WelcomeData?>,
        showWelcomeDialog: MutableState<Boolean>,
        showStartDialog: MutableState<Boolean>,
        showRatingDialog: MutableState<Boolean>
    ) {
        // Waits half a second before any state is written; cancelling the caller's coroutine here
        // ends the call with nothing changed.
        delay(500L)

        if (showWelcome) {
            // These dates are checked but have no animation of their own
            Condition2.shouldShowOnDate(1, 1, "welcome_new_year_showed")
            Condition2.shouldShowOnDate(2, 14, "welcome_valentine_showed")
            Condition2.shouldShowOnDate(3, 8, "welcome_women_day_showed")
            Condition2.shouldShowOnDate(3, 12, "welcome_tree_planting_showed")
            Condition2.shouldShowOnDate(4, 20, "welcome_easter_showed")
            var data: WelcomeData? = null
            // Only the first matching branch runs, so once the mother date matches, the father and
            // Christmas checks are not made; data stays null unless one of the two branches with
            // an animation matches.
            if (Condition2.shouldShowOnDate(5, 11, "welcome_mother_showed")) {
                data = WelcomeData("lottie/mother.lottie", 1)
            } else if (Condition2.shouldShowOnDate(6, 15, "welcome_father_showed")) {
                data = WelcomeData("lottie/father.lottie", 2)
            } else {
                Condition2.shouldShowOnDate(12, 25, "welcome_xmas_showed")
            }

            welcomeDialogData.value = data

            showWelcomeDialog.value = welcomeDialogData.value != null
            if (!showWelcomeDialog.value) {
                // Reached only when no welcome animation was chosen, so the rating guide never
                // shows together with the welcome dialog.
                showStartDialog.value = false

                // Rating Guide Logic
                var showRating = false
                if (RemoteConfigApplier.ratingGuideEnable) {
                    if (!LocalPrefStore.COMMON.getBoolean("next_rating_showed", false)) {
                        if (!LocalPrefStore.COMMON.getBoolean("first_rating_showed", false)) {
                            // First stage shows once the finished picture count reaches the remote
                            // threshold, and its time is stored so the second stage can measure
                            // from it.
                            if (PicProgressStats.finishedPicCount() >= RemoteConfigApplier.ratingGuideImages) {
                                LocalPrefStore.COMMON.putBoolean("first_rating_showed", true)
                                RatingTimeCache.firstRatingTime = System.currentTimeMillis()
                                LocalPrefStore.COMMON.putLong("first_rating_time", RatingTimeCache.firstRatingTime)
                                showRating = true
                            }
                        } else {
                            val now = System.currentTimeMillis()
                            // -1 marks the cache as not loaded; a missing stored value reads as 0,
                            // so the days are then counted from the epoch.
                            if (RatingTimeCache.firstRatingTime == -1L) {
                                RatingTimeCache.firstRatingTime = LocalPrefStore.COMMON.getLong("first_rating_time", 0L)
                            }
                            // Integer division floors to whole days, so 47 hours gives 1; abs
                            // keeps a clock set backwards from giving a negative count.
                            val daysSinceFirst = abs(now - RatingTimeCache.firstRatingTime) / (24 * 60 * 60 * 1000)
                            // Drawn again on each call, so with 6 days elapsed the second stage
                            // shows only if the draw is 4, 5 or 6.
                            val targetDays = (4..10).random()
                            if (daysSinceFirst >= targetDays) {
                                LocalPrefStore.COMMON.putBoolean("next_rating_showed", true)
                                showRating = true
                            }
                        }
                    }
                }
                // Also writes false, which clears an earlier true.
                showRatingDialog.value = showRating
            }
        }
    }

    private suspend fun CoroutineScope.runGuarded(
        showWelcome: Boolean,
        guard: ByteChannel,
        job: ImageLoader?,
        block: suspend ChannelScope.() -> Unit
    ) {
        if (showWelcome) {
            // The !! throws if the context carries no Job.
            guard.attachJob(coroutineContext[CoroutineJob]!!)
        }

        val receiver = ChannelScope(this, guard)
        try {
            block(receiver)
        } catch (err: Throwable) {
            // With a null or Unconfined dispatcher the error is swallowed and the channel is
            // cancelled with it; any other dispatcher rethrows and leaves the channel as it is.
            if (job != AppCoroutineScope.Unconfined && job != null) {
                throw err
            }
            guard.cancel(err)
        }
    }
}
