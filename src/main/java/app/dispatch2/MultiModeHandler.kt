package app.dispatch2

import dispatch.StreamFormat
import dispatch.BundleItem
import dispatch.BundleItemCreator
import versions.VersionEntry
import versions.VersionPublisher
import versions.VersionRegistry
import source.SourceEvent
import source.StreamGroup
import source.StreamGroupArray
import collect.ArrayFixedList
import collect.FixedList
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
import container.ComponentContainer
import components.ComponentFactory
import components.Qualified
import executors.DefaultExecutor
import cues.SubtitleCue
import ads.AdGroupData
import player.PlayerListener
import results.EmptyResultListener
import app.remoteconfig.RemoteConfigStore
import app.debug.DebugSettings
import util.BundleUtil
import util.ListenerEvent

/**
 * 按 mode 分派到不同实现的合并 handler
 */
class MultiModeHandler(val mode: Int) :
    ComponentFactory,
    ValueValidator<String>,
    ListValidator<Any>,
    OnFailureListener,
    BundleItemCreator,
    EmptyResultListener,
    OnApplyWindowInsetsListener,
    DivDownloader,
    HeightCalculatorFactory,
    ListenerEvent {

    /**
     * A null or non-PlayerListener argument fails the cast and throws before the mode is checked.
     */
    override fun invoke(args: Any?) {
        val listener = args as PlayerListener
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

    override fun isValid(list: MutableList<Any>): Boolean {
        return JsonParsers.IIILLlIi1IilI(list)
    }

    /**
     * The bar sizes are worked out, but the insets are always returned unchanged, so nothing is
     * consumed.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val s = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        val k = Math.abs(s.top - s.bottom)
        val w = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        val m = Math.abs(w.top - w.bottom)
        return insets
    }

    /**
     * Mode 0 validates with JsonParsers; every other mode uses JsonTopologicalSorting.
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

    override fun fromBundle(bundle: Bundle): BundleItem {
        return when (mode) {
            7 -> {
                // A missing formats list gives a group with no formats, and a missing id gives an
                // empty string.
                val formatBundles = bundle.getParcelableArrayList<Bundle>(StreamGroup.KEY_FORMATS)
                val formats: FixedList<StreamFormat> = if (formatBundles == null) {
                    ArrayFixedList.EMPTY
                } else {
                    BundleUtil.fromBundleList(StreamFormat.CREATOR, formatBundles)
                }
                StreamGroup(
                        bundle.getString(StreamGroup.KEY_ID, ""),
                        *formats.toTypedArray())
            }
            // A missing groups list yields an empty StreamGroupArray rather than null.
            8 -> bundle.getParcelableArrayList<Bundle>(StreamGroupArray.KEY_GROUPS)
                    ?.let { StreamGroupArray(*BundleUtil.fromBundleList(StreamGroup.CREATOR, it).toTypedArray()) }
                    ?: StreamGroupArray()
            15 -> {
                val text = bundle.getCharSequence(SubtitleCue.KEY_TEXT)
                val textAlignment =
                    bundle.getSerializable(SubtitleCue.KEY_TEXT_ALIGNMENT) as Layout.Alignment?
                val multilineTextAlignment =
                    bundle.getSerializable(SubtitleCue.KEY_MULTI_ROW_ALIGNMENT) as Layout.Alignment?
                val bitmap = bundle.getParcelable<Bitmap>(SubtitleCue.KEY_BITMAP)
                // Line and line type are read only as a pair. If either key is absent, both fall
                // back to the unset markers -3.4028235E38f and Int.MIN_VALUE.
                val bitmapWidth = if (bundle.containsKey(SubtitleCue.KEY_LINE) && bundle.containsKey(SubtitleCue.KEY_LINE_TYPE)) {
                    bundle.getFloat(SubtitleCue.KEY_LINE) to bundle.getInt(SubtitleCue.KEY_LINE_TYPE)
                } else {
                    -3.4028235E38f to Int.MIN_VALUE
                }
                // Absent numeric keys map to Int.MIN_VALUE or -3.4028235E38f, never to 0, so an
                // unset value stays distinct from a real zero.
                val bitmapHeight = if (bundle.containsKey(SubtitleCue.KEY_LINE_ANCHOR)) {
                    bundle.getInt(SubtitleCue.KEY_LINE_ANCHOR)
                } else {
                    Int.MIN_VALUE
                }
                val lineHeight = if (bundle.containsKey(SubtitleCue.KEY_POSITION)) {
                    bundle.getFloat(SubtitleCue.KEY_POSITION)
                } else {
                    -3.4028235E38f
                }
                val textSizeUnit = if (bundle.containsKey(SubtitleCue.KEY_POSITION_ANCHOR)) {
                    bundle.getInt(SubtitleCue.KEY_POSITION_ANCHOR)
                } else {
                    Int.MIN_VALUE
                }
                // Size and size type also come as a pair. The constructor takes the type before
                // the size, hence second then first below.
                val textSize = if (bundle.containsKey(SubtitleCue.KEY_TEXT_SIZE) &&
                        bundle.containsKey(SubtitleCue.KEY_TEXT_SIZE_TYPE)
                ) {
                    bundle.getFloat(SubtitleCue.KEY_TEXT_SIZE) to
                            bundle.getInt(SubtitleCue.KEY_TEXT_SIZE_TYPE)
                } else {
                    -3.4028235E38f to Int.MIN_VALUE
                }
                val textSizeDecorativeRatio =
                    if (bundle.containsKey(SubtitleCue.KEY_SIZE)) {
                        bundle.getFloat(SubtitleCue.KEY_SIZE)
                    } else {
                        -3.4028235E38f
                    }
                val textPadding =
                    if (bundle.containsKey(SubtitleCue.KEY_BITMAP_HEIGHT)) {
                        bundle.getFloat(SubtitleCue.KEY_BITMAP_HEIGHT)
                    } else {
                        -3.4028235E38f
                    }
                // The presence check is kept so the set flag below can require that a colour was
                // actually stored.
                val hasWindowColor = bundle.containsKey(SubtitleCue.KEY_WINDOW_COLOR)
                val windowColor = if (hasWindowColor) {
                    bundle.getInt(SubtitleCue.KEY_WINDOW_COLOR)
                } else {
                    -16777216
                }
                // True only when the flag is stored as true and the colour key exists. A flag
                // without a colour counts as unset.
                val windowColorSet = bundle.getBoolean(SubtitleCue.KEY_WINDOW_COLOR_SET, false) && hasWindowColor
                val textBackgroundRadius =
                    if (bundle.containsKey(SubtitleCue.KEY_VERTICAL_TYPE)) {
                        bundle.getInt(SubtitleCue.KEY_VERTICAL_TYPE)
                    } else {
                        Int.MIN_VALUE
                    }
                // Shear defaults to 0 rather than to an unset marker.
                val textOffset =
                    if (bundle.containsKey(SubtitleCue.KEY_SHEAR_DEGREES)) {
                        bundle.getFloat(SubtitleCue.KEY_SHEAR_DEGREES)
                    } else {
                        0.0f
                    }
                SubtitleCue(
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
                // A missing list gives no ad groups. Each entry must rebuild as AdGroupData, or
                // the cast throws.
                val adGroupBundles = bundle.getParcelableArrayList<Bundle>(AdPlaybackState.i1i1I11iii1)
                val adGroups: Array<AdGroupData> = if (adGroupBundles == null) {
                    emptyArray()
                } else {
                    Array(adGroupBundles.size) { index ->
                        AdGroupData.CREATOR.fromBundle(adGroupBundles[index]) as AdGroupData
                    }
                }
                // Absent scalar keys take the defaults 0, -9223372036854775807L and 0. The first
                // argument is always null.
                AdPlaybackState(
                    null,
                    adGroups,
                    bundle.getLong(AdPlaybackState.Il1iIlL1L, 0L),
                    bundle.getLong(AdPlaybackState.Il1LL1lLLIl, -9223372036854775807L),
                    bundle.getInt(AdPlaybackState.il1I1IlL11, 0)
                )
            }
            else -> {
                // Missing arrays become empty. Missing long and boolean keys read as 0 and false
                // through the Bundle defaults.
                AdGroupData(
                    bundle.getLong(AdGroupData.KEY_TIME),
                    bundle.getInt(AdGroupData.KEY_COUNT),
                    bundle.getInt(AdGroupData.KEY_ORIGINAL_COUNT),
                    bundle.getIntArray(AdGroupData.KEY_STATES) ?: IntArray(0),
                    bundle.getParcelableArrayList<Uri>(AdGroupData.KEY_URIS)
                        ?.toTypedArray()
                        ?: emptyArray(),
                    bundle.getLongArray(AdGroupData.KEY_DURATIONS) ?: LongArray(0),
                    bundle.getLong(AdGroupData.KEY_CONTENT_RESUME_OFFSET),
                    bundle.getBoolean(AdGroupData.KEY_SERVER_SIDE_INSERTED)
                )
            }
        }
    }

    override fun getCardHeightCalculator(
            viewPager: ViewGroup,
            measureTabHeightFn: HeightCalculatorFactory.MeasureTabHeightFn,
            getTabCountFn: HeightCalculatorFactory.GetTabCountFn
    ): ViewPagerFixedSizeLayout.HeightCalculator =
        when (mode) {
            // Only OP_DYNAMIC_HEIGHT picks the dynamic calculator; any other mode measures by
            // maximum card height.
            OP_DYNAMIC_HEIGHT -> {
                DynamicCardHeightCalculator(viewPager, measureTabHeightFn, getTabCountFn)
            }
            else -> {
                MaxCardHeightCalculator(viewPager, measureTabHeightFn, getTabCountFn)
            }
        }

    /**
     * Never starts a download and always returns null, whatever the mode.
     */
    override fun downloadPatch(
            divView: Div2View,
            downloadUrl: String,
            callback: DivPatchDownloadCallback
    ): LoadReference? = null

    override fun get(o: ComponentContainer): Any =
        when (mode) {
            4 -> {
                // Collects every VersionEntry registered in the container to hand to the
                // publisher.
                val rewardTypeFilter = o.setOf(Qualified.of(VersionEntry::class.java))
                // 双重检查锁，懒创建共享的 registry
                var rewardType = VersionRegistry.instance
                if (rewardType == null) {
                    synchronized(VersionRegistry::class.java) {
                        // Re-read under the lock so that two threads that both saw null still
                        // create only one registry.
                        rewardType = VersionRegistry.instance
                        if (rewardType == null) {
                            rewardType = VersionRegistry(0)
                            VersionRegistry.instance = rewardType
                        }
                    }
                }
                VersionPublisher(rewardTypeFilter, rewardType)
            }
            // Modes 10–12 return the matching executor from ExecutorsRegistrar. Any other mode
            // falls back to DefaultExecutor.
            10 -> ExecutorsRegistrar.i1lLLiILI_2.get()
            11 -> ExecutorsRegistrar.IIILLlIi1IilI.get()
            12 -> ExecutorsRegistrar.i1iL1ILlll1lL.get()
            else -> DefaultExecutor.INSTANCE
        }

    /**
     * The exception is dropped on purpose; an empty result needs no handling here.
     */
    override fun onEmptyResult(e: Exception) {
    }

    /**
     * A non-SourceEvent argument or a null value throws; nothing else is checked.
     */
    fun checkData(obj: Any?) {
        // 只要求事件携带的值非空
        (obj as SourceEvent).value.javaClass
    }

    override fun onFailure(e: Exception) {
        // Both flags are set before the callbacks are flushed, so anything run during the flush
        // already sees a finished, failed fetch.
        RemoteConfigStore.ready = true
        RemoteConfigStore.fetchSucceeded = false
        RemoteConfigStore.flushCallbacks()
        DebugSettings.achievementDebugSetting.show("获取失败")
    }

    companion object {
        /**
         * The mode value that selects DynamicCardHeightCalculator in getCardHeightCalculator.
         */
        private const val OP_DYNAMIC_HEIGHT = 19
    }
}
