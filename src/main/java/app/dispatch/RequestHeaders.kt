/*
 * Provides one abstract base whose single untyped field backs several unrelated roles, chosen by
 * the kind code: a multi-value name map, a list of value items, a chain of host resolvers, or a
 * scratch window for a media player's playlist navigation. Each method casts either the data field
 * or the instance itself to the type it needs, so calling a method on an instance built for
 * another role throws a ClassCastException. All playback navigation goes through the abstract
 * seekTo, and host lookups call the abstract lookupType. Subclasses can react to name and value
 * insertion through the two empty hooks.
 */
package app.dispatch

import android.os.Bundle
import com.moloco.sdk.internal.publisher.nativead.parser.i1lLLiILI
import dns.LookupType
import io.ktor.util.CaseInsensitiveMap as NameMap
import headers.Names
import io.ktor.util.StringValues as ValueSet
import items.ValueItem
import androidx.media3.common.util.Util as MediaUtil
import store.HeaderLookup
import java.net.InetAddress
import java.net.MalformedURLException
import java.net.UnknownHostException
import java.util.Arrays
import java.util.Collections
import okhttp3.Dns

@Suppress("UNCHECKED_CAST")
abstract class RequestHeaders : HeaderMap, Names, Dns, HeaderLookup {

    /**
     * Chooses the backing object in the one-argument constructor, and toString uses it to pick its
     * output format.
     */
    @JvmField
    val kind: Int

    /**
     * Holds whatever the role needs and is cast at each use, so its real type must match the
     * methods a caller uses.
     */
    @JvmField
    var data: Any?

    constructor(data: Any?, kind: Int) {
        // Stores the given object as it is, without checking it against kind; this is the only way
        // to back an instance with a list or a fallback resolver.
        this.kind = kind
        this.data = data
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 1 gets a case-insensitive map, kind 3 no data, kind 4 a Bundle, and any other kind,
        // such as 2 or 5, a fresh timeline window.
        data = when (kind) {
            1 -> NameMap()
            3 -> null
            4 -> Bundle()
            else -> TimelineWindow()
        }
    }

    open fun isCurrentItemSeekable(): Boolean {
        // Works only when the concrete instance is a MediaPlayerImpl and data is a timeline
        // window, which getWindow fills and which is reused by the other window checks.
        val player = this as MediaPlayerImpl
        val timeline = player.currentTimeline()
        return !timeline.isEmpty() && timeline.getWindow(player.currentItemIndex(), data as TimelineWindow, 0L).isSeekable
    }

    /**
     * Called when a name is added. Does nothing by default.
     */
    open fun onNameAdded(name: String) {
    }

    /**
     * Seeks to the previous item, or to the start of the current one when it
     * has played for more than three seconds.
     */
    open fun seekToPrevious() {
        val player = this as MediaPlayerImpl
        // With an empty timeline or while an ad plays, nothing is sought at all.
        if (!player.currentTimeline().isEmpty() && !player.isPlayingAd()) {
            val timeline = player.currentTimeline()
            val previousIndex: Int
            if (timeline.isEmpty()) {
                previousIndex = -1
            } else {
                val currentIndex = player.currentItemIndex()
                player.verifyThread()
                val repeatMode = player.repeatMode
                // Repeating a single item does not change the previous item
                val mode = if (repeatMode == 1) 0 else repeatMode
                player.verifyThread()
                previousIndex = timeline.previousIndex(currentIndex, mode, player.shuffleModeEnabled)
            }
            val hasPrevious = previousIndex != -1
            // For a live item that cannot be sought, the method never restarts the current item;
            // it only moves to a previous item when one exists.
            if (isCurrentItemLive() && !isCurrentItemSeekable()) {
                if (hasPrevious) {
                    val currentTimeline = player.currentTimeline()
                    val index: Int
                    if (currentTimeline.isEmpty()) {
                        index = -1
                    } else {
                        val currentIndex = player.currentItemIndex()
                        player.verifyThread()
                        val repeatMode = player.repeatMode
                        val mode = if (repeatMode == 1) 0 else repeatMode
                        player.verifyThread()
                        index = currentTimeline.previousIndex(currentIndex, mode, player.shuffleModeEnabled)
                    }
                    if (index != -1) {
                        // A previous index equal to the current one is passed with the repeat flag
                        // set, so the subclass can treat it as a repeat rather than a change of
                        // item.
                        if (index == player.currentItemIndex()) {
                            seekTo(player.currentItemIndex(), -9223372036854775807L, true)
                            return
                        }
                        seekTo(index, -9223372036854775807L, false)
                        return
                    }
                }
            } else {
                if (hasPrevious) {
                    val position = player.currentPosition()
                    player.verifyThread()
                    // Example: with a previous item at 2500 ms, the player moves to that item; at
                    // 5000 ms it falls through and restarts the current item from 0.
                    if (position <= 3000L) {
                        val currentTimeline = player.currentTimeline()
                        val index: Int
                        if (currentTimeline.isEmpty()) {
                            index = -1
                        } else {
                            val currentIndex = player.currentItemIndex()
                            player.verifyThread()
                            val repeatMode = player.repeatMode
                            val mode = if (repeatMode == 1) 0 else repeatMode
                            player.verifyThread()
                            index = currentTimeline.previousIndex(currentIndex, mode, player.shuffleModeEnabled)
                        }
                        if (index == -1) {
                            return
                        }
                        if (index == player.currentItemIndex()) {
                            seekTo(player.currentItemIndex(), -9223372036854775807L, true)
                            return
                        }
                        seekTo(index, -9223372036854775807L, false)
                        return
                    }
                }
                // Reached when there is no previous item or more than 3000 ms have played, and it
                // restarts the current item.
                seekTo(player.currentItemIndex(), 0L, false)
            }
        }
    }

