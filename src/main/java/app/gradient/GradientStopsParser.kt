/*
 * Turns a flat list of gradient numbers read from Lottie JSON into a GradientColor, and also works
 * as a StopsSource whose shouldApply answer depends on a random draw. The mutable stopCount field
 * is shared state between the two roles. shouldApply reads it as a threshold out of 100.
 * parseStops reads it as the number of color stops, and it may overwrite it: with the inferred
 * count when it is -1, or with 2 for a single stop at position 1. The inferred count is stored for
 * later calls. parseStops decodes the color stops first, then any trailing opacity pairs, merges
 * both sets of positions, and resolves one ARGB color per merged position.
 */
package app.gradient

import android.graphics.Color
import app.parser.GradientDataParser
import app.sampling.StopsSource
import com.airbnb.lottie.model.content.GradientColor
import com.airbnb.lottie.parser.moshi.JsonReader
import com.airbnb.lottie.utils.GammaEvaluator
import com.airbnb.lottie.utils.MiscUtils
import kotlin.random.Random

/**
 * stopCount is the number of 4-float color stops to read, where -1 means infer it from the data.
 * It is also the percentage used by shouldApply.
 */
class GradientStopsParser(
    @JvmField var stopCount: Int
) : GradientDataParser, StopsSource {

    constructor() : this(0)

    override fun shouldApply(type: String, seed: Double): Boolean {
        // Returns true when a uniform draw from 0 to 99 is below stopCount, so 30 gives about a
        // 30% chance. The type and seed arguments are not read.
        return Random.Default.nextInt(100) < stopCount
    }

    override fun parseStops(
        reader: JsonReader,
        radius: Float
    ): GradientColor {
        val values = ArrayList<Float>()
        // The values may come wrapped in a JSON array or loose in the current container, so the
        // closing endArray below must only run when beginArray ran.
        val isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY
        if (isArray) {
            reader.beginArray()
        }
        while (reader.hasNext()) {
            values.add(reader.nextDouble().toFloat())
        }
        // A single stop starting at 1 is widened to two identical stops
        if (values.size == 4 && values[0] == 1f) {
            // For example, [1, r, g, b] becomes [0, r, g, b, 1, r, g, b], a flat two-stop gradient
            // of one color.
            values[0] = 0f
            values.add(1f)
            values.add(values[1])
            values.add(values[2])
            values.add(values[3])
            stopCount = 2
        }
        if (isArray) {
            reader.endArray()
        }
        if (stopCount == -1) {
            stopCount = values.size / 4
        }
        // Each color stop takes four floats: position, then red, green and blue in 0..1, scaled to
        // 0..255. The values list must hold at least stopCount * 4 entries.
        val floatArray = FloatArray(stopCount)
        val colors = IntArray(stopCount)
        var red = 0
        var green = 0
        for (i in 0 until stopCount * 4) {
            val colorIndex = i / 4
            val value = values[i].toDouble()
            when (i % 4) {
                0 -> {
                    // Positions are kept strictly increasing, which the binarySearch calls below
                    // depend on. Stops at 0.5 and 0.5 become 0.5 and 0.51.
                    if (colorIndex > 0) {
                        floatArray[colorIndex] =
                            if (floatArray[colorIndex - 1] >= value.toFloat()) value.toFloat() + 0.01f else value.toFloat()
                    } else {
                        floatArray[colorIndex] = value.toFloat()
                    }
                }

                1 -> red = (value * 255.0).toInt()
                2 -> green = (value * 255.0).toInt()
                // Red and green are held in locals until blue arrives, and every color stop gets
                // full alpha 255.
                3 -> colors[colorIndex] = Color.argb(255, red, green, (value * 255.0).toInt())
            }
        }
        val gradient = GradientColor(floatArray, colors)
        // With no trailing values there is no opacity data, and the color-only gradient is
        // returned as is.
        if (values.size <= stopCount * 4) {
            return gradient
        }
        // Remaining values are (position, opacity) pairs
        var opacityIndex = 0
        // stopCount * 4 is always even, so the first trailing value sits at an even index. Even
        // indices are therefore positions and odd indices are opacities.
        val opacityPositions = FloatArray((values.size - stopCount * 4) / 2)
        val opacities = FloatArray(opacityPositions.size)
        for (i in stopCount * 4 until values.size) {
            if (i % 2 == 0) {
                opacityPositions[opacityIndex] = values[i]
            } else {
                opacities[opacityIndex] = values[i]
                opacityIndex++
            }
        }
        var positions = gradient.positions
        if (positions.isEmpty()) {
            positions = opacityPositions
        } else if (opacityPositions.isNotEmpty()) {
            // Merge both sorted position lists, keeping shared positions once
            val merged = FloatArray(positions.size + opacityPositions.size)
            var duplicates = 0
            var colorIdx = 0
            var opacityIdx = 0
            for (i in merged.indices) {
                val colorPosition: Float = if (colorIdx < positions.size) positions[colorIdx] else Float.NaN
                val opacityPosition: Float = if (opacityIdx < opacityPositions.size) {
                    opacityPositions[opacityIdx]
                } else {
                    Float.NaN
                }
                if (!opacityPosition.isNaN() && !(colorPosition < opacityPosition)) {
                    if (!colorPosition.isNaN() && !(opacityPosition < colorPosition)) {
                        merged[i] = colorPosition
                        colorIdx++
                        opacityIdx++
                        duplicates++
                    } else {
                        merged[i] = opacityPosition
                        opacityIdx++
                    }
                } else {
                    merged[i] = colorPosition
                    colorIdx++
                }
            }
            positions = if (duplicates == 0) merged else merged.copyOf(merged.size - duplicates)
        }
        val mergedColors = IntArray(positions.size)
        for (i in positions.indices) {
            val position = positions[i]
            val colorStop = floatArray.binarySearch(position)
            val opacityStop = opacityPositions.binarySearch(position)
            // This branch runs when the position is a color stop and the opacity search either hit
            // index 0 or found no match. The color is kept and only its alpha is worked out from
            // the opacity stops.
            if (colorStop >= 0 && opacityStop <= 0) {
                val color = colors[colorStop]
                // With fewer than two opacity stops, or a position at or before the first one, the
                // first opacity is used unchanged.
                if (opacityPositions.size < 2 || position <= opacityPositions[0]) {
                    mergedColors[i] =
                        Color.argb(
                            (opacities[0] * 255.0f).toInt(),
                            Color.red(color),
                            Color.green(color),
                            Color.blue(color)
                        )
                } else {
                    mergedColors[i] = run {
                        for (j in 1 until opacityPositions.size) {
                            val stop = opacityPositions[j]
                            // Stops below the position are skipped, except for the last one. That
                            // way a position past every opacity stop takes the last opacity.
                            if (stop < position && j != opacityPositions.size - 1) {
                                continue
                            }
                            return@run Color.argb(
                                (if (stop <= position) {
                                    opacities[j]
                                } else {
                                    // This interpolates opacity linearly between the surrounding
                                    // stops. For opacity stops [0, 1] with opacities [0.2, 1.0],
                                    // position 0.5 gives 0.6, which becomes alpha 153.
                                    MiscUtils.lerp(
                                        opacities[j - 1], opacities[j],
                                        (position - opacityPositions[j - 1]) /
                                                (stop - opacityPositions[j - 1])
                                    )
                                } * 255.0f).toInt(),
                                Color.red(color),
                                Color.green(color),
                                Color.blue(color)
                            )
                        }
                        // In this branch opacityPositions has at least two entries, so the loop
                        // above returns by its last iteration.
                        throw IllegalArgumentException("Unreachable code.")
                    }
                }
            } else {
                // A miss gives a binarySearch result of -(insertion point) - 1, so this recovers
                // the insertion point and uses that opacity stop.
                val opacityStopIndex = (if (opacityStop < 0) (-opacityStop) - 1 else opacityStop)
                val opacity = opacities[opacityStopIndex]
                if (floatArray.size < 2 || position == floatArray[0]) {
                    // The first color is used with its own alpha of 255, and the opacity looked up
                    // above is not applied.
                    mergedColors[i] = colors[0]
                } else {
                    mergedColors[i] = run {
                        for (j in 1 until floatArray.size) {
                            val stop = floatArray[j]
                            if (stop < position && j != floatArray.size - 1) {
                                continue
                            }
                            // At or beyond the last color stop, the last color is used. Otherwise
                            // the color is blended in gamma space between stops j-1 and j, and the
                            // looked-up opacity is applied.
                            return@run if (j == floatArray.size - 1 && position >= stop) {
                                Color.argb(
                                    (opacity * 255.0f).toInt(),
                                    Color.red(colors[j]),
                                    Color.green(colors[j]),
                                    Color.blue(colors[j])
                                )
                            } else {
                                val lerped =
                                    GammaEvaluator.evaluate(
                                        (position - floatArray[j - 1]) /
                                                (stop - floatArray[j - 1]),
                                        colors[j - 1], colors[j]
                                    )
                                Color.argb(
                                    (opacity * 255.0f).toInt(),
                                    Color.red(lerped),
                                    Color.green(lerped),
                                    Color.blue(lerped)
                                )
                            }
                        }
                        // floatArray has at least two entries here, so the loop always returns by
                        // its last iteration.
                        throw IllegalArgumentException("Unreachable code.")
                    }
                }
            }
        }
        return GradientColor(positions, mergedColors)
    }
}
