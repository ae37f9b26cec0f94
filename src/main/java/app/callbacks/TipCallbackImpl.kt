/*
 * Handles the two outcomes of a ResultListener using state and details captured at construction.
 * Cancelling, when allowed, clears the saved state and cancels the detail in DetailStore. Success
 * shows loading and can finish the saved detail.
 */
package app.callbacks

import androidx.compose.runtime.MutableState
import com.renleria.puzzle.data.model.JigsawDetail
import com.renleria.puzzle.data.model.LibraryDetail
import details.DetailStore
import listeners.ResultListener

class TipCallbackImpl(
    val `$dismissible`: Boolean,
    val `$savedState`: MutableState<Boolean>,
    val `$detail`: JigsawDetail,
    val `$loading`: MutableState<Boolean>,
    val `$finishOnSuccess`: Boolean,
    val `$saved`: MutableState<Boolean>,
    val `$savedDetail`: JigsawDetail
) : ResultListener {
    /**
     * Nothing happens unless $dismissible is true.
     */
    override fun onCancel() {
        if (`$dismissible`) {
            `$savedState`.value = false
            DetailStore.cancel(`$detail`)
            val detail = `$detail`
            if (detail is LibraryDetail) {
                val tasks = DetailStore.categoryTasks
                // Removal runs while holding the lock on the shared categoryTasks collection.
                synchronized(tasks) {
                    tasks.remove(detail.category)
                }
                DetailStore.updateCategory(detail.category, false)
            }
        }
    }

    override fun onSuccess() {
        // Loading is set even when $finishOnSuccess is false.
        `$loading`.value = true
        if (`$finishOnSuccess`) {
            // markSaved runs before complete, and only if $saved is true at that moment.
            if (`$saved`.value) {
                DetailStore.markSaved(`$savedDetail`)
            }
            DetailStore.complete(`$savedDetail`)
        }
    }
}
