/*
 * Collects analytics events and ad revenue and fans each one out to child SDK wrappers, which init
 * creates in a fixed order. A platform id of 0 goes to every wrapper; any other id goes only to
 * the wrappers whose is-checks accept it. Each delivery first passes enableAnalysis, which can
 * drop repeats per activity lifecycle or per stored app lifecycle. Deep-link data that the
 * AppsFlyer wrapper reports back here is passed on to whatever listener setDeferredAppLinkListener
 * stored last. init must run before any other call, since every wrapper field stays null until
 * then.
 */
package com.renleria.analysis

import SelvaVan.AppsFlyerAnalytics
import app.paths.StoragePaths
import app.analytics.AnalyticsAdapter
import app.analytics2.AbstractAnalysisListener
import app.analytics2.AnalysisBehavior
import app.analytics2.AnalysisChannel
import app.analytics2.AnalysisConfig
import app.analytics2.AnalyticsFacade
import app.analytics2.AnalyticsService
import app.analytics2.DeepLinkCallback
import app.analytics7.AnalyticsBridge
import app.channel2.ChannelRegistry
import app.debug.DebugSettings
import app.storage.KeyValueStore
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.galnovel.analysiscustom.AnalysisCustom
import com.facebook.FacebookSdk as IiLlLiL_2
import mtg.MtgAdapter
import org.json.JSONException
import org.json.JSONObject

@Keep
class AnalysisGooglePlay : AbstractAnalysisListener(), DeepLinkCallback {
  /**
   * Lazily opened on the first AppLifecycle check, so events that never use that behavior never
   * touch storage.
   */
  private val dataStore: KeyValueStore by lazy { KeyValueStore(StoragePaths.storeDir(), "analysis_behavior") }
  private var context: Context? = null
  private var firebaseImpl: AnalyticsBridge? = null
  private var appsflyerImpl: AppsFlyerAnalytics? = null
  private var pixoImpl: AnalyticsAdapter? = null
  private var facebookImpl: app.analytics3.AnalyticsAdapter? = null
  private var mtgImpl: MtgAdapter? = null
  @JvmField
  val keyListActivityLifecycle: MutableList<String> = ArrayList()
  /**
   * Null until setDeferredAppLinkListener runs; deep-link data arriving before that is dropped.
   */
  private var deferredAppLinkListener: DeepLinkCallback? = null

  companion object {
    // Written from its caller (ProviderDispatcher case 0 asks for it): the app's one
    // instance is the service AnalyticsFacade creates through AppInitTask; null when that failed.
    @JvmStatic
    fun getInstance(): AnalysisGooglePlay? = AnalyticsFacade.getDelegate() as? AnalysisGooglePlay
  }

  /**
   * Each wrapper except Pixo gets a back-reference to this object before its own init, so
   * Firebase, AppsFlyer and Facebook can call back into this dispatcher.
   */
  override fun init(context: Application, config: AnalysisConfig) {
    this.context = context
    ChannelRegistry.channelInfo()

    // Firebase initialization
    val firebaseListener = AnalyticsBridge()
    firebaseListener.analysisService = this
    firebaseListener.init(context, config)
    this.firebaseImpl = firebaseListener

    // AppsFlyer initialization
    val appsflyerListener = AppsFlyerAnalytics()
    appsflyerListener.deepLinkCallback = this
    appsflyerListener.init(context, config)
    this.appsflyerImpl = appsflyerListener

    val facebookListener = app.analytics3.AnalyticsAdapter()
    facebookListener.googlePlayAnalysis = this
    facebookListener.init(context, config)
    this.facebookImpl = facebookListener

    // Pixo initialization
    val pixoListener = AnalyticsAdapter()
    pixoListener.init(context, config)
    this.pixoImpl = pixoListener
    ChannelRegistry.channelInfo()
  }

