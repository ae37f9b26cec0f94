/*
 * Builds a CategoryViewModel for its one category whatever class is requested; the cast is
 * unchecked, so callers must ask for CategoryViewModel.
 */
package app.banner.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renleria.puzzle.bean.CategoryBean

//dùng để tạo CategoryViewModel kèm theo tham số.
class CategoryViewModelFactory(private val categoryBean: CategoryBean) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return CategoryViewModel(categoryBean) as T
    }
}
