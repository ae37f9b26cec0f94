// Written from its callers: the journey data states and load events first-commit app/banner/action/JourneyLoader.kt and
// CollectionViewModel.kt name (no file of the first commit holds them). Their kinds come from the screens that read them:
// the page's data state is a JourneyEvent (BillingClientCache case 19: lock / empty / normal), a load UI event is a
// JourneyLoadState (EventCollector case 3: Loaded / LoadInitFail / LoadSuccess / empty).
package app.model2

/** The page's data state while the journey loads (CollectionViewModel.initialState). */
class LoadingState private constructor() : JourneyEvent() {
    companion object {
        @JvmField
        val loading = LoadingState()
    }
}

/** Data state: the repository has no journey in progress (the page is empty). */
object BottomSettle : LoadEmpty()

/** Data state: the load failed and no journey was shown before. */
object NoJourney : JourneyEvent()

/** Load event: a fresh journey replaced the shown one. */
object JourneyUpdated : LoadSuccess()

/** Load event: there is no journey to show (the empty page). */
object HideJourney : JourneyLoadState()
