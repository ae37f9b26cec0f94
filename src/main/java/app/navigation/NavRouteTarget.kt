package app.navigation

/**
 * A navigation request sent to the running NavHost through GameController.navigator: go back
 * ([Up]) or open a route (PopUpToOptions). The host collects them (WebViewEventCollector).
 */
abstract class NavRouteTarget {
    /** Back to the previous entry, when there is one. */
    object Up : NavRouteTarget()
}
