// Written from its callers: the three LoadMoreController reads LogoWatermark makes (no file of the first commit holds them;
// behaviour from LogoWatermark's comments and LoadMoreController.loadState).
package app.callbacks

import app.loadmore.LoadMoreController
import app.loadmore.LoadState

/** True once the list has flagged that there is no more content. */
val LoadMoreController.noMoreContent: Boolean
    get() = loadState.value == LoadState.NoMoreContent

/** True while a page load is running. */
val LoadMoreController.isLoading: Boolean
    get() = loadState.value == LoadState.Loading

/** Alpha of the end-of-list logo watermark: fully shown (no file tells of a fade). */
val LoadMoreController.watermarkAlpha: Float
    get() = 1f
