// Written for the subscription screen's footer (app/subscription/SubscriptionComposables.kt, showPrivacyFooter): its links,
// labelled settings_privacy and settings_service, take ClickActions(26) and ClickActions(27); no file of the first commit holds
// actions.ClickActions. They open the pages the Settings rows of the same labels open (LinkNavigator).
package actions

import app.startup3.LinkNavigator

class ClickActions(private val index: Int) : () -> Unit {
    override fun invoke() = if (index == 26) LinkNavigator.openPrivacyPolicy() else LinkNavigator.openTermsOfService()
}