    /**
     * Returns the stored list of values.
     */
    override fun getValues(): List<ValueItem> {
        // Valid only for list-backed instances built with the two-argument constructor.
        return data as List<ValueItem>
    }

    /**
     * Called before a value is added. Does nothing by default.
     */
    open fun onValueAdded(value: String) {
    }

    open fun isCurrentItemLive(): Boolean {
        val player = this as MediaPlayerImpl
        val timeline = player.currentTimeline()
        return !timeline.isEmpty() && timeline.getWindow(player.currentItemIndex(), data as TimelineWindow, 0L).isLive()
    }

    /**
     * Returns the first value stored for this name, if any.
     */
    open fun getFirst(name: String): String? {
        // Returns null both when the name is absent and when its list is empty.
        val list = get(name)
        if (list != null) {
            return list.firstOrNull()
        }
        return null
    }

    /**
     * Resolves the host name, falling back to the next resolver in [data]
     * when nothing was found.
     */
    @Throws(MalformedURLException::class, UnknownHostException::class)
    open fun lookupWithFallback(hostname: String, callback: i1lLLiILI?): List<InetAddress> {
        // An empty result moves on to the resolver held in data, recursing until one returns
        // addresses or the chain ends with a null data, which gives an empty list.
        val addresses = lookup(hostname)
        if (addresses.isEmpty()) {
            if (callback != null) {
                // lookupType runs only when a callback is given; its result is discarded and the
                // callback itself is not passed on.
                lookupType()
            }
            // A non-null data that is not a RequestHeaders throws here, so only resolvers or null
            // may be stored for this role.
            val fallback = data as RequestHeaders?
            if (fallback != null) {
                return fallback.lookupWithFallback(hostname, callback)
            }
            return emptyList()
        }
        if (callback != null) {
            lookupType()
        }
        return addresses
    }

    open fun seekToNext() {
        val player = this as MediaPlayerImpl
        if (!player.currentTimeline().isEmpty() && !player.isPlayingAd()) {
            val timeline = player.currentTimeline()
            val nextIndex: Int
            if (timeline.isEmpty()) {
                nextIndex = -1
            } else {
                val currentIndex = player.currentItemIndex()
                player.verifyThread()
                val repeatMode = player.repeatMode
                // Repeating a single item does not change the next item
                val mode = if (repeatMode == 1) 0 else repeatMode
                player.verifyThread()
                nextIndex = timeline.nextIndex(currentIndex, mode, player.shuffleModeEnabled)
            }
            // When no next item exists, a live and dynamic item is sought to the same sentinel
            // position in its own index; otherwise nothing happens.
            if (nextIndex != -1) {
                val currentTimeline = player.currentTimeline()
                val index: Int
                if (currentTimeline.isEmpty()) {
                    index = -1
                } else {
                    val currentIndex = player.currentItemIndex()
                    player.verifyThread()
                    val repeatMode = player.repeatMode
                    val mode = if (repeatMode == 1) 0 else repeatMode
                    player.verifyThread()
                    index = currentTimeline.nextIndex(currentIndex, mode, player.shuffleModeEnabled)
                }
                if (index != -1) {
                    // An index equal to the current one is sought with the repeat flag set,
                    // matching seekToPrevious.
                    if (index == player.currentItemIndex()) {
                        seekTo(player.currentItemIndex(), -9223372036854775807L, true)
                        return
                    }
                    seekTo(index, -9223372036854775807L, false)
                    return
                }
            } else if (isCurrentItemLive() && isCurrentItemDynamic()) {
                seekTo(player.currentItemIndex(), -9223372036854775807L, false)
            }
        }
    }

    /**
     * Indicates whether the stored list is empty or holds just one element
     * that is a placeholder.
     */
    override fun isEmptyOrPlaceholder(): Boolean {
        // Example: a list holding one placeholder gives true, while a placeholder followed by
        // another item gives false.
        val list = data as List<ValueItem>
        return list.isEmpty() || list.size == 1 && list[0].isPlaceholder()
    }

    open fun seekBack() {
        val player = this as MediaPlayerImpl
        player.verifyThread()
        // The back increment is negated, so seekToOffset moves backwards and clamps at 0.
        seekToOffset(-player.seekBackIncrementMs, 11)
    }

