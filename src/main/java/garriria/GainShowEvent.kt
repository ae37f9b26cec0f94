/*
 * Wraps GarriRiaData as an iLIIIIilI1ilI subclass whose toString prints as GainShow(data=...).
 */
package garriria

import com.facebook.appevents.iLIIIIilI1ilI
import garriria.GarriRiaData

data class GainShowEvent(val data:GarriRiaData):iLIIIIilI1ilI() {
    override fun toString(): String = "GainShow(data=$data)"
}