  /**
   * Manually flush the user events in the queue.
   */
  fun flush() {
    // Flushes through AnalysisCustom's static queue, so nothing happens until the Pixo wrapper
    // exists and reports analytics enabled.
    if (pixoImpl != null && pixoImpl!!.isAnalyticsEnabled()) {
      AnalysisCustom.flush()
    }
  }

  override fun analysis(
    platformId: Int,
    name: String,
    bundle: Bundle?,
    behavior: AnalysisBehavior,
    onlyPlatform: Boolean
  ) {
    // Pixo is fed only when AppsFlyer's delivery returned true, meaning the AppsFlyer wrapper
    // exists and its dedup gate passed. For example, a second ActivityLifecycle event in the same
    // activity start is blocked for AppsFlyer, so Pixo skips it too.
    if (platformId == 0) {
      doAnalysis(firebaseImpl, name, bundle, behavior, onlyPlatform)
      if (doAnalysis(appsflyerImpl, name, bundle, behavior, onlyPlatform)) {
        doAnalysis(pixoImpl, name, bundle, behavior, onlyPlatform)
      }
      doAnalysis(facebookImpl, name, bundle, behavior, onlyPlatform)
      doAnalysis(mtgImpl, name, bundle, behavior, onlyPlatform)
    } else {
      // These checks are independent, so one id accepted by several checks reaches each of those
      // wrappers.
      if (isFirebase(platformId)) {
        doAnalysis(firebaseImpl, name, bundle, behavior, onlyPlatform)
      }

      if (isAppsFlyer(platformId)) {
        doAnalysis(appsflyerImpl, name, bundle, behavior, onlyPlatform)
      }

      if (isFacebook(platformId)) {
        doAnalysis(facebookImpl, name, bundle, behavior, onlyPlatform)
      }

      if (isPixo(platformId)) {
        doAnalysis(pixoImpl, name, bundle, behavior, onlyPlatform)
      }

      if (isMTG(platformId)) {
        doAnalysis(mtgImpl, name, bundle, behavior, onlyPlatform)
      }
    }
    // Runs even when every wrapper was skipped, so the debug log shows attempts rather than
    // deliveries.
    debugLogAnalysis(name, bundle, platformId)
  }

  override fun revenue(
    platformId: Int,
    eventName: String?,
    adBundle: Bundle,
    va: Double,
    type: String,
    behavior: AnalysisBehavior,
    onlyPlatform: Boolean
  ) {
    if (platformId == 0) {
      doRevenue(firebaseImpl, eventName, adBundle, va, type, behavior, platformId, onlyPlatform)
      // Same AppsFlyer-then-Pixo coupling as in analysis, but gated under the fixed "revenue" key,
      // not the event name.
      if (doRevenue(appsflyerImpl, eventName, adBundle, va, type, behavior, platformId, onlyPlatform)) {
        doRevenue(pixoImpl, eventName, adBundle, va, type, behavior, platformId, onlyPlatform)
      }
      doRevenue(facebookImpl, eventName, adBundle, va, type, behavior, platformId, onlyPlatform)
      doRevenue(mtgImpl, eventName, adBundle, va, type, behavior, platformId, onlyPlatform)
    } else {
      if (isFirebase(platformId)) {
        doRevenue(
          firebaseImpl,
          eventName,
          adBundle,
          va,
          type,
          behavior,
          platformId,
          onlyPlatform
        )
      }

      if (isAppsFlyer(platformId)) {
        doRevenue(
          appsflyerImpl,
          eventName,
          adBundle,
          va,
          type,
          behavior,
          platformId,
          onlyPlatform
        )
      }

      if (isFacebook(platformId)) {
        doRevenue(
          facebookImpl,
          eventName,
          adBundle,
          va,
          type,
          behavior,
          platformId,
          onlyPlatform
        )
      }

      if (isPixo(platformId)) {
        doRevenue(
          pixoImpl,
          eventName,
          adBundle,
          va,
          type,
          behavior,
          platformId,
          onlyPlatform
        )
      }

      if (isMTG(platformId)) {
        doRevenue(
          mtgImpl,
          eventName,
          adBundle,
          va,
          type,
          behavior,
          platformId,
          onlyPlatform
        )
      }
    }
    debugLogRevenue(eventName, adBundle, va, type, platformId)
  }

