package download

/** Where a downloaded resource goes: LOCAL, a file on the device. */
enum class ResLoadType {
    LOCAL,
}
