/*
 * Groups unrelated helpers that share no state and need no call order. A bounded channel copy uses
 * a direct path between two ByteBufferChannel objects and otherwise a pooled-chunk loop. Facebook
 * access tokens are rebuilt from JSON and checked for expiry. Lists and maps are frozen into
 * read-only copies, integer codes are mapped to enum values, and ByteBuffer content is written
 * into a ktor Buffer. The file also builds kotlinx serializers, finds the smallest and largest
 * longs, and reads a Compose dimension in pixels.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.util3

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import com.google.common.base.Preconditions
import io.ktor.utils.io.bits.Memory
import io.ktor.utils.io.bits.copyTo
import io.ktor.utils.io.bits.sliceSafe
import io.ktor.utils.io.core.Buffer
import io.ktor.utils.io.core.InsufficientSpaceException
import io.ktor.utils.io.core.internal.ChunkBuffer
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookException
import com.facebook.internal.Utility
import app.marker.ComparisonOperator
import io.ktor.utils.io.ByteBufferChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import kotlinx.serialization.KSerializer
import kotlin.reflect.KType
import kotlin.reflect.KClass
import org.json.JSONObject
import app.condition.RevenueBehavior
import readeractions.ReaderActions
import readers.StringBuilderReader
import io.ktor.http.HeaderValueParam
import io.ktor.util.reflect.TypeInfo
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.NullableSerializer
import kotlinx.serialization.internal.ReferenceArraySerializer
import kotlinx.serialization.internal.StringSerializer
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Date
import java.util.LinkedHashMap

object AppUtils {

    @JvmField
    var cachedTimestamp: Long = 0L

    fun String.Companion.checkContext() {
        StringSerializer
    }

    /**
     * Returns the number of bytes copied. This is less than limit when src closes early. For
     * example, limit 10000 with a 4096-byte chunk reads 4096, 4096, then 1808.
     */
    suspend fun copyChannelTo(src: ByteReadChannel, dst: ByteWriteChannel, limit: Long): Long {
        val buffer = ChunkBuffer.Pool.borrow()
        // Read once. Only a destination without auto-flush needs the manual flush inside the loop.
        val dstNeedsFlush = !dst.autoFlush

        try {
            var copied = 0L

            while (true) {
                val remaining = limit - copied
                if (remaining == 0L) break

                // reset the chunk so that at most `size` bytes are read into it
                val size = minOf(buffer.capacity.toLong(), remaining).toInt()
                // Each pass starts with an empty chunk, so bytes left from the previous pass are
                // never written twice.
                // The limit caps the read at what is still owed, e.g. capacity 4096 with 100
                // remaining reads at most 100 bytes.
                buffer.resetForWrite(size)

                val count = src.readAvailable(buffer)
                // A result of -1 means src is closed and drained, so the loop stops with the short
                // count.
                if (count == -1) break
                dst.writeFully(buffer)
                copied += count

                // The flush waits until src has nothing buffered. Writes are batched while more
                // input is ready, but the reader of dst is not left waiting when src must suspend.
                if (dstNeedsFlush && src.availableForRead == 0) {
                    dst.flush()
                }
            }

            return copied
        } catch (e: Throwable) {
            // Closing dst with the error passes the failure on to whoever reads dst before the
            // error is rethrown here.
            dst.close(e)
            throw e
        } finally {
            // Runs on every exit path, including exceptions, so the borrowed chunk always returns
            // to the pool.
            buffer.release(ChunkBuffer.Pool)
        }
    }

    /**
     * Passing the same channel as both src and dst throws IllegalArgumentException. A zero count
     * returns before any chunk is borrowed.
     */
    suspend fun copyTo(src: ByteReadChannel, dst: ByteWriteChannel, bytes: Long): Long {
        require(src !== dst)
        if (bytes == 0L) return 0L

        if (src is ByteBufferChannel && dst is ByteBufferChannel) {
            return dst.copyDirect(src, bytes, null)
        }
        return copyChannelTo(src, dst, bytes)
    }

    /**
     * Keys are always strings, and the LinkedHashMap keeps entries in insertion order.
     */
    fun mapSerializer(valueSerializer: KSerializer<*>): KSerializer<*> {
        return LinkedHashMapSerializer(StringSerializer, valueSerializer)
    }

    /**
     * Appends a HeaderValueParam only when str from start until limit is non-blank after trimming.
     * For example, "a; charset " with start 2 and limit 11 adds the name "charset" with
     * defaultValue. Blank segments never touch list.value, so the lazy list is not created for
     * them.
     */
    fun addTrimmedEntry(
        list: Lazy<*>,
        str: String,
        start: Int,
        limit: Int,
        defaultValue: String
    ) {
        val trimmed = trimSubstring(start, limit, str)
        if (trimmed.isEmpty()) return
        (list.value as ArrayList<HeaderValueParam>).add(HeaderValueParam(trimmed, defaultValue))
    }

    fun getMessagingPrefs(context: Context): SharedPreferences {
        // Falls back to the passed context when applicationContext is null.
        val appCtx = context.applicationContext ?: context
        return appCtx.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
    }

    /**
     * Every result is read-only. More than one element is copied first, so later changes to the
     * input do not show through.
     */
    fun toUnmodifiableList(list: ArrayList<Any?>): List<Any?> {
        return when (list.size) {
            0 -> emptyList()
            1 -> java.util.Collections.singletonList(list.first())
            else -> java.util.Collections.unmodifiableList(ArrayList(list))
        }
    }

    /**
     * TypeInfo takes the KClass first and the Java type second, which reverses this method's
     * parameter order.
     */
    fun typeInfo(type: Type, kClass: KClass<*>, kotlinType: KType?): TypeInfo {
        return TypeInfo(kClass, type, kotlinType)
    }

    /**
     * A version above 1 throws FacebookException. Missing required keys throw JSONException from
     * the get calls. A source name that matches no AccessTokenSource constant makes valueOf throw.
     * Timestamps are read as milliseconds since the epoch.
     */
    fun accessTokenFromJson(jsonObject: JSONObject): AccessToken {
        val version = jsonObject.getInt("version")
        if (version > 1) {
            throw FacebookException("Unknown AccessToken serialization format.")
        }
        val token = jsonObject.getString("token")
        val expiresTimestamp = jsonObject.getLong("expires_at")
        val expirationDate = Date(expiresTimestamp)
        val permissionsArray = jsonObject.getJSONArray("permissions")
        val declinedPermissionsArray = jsonObject.getJSONArray("declined_permissions")
        val expiredPermissionsArray = jsonObject.optJSONArray("expired_permissions")
        val lastRefreshTimestamp = jsonObject.getLong("last_refresh")
        val lastRefresh = Date(lastRefreshTimestamp)
        val source = AccessTokenSource.valueOf(jsonObject.getString("source"))

        val applicationId = jsonObject.getString("application_id")

        val userId = jsonObject.getString("user_id")
        // When this key is absent the value is 0, so the date becomes the epoch itself.
        val dataAccessExpirationTime = jsonObject.optLong("data_access_expiration_time", 0L)
        val dataAccessExpirationTimeDate = Date(dataAccessExpirationTime)
        val graphDomain: String? = jsonObject.optString("graph_domain", null)

        val permissions = Utility.jsonArrayToStringList(permissionsArray)
        val declinedPermissions = Utility.jsonArrayToStringList(declinedPermissionsArray)
        // An absent expired_permissions array yields an empty list instead of failing.
        val expiredPermissions = if (expiredPermissionsArray == null) ArrayList() else Utility.jsonArrayToStringList(expiredPermissionsArray)

        return AccessToken(
            token,
            applicationId,
            userId,
            permissions,
            declinedPermissions,
            expiredPermissions,
            source,
            expirationDate,
            lastRefresh,
            dataAccessExpirationTimeDate,
            graphDomain
        )
    }

    /**
     * Only exactly 1 and -1 are matched. Any other value, such as 2 or -5, gives Equals.
     */
    fun toOrdering(value: Int): ComparisonOperator {
        return when (value) {
            1 -> ComparisonOperator.GreaterThan
            -1 -> ComparisonOperator.LessThan
            else -> ComparisonOperator.Equals
        }
    }

    fun toUnmodifiableMap(map: Map<Any?, Any?>): Map<Any?, Any?> {
        return when (map.size) {
            0 -> emptyMap()
            1 -> {
                val entry = map.entries.first()
                java.util.Collections.singletonMap(entry.key, entry.value)
            }
            else -> java.util.Collections.unmodifiableMap(LinkedHashMap(map))
        }
    }

    /**
     * Only 1 gives Once. The value 0 and any unlisted code give EveryTime.
     */
    fun toRunPolicy(value: Int): RevenueBehavior {
        return when (value) {
            0 -> RevenueBehavior.EveryTime
            1 -> RevenueBehavior.Once
            else -> RevenueBehavior.EveryTime
        }
    }

    fun setMaxLength(builder: StringBuilderReader, newSize: Long) {
        ReaderActions.applyAction(builder, androidx.compose.foundation.text.IIILLlIi1IilI_2(newSize, 3))
    }

    /**
     * Empty input is rejected by Preconditions.checkArgument.
     */
    fun minLong(vararg items: Long): Long {
        Preconditions.checkArgument(items.size > 0)

        // A linear scan from the first element, where ties keep the earlier value. For example,
        // (5, -2, 7) returns -2.
        var min = items[0]
        for (i in 1 until items.size) {
            if (items[i] < min) min = items[i]
        }

        return min
    }

    /**
     * substring throws IndexOutOfBoundsException when start is greater than limit or either index
     * falls outside str.
     */
    fun trimSubstring(start: Int, limit: Int, str: String): String {
        val temp = str.substring(start, limit)
        return temp.trim()
    }

    /**
     * A missing token counts as invalid. Because after is strict, a token is still valid at its
     * exact expiry instant.
     */
    fun hasValidToken(): Boolean {
        val accessToken = getCurrentAccessToken()
        return accessToken != null && !Date().after(accessToken.expires)
    }

    fun listSerializer(elementSerializer: KSerializer<*>): KSerializer<*> {
        return ArrayListSerializer(elementSerializer)
    }

    /**
     * Serializes arrays whose elements have the runtime class kClass.
     */
    fun classSerializer(kClass: KClass<Any>, elementSerializer: KSerializer<Any>): KSerializer<*> {
        return ReferenceArraySerializer(kClass, elementSerializer)
    }

    /**
     * Folds the high 32 bits into the low 32 bits and keeps the low half. For example, (1L shl 32)
     * xor 1 gives 1.
     */
    fun hashLong(value: Long): Int {
        return (value xor (value ushr 32)).toInt()
    }

    /**
     * All bytes remaining in source go in at chunk.writePosition. Nothing is written when space is
     * short, because the check throws first.
     */
    fun writeBuffer(chunk: Buffer, source: ByteBuffer) {
        val size = source.remaining()
        val dst = chunk.memory
        val destOffset = chunk.writePosition
        val destCapacity = chunk.limit - destOffset

        if (destCapacity < size) {
            throw InsufficientSpaceException("Not enough free space to write buffer content of $size bytes, available $destCapacity bytes.")
        }

        // Read-only buffers cannot expose array(), so they take the put path. Wrapping from
        // arrayOffset plus position makes index 0 of the slice the first unread byte. With offset
        // 4 and position 10, the slice starts at array index 14.
        if (source.hasArray() && !source.isReadOnly) {
            val srcArray = source.array()
            val srcOffset = source.arrayOffset()
            val position = source.position()
            val length = source.remaining()
            val slice = ByteBuffer.wrap(srcArray, srcOffset + position, length).slice()

            Memory(slice.order(ByteOrder.BIG_ENDIAN)).copyTo(
                dst,
                0,
                length,
                destOffset
            )
            // The array copy leaves source's position untouched, so it is moved to the limit here
            // to mark the bytes as consumed. The put path advances it by itself.
            source.position(source.limit())
        } else {
            dst.buffer.sliceSafe(destOffset, source.remaining()).put(source)
        }
        // Advances writePosition by size only after the bytes are in place.
        chunk.commitWritten(size)
    }

    fun getCurrentAccessToken(): AccessToken? {
        return AccessToken.getCurrentAccessToken()
    }

    /**
     * An already nullable serializer is returned unchanged, so it is never wrapped twice.
     */
    fun makeNullable(serializer: KSerializer<*>): KSerializer<*> {
        if (serializer.descriptor.isNullable) {
            return serializer as KSerializer<*>
        }
        return NullableSerializer(serializer as KSerializer<Any>)
    }

    @Composable
    fun dimensionResource(@DimenRes id: Int): Float {
        LocalDensity.current
        LocalConfiguration.current
        val context = LocalContext.current
        val resources = context.resources

        val dpAsFloat = resources.getDimension(id)

        return dpAsFloat  // already a Float in pixels
    }

    /**
     * The empty-argument rule and the tie rule match minLong. For example, (3, 9, 9) returns 9.
     */
    fun maxLong(vararg items: Long): Long {
        Preconditions.checkArgument(items.size > 0)

        var max = items[0]
        for (i in 1 until items.size) {
            if (items[i] > max) max = items[i]
        }

        return max
    }
}
