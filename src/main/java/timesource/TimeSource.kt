package timesource

/** A wall clock: getTime() is the current time in milliseconds. */
interface TimeSource {
    fun getTime(): Long
}
