package app.ui

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Builds BrowserScreen's route arguments (18 is "title", 19 is "url", both strings).
 */
class ScrollDeltaLambda(@JvmField val kind: Int) : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        when (kind) {
            else -> builder.type = NavType.StringType
        }
    }
}
