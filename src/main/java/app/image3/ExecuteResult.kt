package app.image3

import app.image.BillingClientCache
import app.image.io.DataSource

/**
 * diskCacheKey may be null; the other fields are always set.
 */
data class ExecuteResult(
    val image: BillingClientCache,
    val isSampled: Boolean,
    val dataSource: DataSource,
    val diskCacheKey: String?
)
