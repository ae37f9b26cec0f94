package app.http.url

import androidx.navigation.NamedNavArgument

/**
 * Base of the navigation destinations (startup3.Screen's routes and the home tabs): the route
 * the NavHost registers and navigates to, and its declared arguments. Each argument adds a
 * "/{name}" placeholder to the route (BrowserScreen: "browser/{title}/{url}"; LinkNavigator
 * fills the placeholders in before navigating).
 */
abstract class TabRoute(name: String, @JvmField val arguments: List<*>, flags: Int) {
    @JvmField
    val route: String = name + arguments.joinToString("") { "/{" + (it as NamedNavArgument).name + "}" }
}
