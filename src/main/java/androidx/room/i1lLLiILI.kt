/*
 * Packs many unrelated zero-argument actions into one function object. The constructor stores a
 * source value and an integer selector, and invoke casts the source to the type that selector
 * expects and runs that one branch. The branches cover database checks and statement compiling,
 * saved-state recreation, ad-object callbacks, reading a debug logging property, combining and
 * sharing flows, building tracking summaries, reading the user agent and tab navigation. No state
 * is shared between calls, so each result depends only on the two stored values.
 */
package androidx.room

import android.text.TextUtils
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistryOwner
import com.mobilefuse.sdk.MobileFuseBannerAd
import com.mobilefuse.sdk.MobileFuseInterstitialAd
import com.mobilefuse.sdk.MobileFuseOmniAd
import com.mobilefuse.sdk.MobileFuseRewardedAd
import com.mobilefuse.sdk.vast.VastAdRenderer
import com.moloco.sdk.IL11ILll_2
import com.moloco.sdk.internal.II1IlLi1iL_2
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.publisher.II1LlI1i_2
import com.moloco.sdk.internal.publisher.iIiLlilIi_2
import com.moloco.sdk.internal.publisher.nativead.model.ilLLiIilIIl
import com.moloco.sdk.internal.services.IliiL1LliI1i
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.iilLiILi_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.IIILLlIi1IilI_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.IIL11iiiI1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.IiIIL11IIlL1l_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.i1iL1ILlll1lL_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.IiiiiI1li
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.IlLL11iiiIlLL_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.IIiLLLI1IIi11_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.iILLIILii
import app.serial.GeneratedSerialDescriptor
import app.puzzle.tabs.EmptyStateInfo
import emptystate.EmptyStateType
import kotlinx.coroutines.flow.combine as CombinedFlow
import flow.FlowSharing
import kotlinx.coroutines.flow.SharingStarted as StartPolicies
import holder.ValueHolder
import java.util.concurrent.Callable
import logging.LoggingSettings
import app.home.ui.CollectionsTab
import navigation.LibraryNavigator
import app.home.ui.LibraryTab
import app.serial2.SerializerUtils

/**
 * Each branch casts Iililli1lI without a check, so pairing a selector with a source of another
 * type throws ClassCastException when invoked.
 */
