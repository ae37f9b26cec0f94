package app.event

/**
 * UI event InitDataLoader sends once a light refresh (skipDelay) of the init data has finished,
 * one second after the result was handled.
 */
class InitCompleteEvent private constructor() {
    companion object {
        @JvmField
        val instance = InitCompleteEvent()
    }
}
