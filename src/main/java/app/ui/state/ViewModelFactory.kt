/*
 * Lets a ViewModelProvider build a CollectionDetailViewModel from the given item state. Because
 * create ignores modelClass, the unchecked cast fails at the caller for any other requested type.
 */
package app.ui.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.journey.state.CollectionItemState

class ViewModelFactory(private val data: CollectionItemState) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CollectionDetailViewModel(data) as T
    }
}
