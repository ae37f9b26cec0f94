// Stand-in for a Moloco SDK internal (the parsed native-ad assets that events/JourneyLambda case 10 receives: the
// request id and the primary and secondary assets). Only the members that case reads.
package assets

class AssetResult(val requestId: String?, val primary: Any?, val secondary: Any?)
