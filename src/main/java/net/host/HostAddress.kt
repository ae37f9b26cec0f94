package net.host

/** A host URL and the IP address it is resolved to (ProviderFactory(20), HostMatchDnsResolver). */
data class HostAddress(val host: String, val ip: String)
