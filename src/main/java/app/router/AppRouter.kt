// Written for the subscription screen: events/SubsScreen.kt's back icon calls AppRouter.back(); no file of the first commit holds
// app.router.AppRouter. Back is the app navigator's up, as the other screens' back icons do (LinkNavigator.navigateUp()).
package app.router

import app.startup3.LinkNavigator

object AppRouter {
    fun back() = LinkNavigator.navigateUp()
}
