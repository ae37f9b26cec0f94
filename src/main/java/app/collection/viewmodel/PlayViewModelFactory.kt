/*
 * Builds a CollectionViewModel for whatever class is requested, configured only from the stored
 * EmptyStateInfo.
 */
package app.collection.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.puzzle.tabs.ConditionType
import app.puzzle.tabs.EmptyStateInfo

class PlayViewModelFactory(private val myInfo: EmptyStateInfo) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes true only when type is ConditionType.Finished, and the unchecked cast does not
        // consult modelClass.
        return CollectionViewModel(myInfo.type == ConditionType.Finished) as T
    }
}