  override fun enableLog(platformId: Int, enable: Boolean) {
    if (platformId == 0) {
      // Platform 0 toggles AppsFlyer, Facebook and Pixo; the Firebase and MTG branches below
      // change nothing.
      appsflyerImpl?.enableLog(platformId, enable)
      if (facebookImpl != null) {
        // Facebook logging is a static SDK flag
        IiLlLiL_2.isDebugEnabledField = enable
      }
      pixoImpl?.enableLog(platformId, enable)
    } else if (isFirebase(platformId)) {
      // nothing is toggled for Firebase
    } else if (isAppsFlyer(platformId)) {
      appsflyerImpl?.enableLog(platformId, enable)
    } else if (isFacebook(platformId)) {
      if (facebookImpl != null) {
        IiLlLiL_2.isDebugEnabledField = enable
      }
    } else if (isPixo(platformId)) {
      pixoImpl?.enableLog(platformId, enable)
    } else if (isMTG(platformId)) {
      // nothing is toggled for MTG
    }
  }

  override fun platformId(): Int {
    // Returns 0, the same id that analysis and revenue treat as "send to every wrapper".
    return 0
  }

  override fun setDeferredAppLinkListener(listener: DeepLinkCallback) {
    deferredAppLinkListener = listener
  }

  override fun updateChannel(channel: AnalysisChannel) {
    // The superclass runs first, then the four wrappers that init creates; mtgImpl is not updated
    // here.
    super.updateChannel(channel)
    firebaseImpl?.updateChannel(channel)
    appsflyerImpl?.updateChannel(channel)
    facebookImpl?.updateChannel(channel)
    pixoImpl?.updateChannel(channel)
  }

  override fun updateConfig(config: AnalysisConfig) {
    firebaseImpl?.updateConfig(config)
    appsflyerImpl?.updateConfig(config)
    facebookImpl?.updateConfig(config)
    pixoImpl?.updateConfig(config)
  }

  @Throws(JSONException::class)
  override fun onDeepLinkData(data: String?, jsonObject: JSONObject) {
    // Reached through the AppsFlyer wrapper, whose deepLinkCallback init set to this object.
    deferredAppLinkListener?.onDeepLinkData(data, jsonObject)
  }

  override fun onDeepLinkData(uri: Uri) {
    deferredAppLinkListener?.onDeepLinkData(uri)
  }

  override fun onDeepLinkData(conversionData: Map<String?, Any?>) {
    deferredAppLinkListener?.onDeepLinkData(conversionData)
  }

  override fun conversionData(
    organic: String,
    data: String?,
    adsetId: String?,
    adId: String?,
    adsetName: String?,
    mapData: Map<*, *>
  ) {
    firebaseImpl?.conversionData(organic, data, adsetId, adId, adsetName, mapData)
    appsflyerImpl?.conversionData(organic, data, adsetId, adId, adsetName, mapData)
    facebookImpl?.conversionData(organic, data, adsetId, adId, adsetName, mapData)
    pixoImpl?.conversionData(organic, data, adsetId, adId, adsetName, mapData)
  }

  override fun attachLifecycle(lifecycle: Lifecycle) {
    appsflyerImpl?.attachLifecycle(lifecycle)
    firebaseImpl?.attachLifecycle(lifecycle)
    facebookImpl?.attachLifecycle(lifecycle)
    pixoImpl?.attachLifecycle(lifecycle)
    // The event name is compared as a string; only ON_START resets the ActivityLifecycle keys.
    val observable = LifecycleEventObserver { _, event: Lifecycle.Event ->
      if (event.name == "ON_START") {
        if (keyListActivityLifecycle.isNotEmpty()) {
          keyListActivityLifecycle.clear()
        }
      }
    }
    lifecycle.addObserver(observable)
  }

