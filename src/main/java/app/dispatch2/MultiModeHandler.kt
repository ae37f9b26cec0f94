/*
 * Implements ten callback and factory interfaces in one class, and the mode fixed at construction
 * picks how each one behaves. Mode is the only state and never changes. Each method switches on
 * mode by itself, so one mode number can mean different things in different methods, and several
 * methods ignore mode entirely. fromBundle rebuilds ExoPlayer track, cue and ad objects from
 * Bundle fields, create builds Firebase components, and onFailure marks the remote config fetch as
 * failed.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.dispatch2

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Bundleable
import com.google.firebase.platforminfo.LibraryVersion
import com.google.firebase.platforminfo.DefaultUserAgentPublisher
import com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar
import source.SourceEvent
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.common.collect.ImmutableList
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Layout
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.yandex.div.core.downloader.DivDownloader
import com.yandex.div.core.downloader.DivPatchDownloadCallback
import com.yandex.div.core.images.LoadReference
import com.yandex.div.core.view2.Div2View
import com.yandex.div.internal.parser.JsonParsers
import com.yandex.div.internal.parser.JsonTopologicalSorting
import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.internal.widget.tabs.DynamicCardHeightCalculator
import com.yandex.div.internal.widget.tabs.HeightCalculatorFactory
import com.yandex.div.internal.widget.tabs.MaxCardHeightCalculator
import com.yandex.div.internal.widget.tabs.ViewPagerFixedSizeLayout
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import com.google.firebase.concurrent.UiExecutor
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.source.ads.AdPlaybackState.AdGroup
import com.google.android.exoplayer2.Player
import results.EmptyResultListener
import app.remoteconfig.RemoteConfigStore
import app.debug.DebugSettings
import com.google.android.exoplayer2.util.BundleableUtil
import com.google.android.exoplayer2.util.ListenerSet

/**
 * 按 mode 分派到不同实现的合并 handler
 */
