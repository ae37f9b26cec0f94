package app.device

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlin.jvm.internal.Ref

// Stores the advertising id in the holder, or null if it cannot be read.
internal fun loadAdvertisingId(holder: Ref.ObjectRef<Any?>) {
  // Any throwable from the lookup leaves the holder null instead of propagating.
  val advertisingId = runCatching {
    AdvertisingIdClient.getAdvertisingIdInfo(DeviceInfo.context).id
  }
  holder.element = advertisingId.getOrNull()
}
