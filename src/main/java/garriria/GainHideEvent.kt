/*
 * Wraps GarriRiaData as an iLIIIIilI1ilI subclass whose toString prints as GainHide(data=...).
 */
package garriria

import com.facebook.appevents.iLIIIIilI1ilI
import garriria.GarriRiaData

data class GainHideEvent(val data:GarriRiaData):iLIIIIilI1ilI() {
    override fun toString(): String = "GainHide(data=$data)"
}
