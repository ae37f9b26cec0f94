package startup

/**
 * Application.onCreate calls init() once, in the main process ("start the one-time background fetch unless
 * its data is already cached"). No body of it survives in the sources, and nothing names what it fetched,
 * so init() starts nothing here.
 */
object InitializationOrchestrator {
    fun init() {
    }
}
