// Stand-in for a Moloco SDK internal (the native-ad request state that events/JourneyLambda case 10 updates with the
// loaded assets). It keeps the last value it was given.
package assetstate

class AssetStateHolder {
    var value: Any? = null
        private set

    fun update(newValue: Any?) {
        value = newValue
    }
}
