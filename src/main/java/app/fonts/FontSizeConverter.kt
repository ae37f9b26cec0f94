// Written from its callers: the holder of the optional revenue sampler AdRevenueTracker consults before it
// passes an ad revenue to Firebase (no file of the first commit holds it or sets it; with none set every revenue
// is passed). The sampler type is app.parser.GradientDataParser (GradientStopsParser implements it).
package app.fonts

import app.parser.GradientDataParser

object FontSizeConverter {
    @JvmField
    var gradientParser: GradientDataParser? = null
}
