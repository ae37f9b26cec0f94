package app.journey.state

/**
 * Where a picture was opened from. JigsawAttr.original stores value, which equals the ordinal:
 * Unknown is 0, the default the 1->2 migration gives old rows, so hasOriginal reads it as unset.
 */
enum class AttrType(val value: Int) {
    Unknown(0),
    Library(1),
    Daily(2),
    Collection(3),
    Journey(4),
}
