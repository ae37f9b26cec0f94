/*
 * Callback that is handed a ValueProvider through handleProvider.
 */
package app.provider;

public interface ValueProviderConsumer {
    void handleProvider(ValueProvider valueProvider);
}
