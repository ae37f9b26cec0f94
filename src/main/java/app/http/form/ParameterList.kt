/*
 * Wraps a nullable untyped list and serves it through several interfaces: as keyframes for an
 * animation, as an order-sorted list of entries, as a set of accepted type strings, and as a sink
 * of URL-encoded key=value pairs. Each method casts items to the element type its role expects, so
 * one instance should hold only one kind of element. The mode picks the starting list in the Int
 * constructor and decides whether toString prints the entries one per line.
 */
package app.http.form

import android.graphics.Matrix
import android.graphics.Path
import com.airbnb.lottie.model.animatable.AnimatableValue as GradientDataParser
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation as InterpolatedKeyframeAnimation
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation as SimpleKeyframeAnimation
import com.facebook.GraphRequest.KeyValueSerializer as II1LlI1i_2
import filters.TypeFilter
import com.airbnb.lottie.utils.Utils as PathUtils
import com.airbnb.lottie.value.Keyframe
import ordering.OrderedEntry
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale

class ParameterList(var items: ArrayList<Any?>?, val mode: Int) :
    II1LlI1i_2, GradientDataParser, TypeFilter {

    constructor(items: ArrayList<Any?>) : this(items, 3)

    /**
     * Mode 1 starts with no list, so methods that use items!! throw until insertSorted or addAll
     * creates one; mode 5 presizes the list for two elements.
     */
    constructor(mode: Int) : this(
        when (mode) {
            1 -> null
            5 -> ArrayList(2)
            else -> ArrayList()
        },
        mode
    )

    override fun getFrames(): List<Any?>? {
        return items
    }

    /**
     * Chooses SimpleKeyframeAnimation when the first keyframe is static and
     * InterpolatedKeyframeAnimation otherwise; an empty list throws here.
     */
    override fun createAnimation(): BaseKeyframeAnimation {
        val list = items!!
        if ((list[0] as Keyframe).isStatic()) {
            return SimpleKeyframeAnimation(list)
        }
        return InterpolatedKeyframeAnimation(list)
    }

    override fun isStatic(): Boolean {
        val list = items!!
        return list.size == 1 && (list[0] as Keyframe).isStatic()
    }

    /**
     * Inserts before the first entry with a strictly larger order, so equal orders keep their
     * insertion order: with orders 1, 3, 3, 5, a new 3 lands at index 3, just before 5.
     */
    fun insertSorted(entry: OrderedEntry) {
        val list = items ?: ArrayList<Any?>().also { items = it }
        for (i in list.indices) {
            if ((list[i] as OrderedEntry).descriptor.order > entry.descriptor.order) {
                list.add(i, entry)
                return
            }
        }
        list.add(entry)
    }

    override fun accepts(type: String, d: Double): Boolean {
        return items!!.contains(type)
    }

    /**
     * Only the value is URL-encoded, so writeString("q", "a b") adds q=a+b.
     */
    @Throws(UnsupportedEncodingException::class)
    override fun writeString(key: String, value: String) {
        val list = items!!
        list.add(
            String.format(
                Locale.US,
                "%s=%s",
                key,
                URLEncoder.encode(value, "UTF-8")
            )
        )
    }

    /**
     * Walks contents from last to first and skips null or hidden ones. Percent start and end
     * become fractions, and offset degrees become turns, so a start of 25 and an offset of 90 both
     * give 0.25.
     */
    fun transformPath(path: Path) {
        val list = items!!
        for (i in list.size - 1 downTo 0) {
            val content = list[i] as AnimationConstants?
            val matrix: Matrix = PathUtils.tempMatrix
            if (content != null && !content.hidden) {
                PathUtils.applyTrimPathIfNeeded(
                    path,
                    content.start.floatValue() / 100.0f,
                    content.end.floatValue() / 100.0f,
                    content.offset.floatValue() / 360.0f
                )
            }
        }
    }

    fun addAll(other: ParameterList) {
        val otherItems = other.items ?: return
        if (items == null) {
            items = ArrayList(otherItems.size)
        }
        for (o in otherItems) {
            insertSorted(o as OrderedEntry)
        }
    }

    override fun toString(): String {
        return when (mode) {
            1 -> {
                val list = items
                if (list == null) {
                    ""
                } else {
                    val builder = StringBuilder()
                    val iterator = list.iterator()
                    while (iterator.hasNext()) {
                        builder.append((iterator.next() as OrderedEntry).toString())
                        builder.append('\n')
                    }
                    builder.toString()
                }
            }
            else -> super.toString()
        }
    }
}
