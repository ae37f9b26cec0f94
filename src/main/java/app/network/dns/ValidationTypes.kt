/*
 * Two hostname-to-address lookups built on RequestHeaders(3), each tagged with its own
 * ConditionType (IP or Google) and each returning a new list that is empty, never null, when
 * nothing resolves. HostMatchDnsResolver answers only for the host of a configured URL, using that
 * host's stored IP. GoogleDnsResolver downloads a JSON answer over HTTPS and parses it with Gson.
 * Both resolvers turn each address string into an InetAddress through FileUtils.toInetAddress.
 */
package app.network.dns

import app.dispatch.RequestHeaders
import app.util2.FileUtils
import com.facebook.appevents.iLIIIIilI1ilI
import com.google.gson.Gson
import com.renleria.framework.network.dns.GoogleDnsBean
import net.host.HostAddress
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.URL

/**
 * Resolves only the hostname of the default host's URL, to the IP
 * configured for that host. Any other hostname yields an empty list.
 */
class HostMatchDnsResolver(val defaultHost: HostAddress) : RequestHeaders(3) {
    override val type: ConditionType = ConditionType.IP
    override fun lookup(hostname: String): List<InetAddress> {
        val ret: MutableList<InetAddress> = ArrayList()
        // defaultHost.host holds a whole URL, so its scheme, port and path are dropped before the
        // exact, case-sensitive comparison with the requested hostname.
        if (URL(defaultHost.host).host == hostname) {
            // runCatching swallows conversion errors, so a bad stored IP gives an empty list
            // rather than an exception.
            runCatching {
                val e = FileUtils.toInetAddress(hostname, defaultHost.ip)
                if (e != null) ret.add(e)
            }
        }
        return ret
    }
}

/**
 * Resolves hostnames through Google's DNS-over-HTTPS JSON API.
 * Any failure yields the addresses collected so far.
 */
class GoogleDnsResolver : RequestHeaders(3) {
    override val type: ConditionType = ConditionType.Google
    override fun lookup(hostname: String): List<InetAddress> {
        val ret: MutableList<InetAddress> = ArrayList()
        var connection: HttpURLConnection
        var reader: BufferedReader? = null
        try {
            // The hostname goes into the query string as is, without URL encoding.
            val url = URL("https://dns.google/resolve?name=$hostname")
            connection = url.openConnection() as HttpURLConnection
            // The connect and read limits are 30 seconds each, so one stalled lookup can hold the
            // calling thread for about a minute.
            connection.connectTimeout = 30000
            connection.readTimeout = 30000
            connection.requestMethod = "GET"
            reader = BufferedReader(InputStreamReader(connection.inputStream))
            val json = StringBuilder()
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                json.append(line)
            }
            val response = Gson().fromJson(
                json.toString(),
                GoogleDnsBean::class.java
            )
            // Answers with null data, or data that does not convert to an address, are skipped.
            response.answerList?.forEach { answer ->
                answer.data?.let { address ->
                    FileUtils.toInetAddress(hostname, address)?.let { inetAddress ->
                        when (inetAddress) {
                            is Inet4Address -> {
                                // IPv4 addresses go to the top of the list
                                ret.add(0, inetAddress)
                            }
                            is Inet6Address -> {
                                // IPv6 keeps arrival order at the end, while each IPv4 address is
                                // inserted at index 0, so IPv4 comes out reversed: answers A (v4),
                                // B (v4), C (v6) give [B, A, C].
                                ret.add(inetAddress)
                            }
                        }
                    }
                }
            }
            if (ret.isEmpty()) {
            }
        } catch (e: Throwable) {
        } finally {
            // This runs whether or not the request succeeded; reader is still null if the
            // connection or stream failed to open.
            iLIIIIilI1ilI.ilII1Ii(reader)
        }
        return ret
    }
}
