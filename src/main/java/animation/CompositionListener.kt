package animation

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The two listeners of a Lottie load task that resume a waiting coroutine: kind 0 is the result
 * listener (resumes with the composition), any other kind the failure listener (resumes with the
 * Throwable). Once the continuation has completed, later results are ignored.
 */
class CompositionListener<T>(
    private val continuation: CancellableContinuation<LottieComposition>,
    private val kind: Int
) : LottieListener<T> {
    override fun onResult(result: T) {
        if (continuation.isCompleted) return
        when (kind) {
            0 -> continuation.resume(result as LottieComposition)
            else -> continuation.resumeWithException(result as Throwable)
        }
    }
}
