/*
 * Implements a zero-argument function whose body is chosen by the integer given at construction,
 * so one class can serve in place of many separate lambdas. Each invoke runs the selected branch
 * again. Some branches return constants, Unit or the current time, and two look up hidden SQLite
 * session methods by reflection. The larger branches assemble HTTP clients, model objects and bid
 * token services from values held by service locator objects. Branches 16, 17 and 24 build further
 * instances with ids 18 to 21 and 25 and pass them on as callbacks, and any id not listed falls to
 * the final else branch.
 */
package androidx.compose.runtime.tooling

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.Build
import android.os.CancellationSignal
import android.util.Base64
import androidx.room.InvalidationTracker
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import appcontext.ApplicationContexts
import builders.Builders
import callbacks.CallbackFactory
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.Moloco
import com.moloco.sdk.publisher.privacy.InternalMolocoPrivacySettingsImpl
import dispatch.Dispatch
import httpclient.HttpClients
import scope.Scopes
import tokens.BidTokenParser
import java.lang.reflect.Method
import java.util.Locale

/**
 * factoryId is the only state an instance holds, and invoke reads it on every call, so the same
 * instance always runs the same branch.
 */
class ServiceFactory(val factoryId: Int) : Function0<Any?> {

    constructor(tracker: InvalidationTracker, factoryId: Int) : this(factoryId)

