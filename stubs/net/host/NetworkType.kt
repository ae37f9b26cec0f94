// Stand-in for the network-type enum of the utility library AppHelpers.getNetworkTypeCode reads
// (the library is not served here). The order is the one getNetworkTypeCode's ordinal mapping
// needs: ETH -> 6, WIFI -> 4, 4G -> 1, 3G -> 2, 2G -> 3, 5G, MOBILE (cellular of unknown kind)
// and NONE -> 5.
package net.host

enum class NetworkType {
    NETWORK_ETH,
    NETWORK_WIFI,
    NETWORK_5G,
    NETWORK_4G,
    NETWORK_3G,
    NETWORK_2G,
    NETWORK_MOBILE,
    NETWORK_NONE,
}
