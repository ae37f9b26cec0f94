package app.startup

/**
 * ProviderFactory(23) calls initialize() each time that case is invoked and returns Unit. No body
 * of it survives in the sources and nothing names what it set up (as with
 * startup.InitializationOrchestrator.init), so it does nothing here.
 */
object Initializer {
    fun initialize() {
    }
}
