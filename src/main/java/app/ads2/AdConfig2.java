/*
 * Immutable settings for one ad placement: unit and placement ids, region, network and a boxed
 * priority. The constructor sets each field once, and priority may be null.
 */
package app.ads2;

public final class AdConfig2 {

    public final String adUnitId;
    public final String placementId;
    public final String region;
    public final String network;
    public final Integer priority;

    public AdConfig2(String adUnitId, String placementId, String region, String network, Integer priority) {
        this.adUnitId = adUnitId;
        this.placementId = placementId;
        this.region = region;
        this.network = network;
        this.priority = priority;
    }
}
