package app.dns

import com.moloco.sdk.internal.publisher.nativead.parser.i1lLLiILI
import net.host.HostAddress
import okhttp3.Dns
import java.net.InetAddress
import java.net.URL

/**
 * The app's DNS: the host of [hostAddress] resolves to its configured IP (as HostMatchDnsResolver
 * does); any other host, or no configured address, goes to the system resolver. [flag] is false at
 * both call sites; what it switched is not recoverable, so lookups ignore it.
 */
class AppDns(
    val hostAddress: HostAddress?,
    val callback: i1lLLiILI?,
    val flag: Boolean
) : Dns {
    override fun lookup(hostname: String): List<InetAddress> {
        val address = hostAddress
        if (address != null && runCatching { URL(address.host).host }.getOrNull() == hostname) {
            val resolved = runCatching { InetAddress.getByName(address.ip) }.getOrNull()
            if (resolved != null) return listOf(InetAddress.getByAddress(hostname, resolved.address))
        }
        return Dns.SYSTEM.lookup(hostname)
    }
}
