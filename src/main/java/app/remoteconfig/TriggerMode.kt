package app.remoteconfig

/**
 * A switch set from the debug screen or an int mode: forced off, forced on, or left to the
 * remote value (ABTest). Callers switch on the ordinal, so the order must stay 0, 1, 2.
 */
enum class TriggerMode {
    Disable,
    Enable,
    ABTest,
}
