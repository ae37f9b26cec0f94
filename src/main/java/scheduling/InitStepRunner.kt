package scheduling

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Where background start-up and download work runs: the IO dispatcher. */
object InitStepRunner {
    @JvmField
    val DISPATCHER: CoroutineDispatcher = Dispatchers.IO
}
