/*
 * Holds GarriRiaData as the GainShow variant of GarriRiaState, with data-class equality.
 */
package garriria

import garriria.GarriRiaData

data class GainShow (val data:GarriRiaData):GarriRiaState()
