// Stand-in for the Moloco SDK's render-request step that R8 put in a shared hub (the Moloco SDK is not
// served here): SuspendStateMachine kind 11 runs mode 8 for each render request of the controller.
// The stand-in controller sends no requests, so there is nothing to do.
package tasks

class RestartBlock(
    private val jobs: Any?,
    private val controller: Any?,
    private val completion: Any?,
    private val mode: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {}
}