class i1lLLiILI(
    @JvmField val Iililli1lI: Any?,
    /** Selects the action that [invoke] runs on [Iililli1lI]. */
    @JvmField val IiiiiI1li: Int,
) : () -> Any? {
    /**
     * The parent argument is dropped; only tracking is kept, under selector 23, so invoking runs
     * the tracking summary branch.
     */
    constructor(parent: IiiiiI1li?, tracking: IlLL11iiiIlLL_2?) : this(tracking, 23)

    override fun invoke(): Any? {
        // Read on every call, though only selectors 15, 16 and 19 pass it on.
        val startPolicy = StartPolicies.DEFAULT
        val source = Iililli1lI
        return when (IiiiiI1li) {
            0 -> {
                val tracker = source as InvalidationTracker;
                // Yields false only when the database is in compatibility mode and not open;
                // otherwise true.
                !tracker.database.inCompatibilityMode() || tracker.database.isOpenInternal
            }
            1 -> {
                val callable = source as Callable<*>
                callable.call()
            }
            2 -> {
                val statement = source as SharedSQLiteStatement
                val sql = statement.createQuery()
                val database = statement.database
                // Both assertions run before the statement is compiled, so a call from a forbidden
                // context throws before the writable database is opened.
                database.assertNotMainThread()
                database.assertNotSuspendingTransaction()
                database.openHelper.writableDatabase.compileStatement(sql)
            }
            3 -> {
                val owner = source as SavedStateRegistryOwner
                // Returns Unit so that callers get no value, only the added observer.
                owner.lifecycle.addObserver(Recreator(owner))
                Unit
            }
            4 -> MobileFuseBannerAd.IIILLlIi1IilI(source as MobileFuseBannerAd)
            5 -> MobileFuseInterstitialAd.IlLL11iiiIlLL(source as MobileFuseInterstitialAd)
            6 -> MobileFuseOmniAd.II1IlLi1iL(source as MobileFuseOmniAd)
            7 -> MobileFuseRewardedAd.IIILLlIi1IilI(source as MobileFuseRewardedAd)
            8 -> VastAdRenderer.i1lLLiILI(source as VastAdRenderer)
            9 -> {
                val settings = source as LoggingSettings
                var loggingProp: String? = null

                try {
                    // The property is read by reflection; any failure leaves loggingProp null.
                    val clazz = Class.forName("android.os.SystemProperties")
                    val method = clazz.getMethod("get", String::class.java)
                    loggingProp = method.invoke(null, "debug.moloco.internal_logging") as String
                } catch (ignored: Exception) {
                    // No need to handle exception. Default value is false.
                }

                // Blank or empty values become null; if the check itself throws, the raw value is
                // kept.
                loggingProp = try {
                    if (!TextUtils.isEmpty(loggingProp)) {
                        loggingProp
                    } else null
                } catch (ignored: Exception) {
                    loggingProp
                }
                // parseBoolean gives true only for "true" in any letter case; null, "1" or "yes"
                // all give false, so logging stays off by default.
                settings.enabled = java.lang.Boolean.parseBoolean(loggingProp)
                Unit
            }
            10 -> {
                val handler = source as II1IlLi1iL_2
                handler.i1lLLiILI.IIiLLLI1IIi11()
            }
            11 -> {
                val bid = source as com.moloco.sdk.internal.ortb.model.II1IlLi1iL_2
                bid.IlLL11iiiIlLL.IlLL11iiiIlLL
            }
            12 -> {
                val holder = source as ValueHolder
                // The holder's value must be the same bid type as in selector 11; a null
                // IIILLlIi1IilI makes the branch return null instead of a wrapper.
                val value = (holder.value as com.moloco.sdk.internal.ortb.model.II1IlLi1iL_2).IIILLlIi1IilI
                if (value != null) {
                    II1LlI1i_2(value)
                } else null
            }
            13 -> {
                val model = source as ilLLiIilIIl
                // Combines the four fields with +, from left to right.
                model.i1lLLiILI + model.i1iL1ILlll1lL + model.IIILLlIi1IilI + model.IlLL11iiiIlLL
            }
            14 -> {
                val service = source as IliiL1LliI1i
                service.i1lLLiILI.resources.getBoolean(IL11ILll_2.isTablet)
            }
            15 -> {
                val renderer = source as i1iL1ILlll1lL_2

                val state = renderer.I1IIilIii1l

                val other = renderer.iIlIi1LIli.I1IIilIii1l

                // The first two arguments are 3 and 1 here, 3 and 2 under selector 16, and 3 and 3
                // under selector 19; only the second one differs.
                val transform = iilLiILi_2(3, 1, null)

                FlowSharing.share(CombinedFlow(state, other, transform), renderer.ILIlLiLl1I, startPolicy, false)
            }
            16 -> {
                val renderer = source as IIILLlIi1IilI_2

                val state = renderer.II1LlI1i

                val other = renderer.I1IIilIii1l.m()

                val transform = iilLiILi_2(3, 2, null)

                FlowSharing.share(CombinedFlow(state, other, transform), renderer.IiLlLiL, startPolicy, false)
            }
            17 -> {
                val stream = source as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.i1iL1ILlll1lL_2
                // Clears all three fields, so later reads of them see null.
                stream.IIILLlIi1IilI = null
                stream.IlLL11iiiIlLL = null
                stream.iilLiILi = null
                Unit
            }
            18 -> {
                val ad = source as IiIIL11IIlL1l_2
                // When no listener is set, nothing is called.
                ad.adShowListener?.a()
                Unit
            }
            19 -> {
                val ad = source as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.i1lLLiILI

                val state = ad.I1IIilIii1l

                val other = ad.ILIlLiLl1I.I1IIilIii1l

                val transform = iilLiILi_2(3, 3, null)

                FlowSharing.share(CombinedFlow(state, other, transform), ad.Iililli1lI, startPolicy, false)
            }
            20 -> {
                val holder = source as com.facebook.applinks.i1iL1ILlll1lL_2
                @Suppress("UNCHECKED_CAST")
                val handlers = holder.Iililli1lI as Set<com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.i1lLLiILI>
                // Builds a map from each element any handler's a() returns to all handlers whose
                // a() contains it. For example, A giving [x, y] and B giving [y] yields {x: [A],
                // y: [A, B]}. Repeated keys collapse into one entry.
                handlers.flatMap { it.a() }
                    .associateWith { handlers.filter { handler -> handler.a().contains(it) } }
            }
            21 -> {
                val publisher = source as iIiLlilIi_2
                publisher.a()
                Unit
            }
            22 -> {
                @Suppress("UNCHECKED_CAST")
                val openUrl = source as (String) -> Unit
                // The source receives a constant string; its return value is dropped.
                openUrl.invoke("https://cdn-f.adsmoloco.com/moloco-cdn/privacy.html")
                Unit
            }
            23 -> {
                val tracking = source as IlLL11iiiIlLL_2?

                // Only trackers whose IlLL11iiiIlLL is null or blank are taken
                val groups = tracking?.IIILLlIi1IilI?.map { group ->
                    group.filter { it.IlLL11iiiIlLL.isNullOrBlank() }
                } ?: emptyList()

                // Only iILLIILii creatives give a value to these lists; groups with none become
                // empty lists but keep their place, so indexes still match groups.
                val linearGroups = groups.map { group ->
                    group.mapNotNull { (it.iilLiILi as? iILLIILii)?.i1lLLiILI }
                }
                val linearTrackings = linearGroups.flatten()
                // Entries whose iilLiILi is null are skipped.
                val videoTrackings = linearTrackings.mapNotNull { it.iilLiILi }

                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.iilLiILi_2(
                    linearTrackings.flatMap { it.IlLL11iiiIlLL },
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.i1lLLiILI(
                        null,
                        videoTrackings.flatMap { it.i1iL1ILlll1lL },
                        videoTrackings.flatMap { it.IIILLlIi1IilI },
                    ),
                    linearGroups.map { group -> group.flatMap { it.II1IlLi1iL } },
                    groups.map { group ->
                        group.mapNotNull {
                            // iILLIILii creatives are already counted in the linear lists, so only
                            // IIiLLLI1IIi11_2 creatives add items to this per-group list.
                            when (val creative = it.iilLiILi) {
                                is iILLIILii -> null
                                is IIiLLLI1IIi11_2 -> creative.i1lLLiILI
                            }
                        }.flatten()
                    },
                )
            }
            24 -> {
                val companion = source as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.ILill1111LIIi
                // Passes II1LlI1i to i1i1I11iii1 first, then calls the companion's own i1lLLiILI
                // with a constant.
                companion.i1i1I11iii1.i1iL1ILlll1lL(companion.II1LlI1i)
                companion.i1lLLiILI(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.i1lLLiILI.i1lLLiILI)
                Unit
            }
            25 -> IIL11iiiI1_2.IIILLlIi1IilI(source as IIL11iiiI1_2)
            26 -> {
                // Ignores the source. A null or blank property gives an empty string.
                try {
                    val userAgent = System.getProperty("http.agent")
                    if (!userAgent.isNullOrBlank()) userAgent else ""
                } catch (e: Exception) {
                    // A read failure is logged and also ends in an empty string, so callers never
                    // get null.
                    MolocoLogger.error("WebBrowserUserAgentService", "$e")
                    ""
                }
            }
            27 -> {
                val info = source as EmptyStateInfo
                // Only the Collection type leads to the collections tab; every other type goes to
                // the library tab.
                if (info.type == EmptyStateType.Collection) {
                    LibraryNavigator.INSTANCE.navigate(CollectionsTab.INSTANCE.route)
                } else {
                    LibraryNavigator.INSTANCE.navigate(LibraryTab.INSTANCE.route)
                }
                Unit
            }
            28 -> {
                val descriptor = source as GeneratedSerialDescriptor
                // The descriptor is passed along with its own type parameters.
                SerializerUtils.resolve(descriptor, descriptor.typeParameters)
            }
            else -> source
        }
    }
}
