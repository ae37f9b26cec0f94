// Stand-in for a Moloco SDK internal (the "assets loaded" request state events/JourneyLambda case 10 sets, holding the
// primary and secondary assets).
package assetevents

class AssetsLoaded(val primary: Any?, val secondary: Any?)
