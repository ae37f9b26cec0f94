package app.journey.state

/**
 * Where a puzzle entry was shown from. Details parcel it by name (EventSource.valueOf), so a
 * renamed constant can't read back an older parcel.
 */
enum class EventSource {
    Library,
    Banner,
    Daily,
    Collection,
    CollectionList,
    Journey,
    DeepLink,
    Message,
    Progress;

    /** The name sent with analytics events and used in load keys. */
    val analyticsName: String
        get() = name
}
