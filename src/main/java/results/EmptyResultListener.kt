package results

/** Told when a request ended without a result; [e] says why. */
interface EmptyResultListener {
    fun onEmptyResult(e: Exception)
}
