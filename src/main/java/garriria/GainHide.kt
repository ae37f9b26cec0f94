/*
 * Holds GarriRiaData as the GainHide variant of GarriRiaState, with data-class equality.
 */
package garriria

import garriria.GarriRiaData

data class GainHide(val data:GarriRiaData):GarriRiaState()