class MultiModeHandler(val mode: Int) :
    ComponentFactory<Any>,
    ValueValidator<String>,
    ListValidator<Any>,
    OnFailureListener,
    Bundleable.Creator<Bundleable>,
    EmptyResultListener,
    OnApplyWindowInsetsListener,
    DivDownloader,
    HeightCalculatorFactory,
    ListenerSet.Event<Any> {

    /**
     * A null or non-Player.Listener argument fails and throws before the mode is checked.
     */
    override fun invoke(args: Any) {
        val listener = args as Player.Listener
        // 各 mode 只要求 listener 非空
        when (mode) {
            25 -> {
                listener.javaClass
            }
            26 -> {
                listener.javaClass
            }
            27 -> {
                listener.javaClass
            }
            28 -> {
                listener.javaClass
            }
            else -> {
                listener.javaClass
            }
        }
    }

    /**
     * Ignores mode: every instance returns the JsonParsers check's result for the list unchanged.
     */
    override fun isValid(list: MutableList<Any>): Boolean {
        return JsonParsers.IIILLlIi1IilI(list)
    }

    /**
     * Returns the same insets object it was given, in every mode, so nothing is consumed here.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val s = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        val k = Math.abs(s.top - s.bottom)
        val w = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        val m = Math.abs(w.top - w.bottom)
        return insets
    }

    /**
     * Mode 0 checks the string with JsonParsers; every other mode, negatives included, uses the
     * same-named check in JsonTopologicalSorting.
     */
    override fun isValid(s: String): Boolean {
        return when (mode) {
            0 -> {
                JsonParsers.i1lLLiILI(s)
            }
            else -> {
                JsonTopologicalSorting.i1lLLiILI(s)
            }
        }
    }

    /**
     * Mode picks the rebuilt type: 7 gives a TrackGroup, 8 a TrackGroupArray, 15 a Cue, 17 an
     * AdPlaybackState, and any other mode an AdGroup.
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        return when (mode) {
            7 -> {
                // A missing formats list becomes an empty ImmutableList; otherwise each Bundle in
                // it is turned into a Format through Format.CREATOR.
                val formatBundles = bundle.getParcelableArrayList<Bundle>(TrackGroup.FIELD_FORMATS)
                val formats: ImmutableList<Format> = if (formatBundles == null) {
                    ImmutableList.of()
                } else {
                    BundleableUtil.fromBundleList(Format.CREATOR, formatBundles)
                }
                // The formats are spread into the vararg constructor, and the id is read with a
                // default so that a Bundle without one does not pass null.
                TrackGroup(
                        bundle.getString(TrackGroup.FIELD_ID, ""),
                        *formats.toTypedArray())
            }
            // A missing groups list yields an empty TrackGroupArray rather than null.
            8 -> bundle.getParcelableArrayList<Bundle>(TrackGroupArray.FIELD_TRACK_GROUPS)
                    ?.let { TrackGroupArray(*BundleableUtil.fromBundleList(TrackGroup.CREATOR, it).toTypedArray()) }
                    ?: TrackGroupArray()
            15 -> {
                // Each optional Cue field below is read only when its key is present, because
                // getFloat and getInt return 0 for a missing key and that would look like a stored
                // value.
                val text = bundle.getCharSequence(Cue.FIELD_TEXT)
                val textAlignment =
                    bundle.getSerializable(Cue.FIELD_TEXT_ALIGNMENT) as Layout.Alignment?
                val multilineTextAlignment =
                    bundle.getSerializable(Cue.FIELD_MULTI_ROW_ALIGNMENT) as Layout.Alignment?
                val bitmap = bundle.getParcelable<Bitmap>(Cue.FIELD_BITMAP)
                // bitmapWidth pairs the line value with the line type and needs both keys. For
                // example, a Bundle with FIELD_LINE but no FIELD_LINE_TYPE yields (-3.4028235E38f,
                // Int.MIN_VALUE), the most negative finite float and int.
                val bitmapWidth = if (bundle.containsKey(Cue.FIELD_LINE) && bundle.containsKey(Cue.FIELD_LINE_TYPE)) {
                    bundle.getFloat(Cue.FIELD_LINE) to bundle.getInt(Cue.FIELD_LINE_TYPE)
                } else {
                    -3.4028235E38f to Int.MIN_VALUE
                }
                // bitmapHeight, lineHeight, textSizeUnit and the later single-key reads each fall
                // back on their own when only their key is missing.
                val bitmapHeight = if (bundle.containsKey(Cue.FIELD_LINE_ANCHOR)) {
                    bundle.getInt(Cue.FIELD_LINE_ANCHOR)
                } else {
                    Int.MIN_VALUE
                }
                val lineHeight = if (bundle.containsKey(Cue.FIELD_POSITION)) {
                    bundle.getFloat(Cue.FIELD_POSITION)
                } else {
                    -3.4028235E38f
                }
                val textSizeUnit = if (bundle.containsKey(Cue.FIELD_POSITION_ANCHOR)) {
                    bundle.getInt(Cue.FIELD_POSITION_ANCHOR)
                } else {
                    Int.MIN_VALUE
                }
                // Size and size type form a pair in the same way as the line values: the pair is
                // kept only when both keys exist.
                val textSize = if (bundle.containsKey(Cue.FIELD_TEXT_SIZE) &&
                        bundle.containsKey(Cue.FIELD_TEXT_SIZE_TYPE)
                ) {
                    bundle.getFloat(Cue.FIELD_TEXT_SIZE) to
                            bundle.getInt(Cue.FIELD_TEXT_SIZE_TYPE)
                } else {
                    -3.4028235E38f to Int.MIN_VALUE
                }
                val textSizeDecorativeRatio =
                    if (bundle.containsKey(Cue.FIELD_SIZE)) {
                        bundle.getFloat(Cue.FIELD_SIZE)
                    } else {
                        -3.4028235E38f
                    }
                val textPadding =
                    if (bundle.containsKey(Cue.FIELD_BITMAP_HEIGHT)) {
                        bundle.getFloat(Cue.FIELD_BITMAP_HEIGHT)
                    } else {
                        -3.4028235E38f
                    }
                // hasWindowColor is reused below so the set flag can be true only when a color was
                // stored. A flag of true with no color key gives windowColorSet false and
                // windowColor -16777216.
                val hasWindowColor = bundle.containsKey(Cue.FIELD_WINDOW_COLOR)
                val windowColor = if (hasWindowColor) {
                    bundle.getInt(Cue.FIELD_WINDOW_COLOR)
                } else {
                    -16777216
                }
                val windowColorSet = bundle.getBoolean(Cue.FIELD_WINDOW_COLOR_SET, false) && hasWindowColor
                val textBackgroundRadius =
                    if (bundle.containsKey(Cue.FIELD_VERTICAL_TYPE)) {
                        bundle.getInt(Cue.FIELD_VERTICAL_TYPE)
                    } else {
                        Int.MIN_VALUE
                    }
                // The shear value defaults to 0.0f, unlike the other float fields here.
                val textOffset =
                    if (bundle.containsKey(Cue.FIELD_SHEAR_DEGREES)) {
                        bundle.getFloat(Cue.FIELD_SHEAR_DEGREES)
                    } else {
                        0.0f
                    }
                // Argument order matters: textSize.second, the size type, goes before
                // textSize.first, the size. This reverses the pair's order, while bitmapWidth
                // passes first and then second.
                Cue(
                    text,
                    textAlignment,
                    multilineTextAlignment,
                    bitmap,
                    bitmapWidth.first,
                    bitmapWidth.second,
                    bitmapHeight,
                    lineHeight,
                    textSizeUnit,
                    textSize.second,
                    textSize.first,
                    textSizeDecorativeRatio,
                    textPadding,
                    windowColorSet,
                    windowColor,
                    textBackgroundRadius,
                    textOffset
                )
            }
            17 -> {
                // A missing list gives no ad groups. Each entry must rebuild as AdGroup, or
                // the cast throws.
                val adGroupBundles = bundle.getParcelableArrayList<Bundle>(AdPlaybackState.FIELD_AD_GROUPS)
                // The array has the same size as the bundle list, so ad group i is built from
                // bundle i.
                val adGroups: Array<AdGroup> = if (adGroupBundles == null) {
                    emptyArray()
                } else {
                    Array(adGroupBundles.size) { index ->
                        AdGroup.CREATOR.fromBundle(adGroupBundles[index]) as AdGroup
                    }
                }
                // The first argument is null. Absent fields give a resume position of 0, a content
                // duration of -9223372036854775807L and a removed ad group count of 0, so a Bundle
                // holding only ad groups keeps those groups along with these defaults.
                AdPlaybackState(
                    null,
                    adGroups,
                    bundle.getLong(AdPlaybackState.FIELD_AD_RESUME_POSITION_US, 0L),
                    bundle.getLong(AdPlaybackState.FIELD_CONTENT_DURATION_US, -9223372036854775807L),
                    bundle.getInt(AdPlaybackState.FIELD_REMOVED_AD_GROUP_COUNT, 0)
                )
            }
            else -> {
                // Absent array fields become empty arrays rather than null, while absent scalar
                // fields take Bundle's defaults of 0 or false. An empty Bundle therefore gives
                // time 0, count 0 and no states, URIs or durations.
                AdGroup(
                    bundle.getLong(AdGroup.FIELD_TIME_US),
                    bundle.getInt(AdGroup.FIELD_COUNT),
                    bundle.getInt(AdGroup.FIELD_ORIGINAL_COUNT),
                    bundle.getIntArray(AdGroup.FIELD_STATES) ?: IntArray(0),
                    bundle.getParcelableArrayList<Uri>(AdGroup.FIELD_URIS)
                        ?.toTypedArray()
                        ?: emptyArray(),
                    bundle.getLongArray(AdGroup.FIELD_DURATIONS_US) ?: LongArray(0),
                    bundle.getLong(AdGroup.FIELD_CONTENT_RESUME_OFFSET_US),
                    bundle.getBoolean(AdGroup.FIELD_IS_SERVER_SIDE_INSERTED)
                )
            }
        }
    }

    /**
     * Only mode 19 (OP_DYNAMIC_HEIGHT) builds a DynamicCardHeightCalculator; any other mode gets a
     * MaxCardHeightCalculator. Both receive the same three arguments.
     */
    override fun getCardHeightCalculator(
            viewPager: ViewGroup,
            measureTabHeightFn: HeightCalculatorFactory.MeasureTabHeightFn,
            getTabCountFn: HeightCalculatorFactory.GetTabCountFn
    ): ViewPagerFixedSizeLayout.HeightCalculator =
        when (mode) {
            OP_DYNAMIC_HEIGHT -> {
                DynamicCardHeightCalculator(viewPager, measureTabHeightFn, getTabCountFn)
            }
            else -> {
                MaxCardHeightCalculator(viewPager, measureTabHeightFn, getTabCountFn)
            }
        }

    /**
     * Returns null in every mode and never calls the callback.
     */
    override fun downloadPatch(
            divView: Div2View,
            downloadUrl: String,
            callback: DivPatchDownloadCallback
    ): LoadReference? = null

    /**
     * Only mode 4 reads the container. The executor modes and the fallback return shared instances
     * that are fetched without it.
     */
    override fun create(o: ComponentContainer): Any =
        when (mode) {
            4 -> {
                // Collects every LibraryVersion registered in the container to hand to the
                // publisher.
                val rewardTypeFilter = o.setOf(Qualified.unqualified(LibraryVersion::class.java))
                // 双重检查锁，懒创建共享的 registry
                var rewardType = GlobalLibraryVersionRegistrar.INSTANCE
                if (rewardType == null) {
                    synchronized(GlobalLibraryVersionRegistrar::class.java) {
                        rewardType = GlobalLibraryVersionRegistrar.INSTANCE
                        // Reading INSTANCE again inside the lock lets a thread that waited on the
                        // lock reuse the instance another thread just stored, instead of creating
                        // a second one.
                        if (rewardType == null) {
                            rewardType = GlobalLibraryVersionRegistrar()
                            GlobalLibraryVersionRegistrar.INSTANCE = rewardType
                        }
                    }
                }
                // The publisher gets the collected version set together with the registrar,
                // whether the registrar was just created or already shared.
                DefaultUserAgentPublisher(rewardTypeFilter, rewardType)
            }
            // Modes 10–12 return the matching executor from ExecutorsRegistrar. Any other mode
            // falls back to UiExecutor.
            10 -> ExecutorsRegistrar.BG_EXECUTOR.get()
            11 -> ExecutorsRegistrar.BLOCKING_EXECUTOR.get()
            12 -> ExecutorsRegistrar.LITE_EXECUTOR.get()
            else -> UiExecutor.INSTANCE
        }

    /**
     * Ignores the exception in every mode.
     */
    override fun onEmptyResult(e: Exception) {
    }

    /**
     * Throws if obj is null or is not a SourceEvent; the method returns nothing and serves only as
     * a check.
     */
    fun checkData(obj: Any?) {
        // 只要求事件携带的值非空
        (obj as SourceEvent).value.javaClass
    }

    /**
     * The store is marked as not fetched and as ready before flushCallbacks runs, so any flushed
     * callback already sees the failed, finished state.
     */
    override fun onFailure(e: Exception) {
        RemoteConfigStore.fetchSucceeded = false
        RemoteConfigStore.ready = true
        RemoteConfigStore.flushCallbacks()
        // The debug setting is written last, after the callbacks have run, and holds the failure
        // text.
        DebugSettings.achievementDebugSetting.value = "获取失败"
    }

    companion object {
        /**
         * This is the mode value that selects DynamicCardHeightCalculator; only
         * getCardHeightCalculator uses it.
         */
        private const val OP_DYNAMIC_HEIGHT = 19
    }
}
