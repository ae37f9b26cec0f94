/*
 * Stateless helpers that fill reporting events, assemble log text for several loggers, combine
 * hashes and protobuf values, and decode four-valued status codes. The methods share no state and
 * need no call order.
 */
package app.callback2

import android.widget.LinearLayout
import android.widget.Space
import com.explorestack.protobuf.StringValue
import com.my.target.gb
import io.bidmachine.media3.common.util.Log
import kotlin.jvm.internal.Intrinsics
import kotlinx.serialization.descriptors.SerialDescriptor
import net.pubnative.lite.sdk.analytics.ReportingEvent
import net.pubnative.lite.sdk.models.Ad
import okio.Path
import schema.Condition2
import sg.bigo.ads.common.t.a

object ReportHelper {
    
    /**
     * Returns a new event with only its type set; setEventDetails and populateEventFromAd can fill
     * in the rest.
     */
    fun createEventWithType(eventType: String): ReportingEvent {
        return ReportingEvent().apply {
            this.eventType = eventType
        }
    }
    
    /**
     * Adds hash to the map's hash code, then multiplies, and Int overflow wraps around. For
     * example, a map hash of 10, hash 5 and multiplier 31 give 465.
     */
    fun combineHash(seed: Map<*, *>, hash: Int, multiplier: Int): Int {
        return (seed.hashCode() + hash) * multiplier
    }
    
    /**
     * The builder keeps the appended message, so the logged text is everything it held before plus
     * message.
     */
    fun appendAndLog(builder: StringBuilder, code: Int, message: String, level: Int, tag: String) {
        builder.append(message)
        a.a(code, level, tag, builder.toString())
    }
    
    fun addSpaceToLayout(width: Int, height: Int, weight: Float, layout: sg.bigo.ads.ad.interstitial.e.b.a, space: Space) {
        layout.addView(space, LinearLayout.LayoutParams(width, height, weight))
    }
    
    fun mergeStringValue(s1: StringValue, s2: StringValue): StringValue {
        return StringValue.newBuilder(s1).mergeFrom(s2).buildPartial()
    }

    fun checkDescriptor(
        condition2: Condition2,
        name1: String,
        descriptor1: SerialDescriptor,
        name2: String,
        descriptor2: SerialDescriptor
    ): Boolean {
        // Only condition2.accepts(descriptor2) decides the result; name1 and name2 are the names
        // reported if condition2 or descriptor1 is null.
        Intrinsics.checkNotNullParameter(condition2, name1)
        Intrinsics.checkNotNullParameter(descriptor1, name2)
        return condition2.accepts(descriptor2)
    }
    
    fun setEventDetails(event: ReportingEvent, adFormat: String, platform: String) {
        event.apply {
            timestamp = System.currentTimeMillis()
            this.adFormat = adFormat
            this.platform = platform
        }
    }
    
    /**
     * Codes 1 to 4 encode two flags, and this one is true for 1 and 3. Any other code throws
     * NullPointerException.
     */
    fun isOddStatusEnabled(oddStatus: Int): Boolean = when (oddStatus) {
        1, 3 -> true
        2, 4 -> false
        else -> throw NullPointerException()
    }
    
    /**
     * Pairs with isOddStatusEnabled: true for 1 and 2, false for 3 and 4. So 3 means enabled but
     * not primary.
     */
    fun isPrimaryStatus(oddStatus: Int): Boolean = when (oddStatus) {
        1, 2 -> true
        3, 4 -> false
        else -> throw NullPointerException()
    }
    
    fun logErrorMessage(throwable: Throwable, builder: StringBuilder) {
        builder.append(throwable.message)
        gb.a(builder.toString())
    }
    
    fun logWarningWithCode(code: Int, message: String, tag: String) {
        // The code follows the message with no separator, so message "fail" and code 7 log
        // "fail7".
        Log.w(tag, StringBuilder(message).append(code).toString())
    }
    
    fun logWarningWithMessage(prefix: String, message: String, tag: String) {
        Log.w(tag, StringBuilder(prefix).append(message).toString())
    }
    
    fun logWithPrefix(code: Int, level: Int, message: String, prefix: String, tag: String) {
        a.a(code, level, tag, prefix + message)
    }
    
    fun buildPathString(path: Path, prefix: String): String {
        return StringBuilder(prefix).append(path).toString()
    }

    
    fun populateEventFromAd(ad: Ad, event: ReportingEvent) {
        event.apply {
            impId = ad.sessionId
            campaignId = ad.campaignId
            configId = ad.configId
        }
    }
}
