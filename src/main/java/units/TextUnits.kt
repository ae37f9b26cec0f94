// Written for the subscription screen: app/subscription/SubscriptionComposables.kt sizes its texts with TextUnits.toSp(a dimension
// resource); no file of the first commit holds units.TextUnits. It is the app's FontSizeConverter, whose toSp(Dp) gives the same sp.
package units

typealias TextUnits = app.util.FontSizeConverter
