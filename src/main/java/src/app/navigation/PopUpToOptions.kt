/*
 * Describes a navigation to route with popUpTo options, as a NavRouteTarget whose hash and text
 * always report single-top as true.
 */
package app.navigation

data class PopUpToOptions(
    val route: String,
    val popUpToRoute: String?,
    val popUpToRoot: Boolean,
    val inclusive: Boolean,
    val saveState: Boolean,
    val restoreState: Boolean,
) : NavRouteTarget() {

    // The single-top flag is always set, so it enters hash and text as a constant.
    override fun hashCode(): Int {
        var result = route.hashCode()
        // This is a standard 31-multiplier fold in declaration order, where a null popUpToRoute
        // adds 0 and overflow simply wraps.
        result = result * 31 + (popUpToRoute?.hashCode() ?: 0)
        result = result * 31 + popUpToRoot.hashCode()
        result = result * 31 + inclusive.hashCode()
        result = result * 31 + true.hashCode()
        result = result * 31 + saveState.hashCode()
        result = result * 31 + restoreState.hashCode()
        return result
    }

    /**
     * Uses the prefix PopTo rather than the class name.
     */
    override fun toString(): String =
        "PopTo(route=" + route + ", popUpToRoute=" + popUpToRoute + ", popUpToRoot=" + popUpToRoot +
            ", inclusive=" + inclusive + ", isSingleTop=true, saveState=" + saveState +
            ", restoreState=" + restoreState + ")"
}
