package app.billing2

/** What BillingProvider.launchBilling buys: a consumable pack (Goods) or a subscription (Subs). */
enum class BillingProductType { Goods, Subs }
