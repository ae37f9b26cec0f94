package app.home.ui

import com.renleria.puzzle.R

/**
 * The bottom tabs of the home scaffold, in the order MainScaffold adds them. [route] is the tab's
 * destination route (the TabRoute objects LibraryTab, DailyTab, ...) and [target] the route that a tap
 * navigates to.
 */
enum class HomeTab(val route: String, val titleRes: Int, val normalIcon: Int, val selectedIcon: Int) {
    Library(LibraryTab.LIBRARY.route, R.string.home_tab_library, R.drawable.home_tab_library_normal, R.drawable.home_tab_library_selected),
    Daily(DailyTab.DAILY.route, R.string.home_tab_daily, R.drawable.home_tab_daily_normal, R.drawable.home_tab_daily_selected),
    Journey(JourneyTab.JOURNEY.route, R.string.home_tab_journey, R.drawable.home_tab_journey_normal, R.drawable.home_tab_journey_selected),
    Collections(CollectionsTab.COLLECTIONS.route, R.string.home_tab_collection, R.drawable.home_tab_collections_normal, R.drawable.home_tab_collections_selected),
    My(MyTab.MY.route, R.string.home_tab_my, R.drawable.home_tab_my_normal, R.drawable.home_tab_my_selected);

    val target: String get() = route
}
