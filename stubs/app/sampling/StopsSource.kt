// Stands in for Lottie's gradient value parser interface (com.airbnb.lottie.parser.ValueParser
// <GradientColor>), which is package-private in the served Lottie and so cannot be implemented
// from the app's R8-merged copy of GradientColorParser (app.gradient.GradientStopsParser).
package app.sampling

import com.airbnb.lottie.model.content.GradientColor
import com.airbnb.lottie.parser.moshi.JsonReader

interface StopsSource {
    fun parseStops(reader: JsonReader, radius: Float): GradientColor
}
