/*
 * Packs a kind code, three untyped slots and a boolean into one Runnable, so a single class can
 * carry many different deferred callbacks. run() switches on kind. The chosen branch casts first,
 * second and third back to the types it expects and hands them, together with flag, to a static
 * helper. Callers must fill the slots in the order that branch casts them; a non-null value of the
 * wrong type throws ClassCastException when run executes.
 */
package androidx.fragment.app

import androidx.collection.ArrayMap

import com.applovin.impl.q2
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdExpirationListener
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.inmobi.media.a9
import com.inmobi.media.c9
import com.inmobi.media.l9
import com.ironsource.sdk.controller.v
import com.vungle.ads.internal.network.TpatRequest
import com.vungle.ads.internal.network.TpatSender

/** Runnable that runs one of several deferred callbacks, chosen by [kind].  */
class CallbackRunnable : Runnable {

  /**
   * Selects the branch in run: 0 through 9 each map to one helper, and any other value, negative
   * ones included, falls to the else branch.
   */
  val kind: Int

  /**
   * The slots are typed Any? so every kind can share the same fields; the meaning of each slot
   * depends entirely on kind.
   */
  val first: Any?

  val second: Any?

  val third: Any?

  val flag: Boolean

  /**
   * Builds a kind 0 task: isPop goes to flag and nameOverrides to third, matching the casts in
   * runTransitionCallback.
   */
  constructor(operation: SpecialEffectsController.Operation, incomingOp: SpecialEffectsController.Operation, isPop: Boolean, nameOverrides: ArrayMap<String, String>?) {
    kind = 0
    first = operation
    second = incomingOp
    flag = isPop
    third = nameOverrides
  }

  /**
   * These three generic constructors differ only in where flag sits in the parameter list, which
   * keeps their signatures distinct; all assign the same fields. For example,
   * CallbackRunnable(listener, "id", err, true, 2) resolves to this one.
   */
  constructor(first: Any?, second: Any?, third: Any?, flag: Boolean, kind: Int) {
    this.kind = kind
    this.first = first
    this.second = second
    this.third = third
    this.flag = flag
  }

  constructor(first: Any?, flag: Boolean, second: Any?, third: Any?, kind: Int) {
    this.kind = kind
    this.first = first
    this.flag = flag
    this.second = second
    this.third = third
  }

  constructor(flag: Boolean, first: Any?, second: Any?, third: Any?, kind: Int) {
    this.kind = kind
    this.flag = flag
    this.first = first
    this.second = second
    this.third = third
  }

  private inline fun runTransitionCallback() {
    // These casts are to non-null types, so a null slot fails here, unlike the nullable casts in
    // the other branches.
    val operation: SpecialEffectsController.Operation = first as SpecialEffectsController.Operation
    val incomingOp: SpecialEffectsController.Operation = second as SpecialEffectsController.Operation
    @Suppress("UNCHECKED_CAST")
    val nameOverrides: ArrayMap<String, String> = third as ArrayMap<String, String>
    // Passes the fragments held by both operations, not the operations themselves.
    FragmentTransition.callSharedElementStartEnd(operation.fragment, incomingOp.fragment, flag, nameOverrides)
  }

  private inline fun runNativeAdErrorCallback() {
    // The casts are nullable, so null slots are passed through unchanged to the helper.
    val listener = first as MaxNativeAdListener?
    val adUnitId = second as String?
    val error = third as MaxError?
    q2.iILlIl1IilI1i(flag, listener, adUnitId, error)
  }

  private inline fun runAdErrorCallback() {
    val listener = first as MaxAdListener?
    val adUnitId = second as String?
    val error = third as MaxError?
    q2.ILIlLiLl1I(flag, listener, adUnitId, error)
  }

  private inline fun runAdExpirationCallback() {
    val listener = first as MaxAdExpirationListener?
    val expiredAd = second as MaxAd?
    val newAd = third as MaxAd?
    q2.i1iL1ILlll1lL(flag, listener, expiredAd, newAd)
  }

  private inline fun runNativeAdViewCallback() {
    val listener = first as MaxNativeAdListener?
    val adView = second as MaxNativeAdView?
    val ad = third as MaxAd?
    q2.IiLlLiL(flag, listener, adView, ad)
  }

  private inline fun runAdDisplayErrorCallback() {
    val listener = first as MaxAdListener?
    val ad = second as MaxAd?
    val error = third as MaxError?
    q2.MelneTro1l1ll(flag, listener, ad, error)
  }

  private inline fun runRewardCallback() {
    val listener = first as MaxRewardedAdListener?
    val ad = second as MaxAd?
    val reward = third as MaxReward?
    q2.Il1LL1lLLIl(flag, listener, ad, reward)
  }

  /**
   * Here flag is the last argument rather than the first.
   */
  private inline fun runEventServiceCallback() {
    @Suppress("UNCHECKED_CAST")
    EventServiceImpl.i1lLLiILI(first as EventServiceImpl?, second as String?, third as Map<String, Any?>?, flag)
  }

  private inline fun runControllerCallback() {
    val controllerCallback = first as v.r?
    val firstValue = second as String?
    val secondValue = third as String?
    v.r.IIILLlIi1IilI(controllerCallback, flag, firstValue, secondValue)
  }

  private inline fun runTpatSend() {
    TpatSender.i1lLLiILI(first as TpatSender?, second as TpatRequest?, third as String?, flag)
  }

  private inline fun runInMobiCallback() {
    // flag goes between source and target in this call.
    val source = first as c9?
    val target = second as a9?
    val payload = third as l9?
    a9.a(source, flag, target, payload)
  }

  override fun run() {
    when (kind) {
      0 -> runTransitionCallback()
      1 -> runNativeAdErrorCallback()
      2 -> runAdErrorCallback()
      3 -> runAdExpirationCallback()
      4 -> runNativeAdViewCallback()
      5 -> runAdDisplayErrorCallback()
      6 -> runRewardCallback()
      7 -> runEventServiceCallback()
      8 -> runControllerCallback()
      9 -> runTpatSend()
      else -> runInMobiCallback()
    }
  }
}
