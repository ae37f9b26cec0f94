/*
 * Lets one object play several roles around a single untyped target: a text writer for primitives
 * and quoted strings, an encoding view over a parameters builder, a SparseBooleanArray builder, a
 * wait/notify gate and a comma-joined list writer. Each method casts target to the type its role
 * needs, so calling a method of another role fails with ClassCastException. Every role reuses the
 * locked flag: as case-insensitivity for the parameters view, as the gate condition, as a guard
 * that freezes the index set after build, and as a first-element marker when joining.
 */
package app.http.url

import android.util.SparseBooleanArray
import com.moloco.sdk.internal.IlLL11iiiIlLL_2
import flags.Assertions
import flags.FlagDefaults
import app.telephony.SparseBoolArrayWrapper
import app.bridge.AppHelperUtils
import indexing.IndexCallback
import indexing.IndexEntry
import kotlinx.serialization.json.internal.InternalJsonWriter as TextWriter
import stringvalues.StringValuesMap
import io.ktor.http.ParametersBuilder

open class HeadersBuilder private constructor(
    var target: Any?,
    var locked: Boolean
) : ParametersBuilder, IndexCallback, IlLL11iiiIlLL_2 {

    /**
     * Copies the wrapped builder's case-insensitivity into locked, which caseInsensitiveName then
     * reports.
     */
    constructor(encodedParametersBuilder: ParametersBuilder) : this(
        encodedParametersBuilder,
        encodedParametersBuilder.caseInsensitiveName
    )

    constructor(writer: TextWriter) : this(writer, true)

    /**
     * Byte, short and int values are widened to Long so that all integers go through writeLong.
     */
    fun writeByte(b: Byte) {
        (target as TextWriter).writeLong(b.toLong())
    }

    fun writeChar(c: Char) {
        (target as TextWriter).writeChar(c)
    }

    fun writeShort(s: Short) {
        (target as TextWriter).writeLong(s.toLong())
    }

    fun writeInt(i: Int) {
        (target as TextWriter).writeLong(i.toLong())
    }

    fun writeLong(l: Long) {
        (target as TextWriter).writeLong(l)
    }

    fun writeString(value: String) {
        (target as TextWriter).writeQuoted(value)
    }

    fun unlockBuilder() {
        locked = false
    }
    override fun clear() {
        (target as ParametersBuilder).clear()
    }

    /**
     * Names are encoded before the lookup, so callers pass plain names against the encoded store.
     */
    override fun contains(name: String): Boolean {
        return (target as ParametersBuilder).contains(ConditionType.encodeParameter(name, false))
    }

    override fun getAll(name: String): List<String?>? {
        return (target as ParametersBuilder).getAll(ConditionType.encodeParameter(name, false))?.map {
            ConditionType.decodeComponent(
                0,
                0,
                11,
                it
            )
        }
    }

    override val caseInsensitiveName: Boolean get() {
        return locked
    }

    override fun isEmpty(): Boolean {
        return (target as ParametersBuilder).isEmpty()
    }

    override fun names(): Set<String> {
        return (target as ParametersBuilder).names().map { ConditionType.decodeComponent(0, 0, 15, it) }.toSet()
    }

    /**
     * Names are encoded with false and values with true; getAll and names decode them back.
     */
    override fun appendAll(name: String, values: Iterable<String>) {
        (target as ParametersBuilder).appendAll(
            ConditionType.encodeParameter(name, false),
            values.map { ConditionType.encodeParameter(it, true) })
    }

    override fun entries(): Set<String> {
        return (AppHelperUtils.decodeParameters(target as ParametersBuilder) as StringValuesMap).entries()
    }


    /**
     * Blocks until tryLock sets locked and notifies; unlock clears the flag without waking any
     * waiter.
     */
    @Synchronized
    @Throws(InterruptedException::class)
    fun awaitReady() {
        while (!locked) {
            (this as Object).wait()
        }
    }

    @Synchronized
    fun unlock() {
        locked = false
    }

    /**
     * Freezes the array: after build, addIndex fails its state check, and a second build fails as
     * well.
     */
    fun build(): SparseBoolArrayWrapper {
        Assertions.checkState(!locked)
        locked = true
        return SparseBoolArrayWrapper(target as SparseBooleanArray)
    }

    /**
     * Keeps waiting through interrupts, then restores the thread's interrupt flag so that callers
     * still see it.
     */
    @Synchronized
    fun awaitUninterruptibly() {
        var interrupted = false
        while (!locked) {
            try {
                (this as Object).wait()
            } catch (e: InterruptedException) {
                interrupted = true
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt()
        }
    }

    @Synchronized
    fun tryLock(): Boolean {
        if (locked) {
            return false
        }
        locked = true
        (this as Object).notifyAll()
        return true
    }

    constructor() : this(SparseBooleanArray(), false)
    constructor(i: Int) : this(FlagDefaults.DEFAULT, false)
    constructor(i: Int, i1: Int) : this(null, false)

    fun onClose() {}

    fun onOpen() {}


    fun appendName(v: String) {
        (target as TextWriter).write(v)
    }

    fun addIndex(i: Int) {
        Assertions.checkState(!locked)
        (target as SparseBooleanArray).append(i, true)
    }

    /**
     * locked marks the first element: if it starts true, the values 1, 2, 3 give "1, 2, 3" with no
     * leading comma.
     */
    override fun onIndex(entry: IndexEntry, value: Int) {
        val string: StringBuilder = target as StringBuilder
        if (locked) {
            locked = false
        } else {
            string.append(", ")
        }
        string.append(value)
    }

}
