/*
 * Immutable record of one in-app product's current and original price, discount and offer token.
 */
package app.billing2

data class BillingIAPs(
        val productId: String,
        val formattedPrice: String,
        val priceAmountMicros: Long,
        val originPrice: Long,
        val originFormattedPrice: String?,
        val discount: Float,
        val offerToken: String
)
