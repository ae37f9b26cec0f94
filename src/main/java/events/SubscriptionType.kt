package events

/** The subscription periods on the subs screen; productId is the base plan id billing launches with. */
enum class SubscriptionType(val productId: String) {
    Weekly("dark-jigsaw-sub-week"),
    Monthly("dark-jigsaw-sub-month"),
    Yearly("dark-jigsaw-sub-year")
}
