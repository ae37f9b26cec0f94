/*
 * Holds the ids and URL used to set up each analytics platform, plus three country codes that
 * start empty and can be set later. Equality, hashing and toString are written by hand over all
 * eight properties, so two configs are equal only when every id, URL and country code matches.
 */
package app.analytics2

class AnalysisConfig(
    /**
     * AppsFlyer的id
     */
    val appFlyerId: String,
    /**
     * Pixo id
     */
    val pixoDataId: String,
    /**
     * Pixo Url
     */
    var pixoDataUrl: String,

    /**
     * Mintegral Id
     */
    val mintegralId: String,

    /**
     * Mintegral Key
     */
    val mintegralKey: String,
) {
    /**
     * 国家码
     */
    var countryCode = ""

    /**
     * 根据IP得到的国家码
     */
    var ipCountryCode = ""

    /**
     * AppsFlyer数据中的国家码
     */
    var afCountryCode = ""

    /**
     * Compares all eight properties, including the mutable ones. If a config's vars change after
     * it is put in a hash-based set or map, it may no longer be found there.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AnalysisConfig) return false

        if (appFlyerId != other.appFlyerId) return false
        if (pixoDataId != other.pixoDataId) return false
        if (pixoDataUrl != other.pixoDataUrl) return false
        if (mintegralId != other.mintegralId) return false
        if (mintegralKey != other.mintegralKey) return false
        if (countryCode != other.countryCode) return false
        if (ipCountryCode != other.ipCountryCode) return false
        if (afCountryCode != other.afCountryCode) return false

        return true
    }

    override fun hashCode(): Int {
        // Any property added to equals must also be folded in here, using the same multiply-by-31
        // step.
        var result = appFlyerId.hashCode()
        result = 31 * result + pixoDataId.hashCode()
        result = 31 * result + pixoDataUrl.hashCode()
        result = 31 * result + mintegralId.hashCode()
        result = 31 * result + mintegralKey.hashCode()
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + ipCountryCode.hashCode()
        result = 31 * result + afCountryCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "AnalysisConfig(appFlyerId=$appFlyerId, pixoDataId=$pixoDataId, pixoDataUrl=$pixoDataUrl, mintegralId=$mintegralId, mintegralKey=$mintegralKey, countryCode=$countryCode, ipCountryCode=$ipCountryCode, afCountryCode=$afCountryCode)"
    }
}