  private fun debugLogRevenue(
    eventName: String?,
    params: Bundle,
    va: Double,
    currencyUnit: String,
    platformId: Int
  ) {
    // A missing "net_name" is logged as an empty string instead of failing.
    val netName: String = params.getString("net_name") ?: ""
    val debugBundle = Bundle()
    debugBundle.putDouble("earnings", va)
    debugBundle.putDouble("value", va)
    // The currency label is fixed at "USD"; the caller's type string goes under "categorization",
    // and va is written under both "earnings" and "value".
    debugBundle.putString("monetary_value", "USD")
    debugBundle.putString("communication_channel", netName)
    debugBundle.putString("categorization", currencyUnit)
    // A null event name is logged as "ad_revenue".
    DebugSettings.logEvent(eventName ?: "ad_revenue", platformId, debugBundle)
  }

  private fun debugLogAnalysis(eventName: String, params: Bundle?, platformId: Int) {
    DebugSettings.logEvent(eventName, platformId, params)
  }

  private fun doAnalysis(
    listener: AnalyticsService?, eventName: String, bundle: Bundle?,
    analysisBehavior: AnalysisBehavior, onlyPlatform: Boolean
  ): Boolean {
    // Returns false only when the wrapper is missing or the gate refused, and callers use that
    // result to decide on Pixo.
    if (listener == null || !enableAnalysis(eventName, listener.platformId(), analysisBehavior)) {
      return false
    }
    // The send is skipped only when imageCacheDebug is true and netWorkDebug is not. In that case
    // the method still returns true and the gate has already stored the key, so a later call is
    // treated as a repeat.
    val debug = DebugSettings.imageCacheDebug == true
    if (!debug || DebugSettings.netWorkDebug == true) {
      listener.analysis(listener.platformId(), eventName, bundle, analysisBehavior, onlyPlatform)
    }
    return true
  }

  private fun doRevenue(
    listener: AnalyticsService?, eventName: String?, params: Bundle,
    va: Double, currencyUnit: String, analysisBehavior: AnalysisBehavior, platformId: Int,
    onlyPlatform: Boolean
  ): Boolean {
    // Every revenue call shares one gate key per platform, for example "2_revenue", whatever
    // eventName is.
    if (listener == null || !enableAnalysis("revenue", listener.platformId(), analysisBehavior)) {
      return false
    }
    val debug = DebugSettings.imageCacheDebug == true
    if (!debug || DebugSettings.netWorkDebug == true) {
      listener.revenue(
        listener.platformId(),
        eventName,
        params,
        va,
        currencyUnit,
        analysisBehavior,
        onlyPlatform
      )
    }
    return true
  }

  /**
   * Keys combine platform and event, for example platform 3 and "login" give "3_login", so each
   * wrapper is de-duplicated separately.
   */
  private fun enableAnalysis(eventName: String, platformId: Int, behavior: AnalysisBehavior): Boolean {
    if (behavior == AnalysisBehavior.EveryTime) {
      return true
    }
    val id = "${platformId}_$eventName"
    // Records the key before the caller sends, so a repeat in the same activity start returns
    // false.
    if (behavior == AnalysisBehavior.ActivityLifecycle) {
      if (keyListActivityLifecycle.contains(id)) {
        return false
      } else {
        keyListActivityLifecycle.add(id)
        return true
      }
    } else if (behavior == AnalysisBehavior.AppLifecycle) {
      // Stored keys are never removed here, so an AppLifecycle event passes once for as long as
      // this store persists.
      if (dataStore.containsKey(id)) {
        return false
      }
      dataStore.putInt(id, platformId)
      return true
    }
    // Any other behavior is always allowed.
    return true
  }
}
