/*
 * Lets the ViewModel framework build a detail screen's model: the factory holds one JigsawDetail
 * and hands it to each JigsawDetailViewModel that create makes.
 */
package app.puzzle.download

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renleria.puzzle.data.model.JigsawDetail

/**
 * Always builds JigsawDetailViewModel for [detail], whatever modelClass is requested.
 */
class JigsawDetailViewModelFactory(
    private val detail: JigsawDetail
) : ViewModelProvider.Factory {
    /**
     * The cast to T is unchecked, so callers must request JigsawDetailViewModel or one of its
     * supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return JigsawDetailViewModel(detail) as T
    }
}
