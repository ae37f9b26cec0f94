// Written from its callers: the home's back press (DragAnimation case 0's BackHandler). No file holds what sends
// AppInitViewModel's ExitRequested, the repeated-tap gesture whose second tap in its 3 s window gives the once-a-day reward
// (and whose third asks the questionnaire); read here as the back press on home, which counts its presses in the same 3 s
// window (IndexedInvoker 5: the first press shows exit_app_tips, a second within 3 s finishes the activity). A press that
// gives the daily reward is taken by it (the intercept ExitRequested marks), so the app stays open for the reward; so is
// a press that offers the questionnaire (it stores the question's url as shown), so the app stays open for its dialog;
// every other press goes on to IndexedInvoker 5 as before. [reading]
package app.home.ui

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.callbacks.IndexedInvoker
import app.startup3.AppInitViewModel
import app.storage.UserIdTracker
import elbeNex.LibraryHelper

class HomeBackAction(private val activity: Activity?) : () -> Unit {
    override fun invoke() {
        val rewarded = UserIdTracker.COMMON.getLong("daily_reward_time", -1L)
        val asked = UserIdTracker.COMMON.getString("question_showed_url", null)
        // The activity-scoped AppInitViewModel the home screens share.
        (activity as? ComponentActivity)?.let { ViewModelProvider(it)[AppInitViewModel::class.java].onIntent(LibraryHelper.ExitRequested) }
        if (UserIdTracker.COMMON.getLong("daily_reward_time", -1L) == rewarded &&
            UserIdTracker.COMMON.getString("question_showed_url", null) == asked) IndexedInvoker(activity, 5).invoke()
    }
}