    open fun seekForward() {
        val player = this as MediaPlayerImpl
        player.verifyThread()
        seekToOffset(player.seekForwardIncrementMs, 12)
    }

    override fun add(name: String, values: Iterable<String>) {
        // The list is fetched first, so the name is registered and onNameAdded runs even when
        // values is empty.
        val list = valuesFor(name)
        for (value in values) {
            onValueAdded(value)
            list.add(value)
        }
    }

    open fun isCurrentItemDynamic(): Boolean {
        val player = this as MediaPlayerImpl
        val timeline = player.currentTimeline()
        return !timeline.isEmpty() && timeline.getWindow(player.currentItemIndex(), data as TimelineWindow, 0L).isDynamic
    }

    open fun isPlaying(): Boolean {
        val player = this as MediaPlayerImpl
        // Counts as playing only in state 3, with playWhenReady set and a suppression reason of 0.
        if (player.playbackState() == 3 && player.playWhenReady()) {
            player.verifyThread()
            if (player.playbackInfo.suppressionReason == 0) {
                return true
            }
        }
        return false
    }

    /**
     * Requires a mutable map backing; for list-backed or window-backed instances the cast fails.
     */
    override fun clear() {
        (data as MutableMap<String, MutableList<String>>).clear()
    }

    override fun contains(name: String): Boolean {
        return (data as Map<String, List<String>>).containsKey(name)
    }

    override fun isSupported(): Boolean {
        return true
    }

    override fun entries(): Set<Map.Entry<String, List<String>>> {
        val entries = (data as Map<String, List<String>>).entries
        // The set cannot be changed by callers, but the value lists inside its entries are not
        // wrapped.
        return Collections.unmodifiableSet(entries)
    }

    open fun contentDuration(): Long {
        val player = this as MediaPlayerImpl
        val timeline = player.currentTimeline()
        if (timeline.isEmpty()) {
            // An empty timeline gives the sentinel that seekToOffset treats as an unknown
            // duration.
            return -9223372036854775807L
        }
        // The window duration is in microseconds and is converted to milliseconds.
        return MediaUtil.usToMs(timeline.getWindow(player.currentItemIndex(), data as TimelineWindow, 0L).durationUs)
    }

    /**
     * Seeks by the given offset, kept within the duration when it is known.
     */
    open fun seekToOffset(offsetMs: Long, command: Int) {
        val player = this as MediaPlayerImpl
        val target = player.currentPosition() + offsetMs
        val duration = player.duration()
        // Example: at 8000 ms with offset -10000 the target -2000 becomes 0; at 50000 ms with
        // offset 15000 and duration 60000 it becomes 60000; an unknown duration leaves no upper
        // limit.
        val position = Math.max(if (duration != -9223372036854775807L) Math.min(target, duration) else target, 0L)
        seekTo(player.currentItemIndex(), position, false)
    }

    open fun addAll(values: ValueSet) {
        // Each name is forwarded with all its values to add, so the hooks run just as they would
        // for single calls.
        values.forEach { name, items -> add(name, items) }
    }

    /**
     * Returns the list of values for this name, creating it when missing.
     */
    open fun valuesFor(name: String): MutableList<String> {
        val map = data as MutableMap<String, MutableList<String>>
        // On a kind 1 map, names that differ only in case share one list.
        var list = map[name]
        if (list == null) {
            list = ArrayList()
            // Runs only for a new name and before the empty list is inserted; a repeated name
            // reuses its existing list.
            onNameAdded(name)
            map[name] = list
        }
        return list
    }

    open fun append(name: String, value: String) {
        // The value hook runs before valuesFor, so for a new name onValueAdded fires before
        // onNameAdded, the reverse of the order in add.
        onValueAdded(value)
        valuesFor(name).add(value)
    }

    /**
     * Returns the values stored for this name.
     */
    override fun get(name: String): List<String>? {
        // Gives null for an absent name, which getFirst relies on.
        return (data as Map<String, List<String>>)[name]
    }

    open fun isCommandAvailable(command: Int): Boolean {
        val player = this as MediaPlayerImpl
        player.verifyThread()
        // Reads the bit at the command's index from the player's available-command flags.
        return player.availableCommands.flags.bits.get(command)
    }

    override fun isEmpty(): Boolean {
        return (data as Map<String, List<String>>).isEmpty()
    }

    override fun names(): Set<String> {
        return (data as Map<String, List<String>>).keys
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 5 is formatted: an empty list gives an empty string, and items a and b
            // give values=[a, b].
            5 -> {
                val builder = StringBuilder()
                val list = data as List<*>
                if (!list.isEmpty()) {
                    builder.append("values=")
                    builder.append(Arrays.toString(list.toTypedArray()))
                }
                builder.toString()
            }

            else -> super.toString()
        }
    }

    /**
     * Every navigation method ends here with an item index, a position in milliseconds or the
     * sentinel, and the repeat flag.
     */
    abstract fun seekTo(itemIndex: Int, positionMs: Long, isRepeatingCurrentItem: Boolean)

    abstract fun lookupType(): LookupType
}
