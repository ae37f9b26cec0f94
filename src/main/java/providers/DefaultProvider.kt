package providers

/** The value ProviderLambda(10) provides; no caller reads a member of it. */
object DefaultProvider
