/*
 * Holds two no-argument actions on an AppInitViewModel, chosen by caseIndex. Case 0 switches the
 * UI state to Wait while loading goes on with no categories. Any other index marks the load as
 * Failed.
 */
package app.startup3

import elbeNex.MainUiState
import elbeNex.TaskStatus
import app.marker.LoadResult

class CategoryLoadCheck(
    val viewModel: AppInitViewModel,
    val caseIndex: Int,
) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (caseIndex) {
        // Nothing happens once the task is Finished or the load result is already Success or
        // Failed.
        0 -> {
            val status = viewModel.stateFlow.value.state
            if (status != TaskStatus.Finished &&
                viewModel.state != LoadResult.Success &&
                viewModel.state != LoadResult.Failed
            ) {
                val categoryList = viewModel.initBean?.categoryList
                // A null list and an empty list both count as no data.
                val hasData = categoryList != null && categoryList.isNotEmpty()
                // Still loading without any categories: switch the UI to waiting
                if (viewModel.state == LoadResult.Loading && !hasData) {
                    viewModel.updateState(LibraryMapper(0) as (MainUiState) -> MainUiState)
                }
            }
            Unit
        }
        else -> {
            viewModel.state = LoadResult.Failed
            Unit
        }
    }
}
