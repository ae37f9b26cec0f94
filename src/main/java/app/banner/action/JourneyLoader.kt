/*
 * Loads the current journey in two stages: it restores the first cached journey into the view
 * model's state holder and announces it, then fetches the summary from the repository and
 * reconciles. A successful fetch does one of three things. It hides the journey when the list is
 * empty or the first entry is not in its journey window. It returns early when the same journey
 * with the same time window is already held. Otherwise it shows the new journey. The fetched list
 * is then saved as the cache for the next load. A failure keeps any cached state, reports the
 * failure to the UI and shows an error toast.
 */
package app.banner.action

import com.google.android.play.core.appupdate.appContext
import com.renleria.puzzle.R
import com.moloco.sdk.internal.publisher.il1I1IlL11_2

import app.model2.BottomSettle
import app.model2.JourneyLoadStates.Loaded as CachedJourneyLoaded
import app.model2.HideJourney
import app.model2.JourneyUpdated
import app.model2.LoadInitFail as LoadFailed
import app.model2.LoadInitCached as NewJourney
import app.model2.NoJourney
import app.model2.LoadInitSuccess as ShowJourney

import app.journey.state.journeyStateOf
import com.renleria.puzzle.bean.JourneyBean

import app.attr.JourneyAttrCache
import app.cache4.JourneyLocalCache
import app.marker.LoadResult as LoadStatus
import outcome.JigsawRepository
import outcome.Result
import app.toast.ToastHelper
import app.util.ops.AppUtils

class JourneyLoader(val store: CollectionViewModel) {

    suspend fun load() {
        // Show the cached journey right away, then refresh it from the repository
        val cachedList = JourneyLocalCache.journeyData
        if (cachedList.isNotEmpty()) {
            val bean = cachedList.first()
            // The holder is set first because the in-journey check below reads the built state; an
            // inactive cached journey is cleared again so it is neither shown nor matched against
            // the fetched one.
            store.currentStateHolder.value = journeyStateOf(bean)
            val state = store.currentState()
            if (state != null) {
                if (!state.bean.isInJourney()){
                    store.currentStateHolder.value = null
                }else{
                    AppUtils.runIfNotEmpty(appContext, bean.displayBackgroundImageUrl)
                    store.emit(NewJourney(state))
                    store.sendUi(CachedJourneyLoaded)
                }
            }
        }

        when (val result = JigsawRepository.fetchSummary()) {
            is Result.Success -> {
                store.state = LoadStatus.Success
                @Suppress("UNCHECKED_CAST")
                val list = result.data as List<JourneyBean>
                if (list.isEmpty()) {
                    store.emit(BottomSettle)
                    store.sendUi(HideJourney)
                    JourneyLocalCache.saveJourneyData(list)
                    store.currentStateHolder.value = null
                    return
                }
                // The list was just checked to be non-empty, so this takes its first entry.
                val nextBean = list.firstOrNull() ?: return
                val curState = store.currentState()
                // The same uuid with equal start and end times counts as unchanged, so nothing is
                // re-emitted, recorded or saved.
                if (curState != null &&
                    curState.uuid == nextBean.uuid &&
                    curState.bean.getStartDatetime() == nextBean.getStartDatetime() &&
                    curState.bean.getEndDatetime() == nextBean.getEndDatetime()) {
                    return
                }
                val newState = journeyStateOf(nextBean)
                // An inactive journey is still saved and stored as current below, only hidden from
                // the UI.
                if (!newState.bean.isInJourney()) {
                    store.emit(BottomSettle)
                    store.sendUi(HideJourney)
                } else {
                    AppUtils.runIfNotEmpty(appContext, nextBean.displayBackgroundImageUrl)
                    store.emit(ShowJourney(newState))
                    store.sendUi(JourneyUpdated)
                }
                // The holder still has the previous state here because it is replaced only at the
                // end, so attributes are recorded when the journey differs from the one held
                // before, including when none was held.
                if (store.currentState()?.uuid != newState.uuid) {
                    JourneyAttrCache.recordJourney(nextBean)
                }
                JourneyLocalCache.saveJourneyData(list)
                store.currentStateHolder.value = newState
            }

            is Result.Failure -> {
                store.state = LoadStatus.Failed
                val curState = store.currentState()
                if (curState != null) {
                    store.emit(NewJourney(curState))
                } else {
                    store.emit(NoJourney)
                }
                // The flag sent with the failure is true exactly when no journey state is held.
                val isLoggedIn = store.currentState() == null
                store.sendUi(LoadFailed(isLoggedIn))
                ToastHelper.show(R.string.load_error_tips)
            }
        }
    }
}
