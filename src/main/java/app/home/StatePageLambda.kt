/*
 * Renders the shared empty-state content for the given EmptyStateInfo inside a BoxScope.
 */
package app.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import app.tabs.EmptyStateView
import app.puzzle.tabs.EmptyStateInfo

/** 空状态页内容 */
class StatePageLambda(
   val state: EmptyStateInfo,
   private val caseIndex: Int
) {

   @Composable
    fun BoxScope.StatePage() {
        EmptyStateView.EmptyStateContent(state)
    }
}
