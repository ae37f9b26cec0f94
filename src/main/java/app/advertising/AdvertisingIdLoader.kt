/*
 * Fetches the device advertising ID through Play services and returns null instead of throwing
 * when the lookup fails with an I/O or Play services error.
 */
package app.advertising

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import java.io.IOException

class AdvertisingIdLoader(private val context: Context) {

    suspend fun load(): String? {
        // Only these three exception types are swallowed, and any other exception still reaches
        // the caller.
        return try {
            val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
            info.id
        } catch (e: IOException) {
            null
        } catch (e: GooglePlayServicesNotAvailableException) {
            null
        } catch (e: GooglePlayServicesRepairableException) {
            null
        }
    }
}