    /**
     * Branches return unrelated types, so callers must cast the result to whatever their id
     * produces. Ids 1 and 9 can throw instead of returning.
     */
    override fun invoke(): Any? {
        // Each id selects one factory body
        return when (factoryId) {
            0 -> null
            // Id 1 never yields a value, because every call throws IllegalStateException, so any
            // caller that invokes it must expect that exception.
            1 -> throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
            2 -> null
            3 -> Unit
            4 -> Unit
            5 -> true
            // Hidden SQLiteDatabase.getThreadSession(), looked up reflectively
            6 -> try {
                val declaredMethod = SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
                // Without this step, a later Method.invoke on the non-public method would fail
                // with IllegalAccessException.
                declaredMethod.isAccessible = true
                declaredMethod
            } catch (e: Throwable) {
                // The catch covers NoSuchMethodException and any access restriction the platform
                // applies, turning them into null, so callers must handle a missing method.
                null
            }
            // beginTransaction(int, SQLiteTransactionListener, int, CancellationSignal) on the session class
            7 -> try {
                // When getThreadSessionMethod is null, the safe calls short-circuit to null
                // without throwing. The int parameters use javaPrimitiveType because
                // Int::class.java is the boxed Integer class, which would not match an int
                // signature.
                FrameworkSQLiteDatabase.getThreadSessionMethod?.returnType?.getDeclaredMethod(
                    "beginTransaction",
                    Int::class.javaPrimitiveType,
                    SQLiteTransactionListener::class.java,
                    Int::class.javaPrimitiveType,
                    CancellationSignal::class.java
                )
            } catch (e: Throwable) {
                null
            }
            // Wall-clock milliseconds are read fresh on each invoke, so consecutive values can
            // jump or go backwards if the device clock is changed.
            8 -> System.currentTimeMillis()
            9 -> {
                // Both fields are read at call time. If either is still null, the branch throws
                // the exception type Kotlin uses for an unset lateinit property, so this id must
                // only be invoked after both are assigned.
                val httpClient = com.moloco.sdk.acm.http.i1lLLiILI.i1lLLiILI
                    ?: throw UninitializedPropertyAccessException("lateinit property httpClient has not been initialized")
                val apiUrl = com.moloco.sdk.acm.http.i1lLLiILI.i1iL1ILlll1lL
                    ?: throw UninitializedPropertyAccessException("lateinit property apiUrl has not been initialized")
                com.moloco.sdk.acm.http.II1IlLi1iL_2(httpClient, apiUrl)
            }
            10 -> HttpClients.create(androidx.compose.foundation.text.input.internal.selection.IlLL11iiiIlLL_2(27))
            11 -> {
                // One base value feeds three models. The first model is then passed twice, as both
                // the first and second argument of the combined model.
                val baseValue = com.moloco.sdk.internal.IIiLLLI1IIi11_2.IIILLlIi1IilI
                val primaryModel = com.moloco.sdk.internal.ortb.model.I1ilLlllLLLL_2(baseValue)
                val secondaryModel = com.moloco.sdk.internal.ortb.model.il1I1IlL11_2(baseValue)
                val tertiaryModel = com.moloco.sdk.internal.ortb.model.II1LlI1i_2(baseValue)
                val emptyModel = com.moloco.sdk.internal.ortb.model.i1iL1ILlll1lL_2()
                com.moloco.sdk.internal.ortb.model.Il1iIlL1L_2(primaryModel, primaryModel, secondaryModel, tertiaryModel, emptyModel)
            }
            12 -> {
                val transport = com.moloco.sdk.service_locator.iLIIL1IiL1i.i1iL1ILlll1lL()
                com.moloco.sdk.internal.iILLIILii(transport)
            }
            13 -> {
                val value = com.moloco.sdk.internal.ILIi1L11I1l.i1lLLiILI.value
                com.moloco.sdk.internal.ortb.i1lLLiILI(value)
            }
            14 -> com.moloco.sdk.internal.ortb.model.IiiiiI1li.i1lLLiILI
            15 -> com.moloco.sdk.internal.ortb.model.IIL11iiiI1_2.i1lLLiILI
            // Id 16 passes only id 21 and nulls, while id 17 passes ids 18, 19 and 20. All four of
            // those ids simply return Unit.
            16 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.Ill1L1lILi1_2(
                ServiceFactory(21),
                null,
                null
            )
            17 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.Ill1L1lILi1_2(
                ServiceFactory(18),
                ServiceFactory(19),
                ServiceFactory(20)
            )
            18 -> Unit
            19 -> Unit
            20 -> Unit
            21 -> Unit
            22 -> Builders.build(com.moloco.sdk.internal.publisher.iilLiILi_2(2))
            23 -> {
                MolocoLogger.info("ServerBidTokenService", "Creating BidTokenService instance")
                val appInfo = com.moloco.sdk.service_locator.iilLiILi_2.i1lLLiILI().i1lLLiILI()
                val deviceInfo = com.moloco.sdk.service_locator.iilLiILi_2.i1iL1ILlll1lL().i1lLLiILI()
                // The HTTP client is built from app and device info fetched at this moment, so
                // each invoke gets a client reflecting the current values.
                val httpClient = HttpClients.create(com.moloco.sdk.internal.http.i1lLLiILI(appInfo, deviceInfo, 0))
                val requestBuilder = com.moloco.sdk.internal.services.bidtoken.iILLIILii()
                // The language code, for example "en", is captured once. A later locale change
                // does not reach an instance already built here.
                val language = Locale.getDefault().language
                val deviceDetails = com.moloco.sdk.internal.services.bidtoken.iLlll1lIIL_2(
                    language,
                    Build.MANUFACTURER ?: "",
                    Build.MODEL ?: "",
                    Build.HARDWARE ?: ""
                )
                val api = com.facebook.ads.i1lLLiILI(httpClient, requestBuilder, deviceDetails)
                // A new job is made on every invoke, so each service built here gets its own scope
                // rather than sharing one. Cancelling that job affects only work launched in this
                // scope.
                val job = Scopes.newJob()
                val scope = Scopes.create(kotlin.coroutines.CoroutineContext.DefaultImpls.plus(job, Dispatch.background))
                val bidTokenParser = BidTokenParser(0)
                val timeProviderService = com.moloco.sdk.internal.services.iLlll1lIIL_2()
                val tokenCache = com.facebook.applinks.i1iL1ILlll1lL_2(bidTokenParser, timeProviderService)
                com.moloco.sdk.internal.services.bidtoken.I1iIIilLII1ii_2(api, scope, tokenCache)
            }
            24 -> {
                MolocoLogger.info("BidTokenService", "Creating BidTokenService instance")
                // Reading value on a Lazy creates the object on first access and returns the same
                // object afterwards.
                val serverBidTokenService = com.moloco.sdk.internal.services.bidtoken.i1lLLiILI.i1lLLiILI.value
                val timeProviderService = com.moloco.sdk.service_locator.iLIIIIilI1ilI.i1iL1ILlll1lL()
                val deviceInfoService = com.moloco.sdk.service_locator.iilLiILi_2.i1iL1ILlll1lL()
                val infoServiceLazy = com.moloco.sdk.service_locator.iilLiILi_2.IlLL11iiiIlLL
                val bidTokenDeviceInfo = com.moloco.sdk.internal.services.bidtoken.IliiL1LliI1i(
                    deviceInfoService,
                    infoServiceLazy.value
                )
                val callbackFactory = CallbackFactory(8)
                val initializationProvider = com.moloco.sdk.internal.services.bidtoken.providers.IiLlLiL_2()
                // The initialization flag is copied once, at build time. Later initialization is
                // not reflected here unless the field is assigned again.
                initializationProvider.i1lLLiILI = Moloco.isInitialized()
                // The application context is fetched again for the context provider, using the
                // same call and argument.
                val context = ApplicationContexts.get(null)
                val privacySettings = com.moloco.sdk.internal.services.bidtoken.IiiiiI1li(
                    InternalMolocoPrivacySettingsImpl(context)
                )
                val privacyProvider = com.moloco.sdk.internal.services.bidtoken.providers.Iililli1lI_2(privacySettings)
                val activityManager = com.moloco.sdk.service_locator.iLIIIIilI1ilI.iilLiILi.value
                val activityManagerProvider = com.moloco.sdk.internal.services.bidtoken.providers.IliiL1LliI1i(activityManager)
                val appContext = ApplicationContexts.get(null)
                val contextProvider = com.moloco.sdk.internal.services.bidtoken.providers.iilLiILi_2(appContext)
                val transportProvider = com.moloco.sdk.internal.services.bidtoken.providers.IiiiiI1li(
                    com.moloco.sdk.service_locator.iLIIL1IiL1i.i1iL1ILlll1lL.value
                )
                val deviceProvider = com.moloco.sdk.internal.services.bidtoken.providers.iLIIIIilI1ilI(
                    com.moloco.sdk.service_locator.iilLiILi_2.II1IlLi1iL.value
                )
                val systemProvider = com.moloco.sdk.internal.services.bidtoken.providers.IIILLlIi1IilI_2(
                    com.moloco.sdk.service_locator.iLIIIIilI1ilI.IIILLlIi1IilI.value
                )
                val deviceInfoProvider = com.moloco.sdk.internal.services.bidtoken.providers.ilLLiIilIIl(
                    com.moloco.sdk.service_locator.iilLiILi_2.i1iL1ILlll1lL(),
                    infoServiceLazy.value
                )
                val deviceDetailsProvider = com.moloco.sdk.internal.services.bidtoken.providers.ILill1111LIIi(
                    com.moloco.sdk.service_locator.iilLiILi_2.IIILLlIi1IilI.value
                )
                val deviceExtrasProvider = com.moloco.sdk.internal.services.bidtoken.providers.i1iL1ILlll1lL_2(
                    com.moloco.sdk.service_locator.iilLiILi_2.ILill1111LIIi.value
                )
                // listOf with a single array argument gives a one-element list whose only item is
                // the whole eleven-entry array. The provider chain receives that shape, with the
                // entries in this fixed order.
                val providers = listOf(
                    arrayOf<com.moloco.sdk.internal.services.bidtoken.providers.iLIIL1IiL1i>(
                        initializationProvider,
                        privacyProvider,
                        activityManagerProvider,
                        contextProvider,
                        transportProvider,
                        deviceProvider,
                        systemProvider,
                        deviceInfoProvider,
                        deviceDetailsProvider,
                        deviceExtrasProvider,
                        com.moloco.sdk.internal.services.bidtoken.providers.IILiiIiLIi1i_2(ServiceFactory(25))
                    )
                )
                val providerChain = com.moloco.sdk.internal.services.bidtoken.providers.iILLIILii(providers)
                val tokenBuilder = com.google.android.material.datepicker.IlLL11iiiIlLL_2(
                    timeProviderService,
                    bidTokenDeviceInfo,
                    callbackFactory,
                    providerChain
                )
                com.moloco.sdk.internal.services.bidtoken.IlLL1ILilL(serverBidTokenService, tokenBuilder)
            }
            // Reading value forces the lazy holder to initialize if it has not already, then
            // returns one of its fields.
            25 -> com.moloco.sdk.service_locator.i1iL1ILlll1lL_2.iilLiILi.value.i1iL1ILlll1lL
            26 -> {
                val decoded = Base64.decode(byteArrayOf(), 0)
                decoded.decodeToString()
            }
            27 -> byteArrayOf().decodeToString()
            28 -> byteArrayOf().decodeToString()
            else -> {
                val decoded = Base64.decode(byteArrayOf(), 0)
                decoded.decodeToString()
            }
        }
    }
}
