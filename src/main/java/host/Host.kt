package host

/**
 * A host name with its IP address.
 * @property host The host name.
 * @property ip The IP address of the host.
 */
data class Host(
    val host: String,
    val ip: String,
)
