package app.links

import app.startup3.ProviderLambda

/**
 * The app's store page, which the settings share text ends with. ProviderLambda's fallback case
 * builds it from the package name; it is worked out once, on first use.
 */
object SupportUrl {
    val currentUrl: String by lazy { ProviderLambda(20).invoke() as String }
}
