/*
 * A no-argument callback that picks a target index from currentPage and flingVelocity. If that
 * index lies within items, it launches an immediate scrollToItem in coroutineScope.
 */
package app.lazylist

import androidx.compose.foundation.lazy.LazyListState
import com.moloco.sdk.internal.publisher.il1I1IlL11_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * 滑动结束后的自动吸附定位。
 */
class SnapScrollAction(
    val flingVelocity: Float,
    val stateHolder: DragAnimation,
    val currentPage: Int,
    val items: List<Any>,
    val coroutineScope: CoroutineScope,
    val listState: LazyListState
) : () -> Unit {
    override fun invoke() {
        if (il1I1IlL11_2.iIlIi1LIli(flingVelocity, 0f, 0.1f)) return
        stateHolder.activeDrag ?: return
        val index = currentPage
        val targetIndex = Ref.IntRef().apply {
            element = index
            // A velocity whose magnitude is strictly between 0.5 and 1.1, of either sign, moves
            // the target one index back. For example, currentPage 4 with -0.8 gives 3, while 2.0
            // keeps 4.
            if (flingVelocity < -0.5f && flingVelocity > -1.1f) {
                element = index - 1
            } else if (flingVelocity > 0.5f && flingVelocity < 1.1f) {
                element = index - 1
            }
        }.element
        // Page 0 with such a velocity gives -1, which is skipped.
        if (targetIndex in 0..items.lastIndex) {
            coroutineScope.launch {
                listState.scrollToItem(targetIndex)
            }
        }
    }
}
