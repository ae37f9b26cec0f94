/*
 * Intent carrying the subscription period the user picked on this screen.
 */
package events

import app.helpers.AppHelpers

data class SelectedSubs(val type: SubscriptionType) : AppHelpers(2)
