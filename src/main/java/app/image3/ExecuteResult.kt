/*
 * Holds a decoded image, its sampling flag, data source and nullable disk-cache key.
 */
package app.image3

import coil3.Image as BillingClientCache
import coil3.decode.DataSource

data class ExecuteResult(
    val image: BillingClientCache,
    val isSampled: Boolean,
    val dataSource: DataSource,
    val diskCacheKey: String?
)
