/*
 * Stateless AdViewRef singleton that is shared through INSTANCE.
 */
package ads.banner;

import ads.core.AdViewRef;

public final class EmptyDisposable implements AdViewRef {
    public static final EmptyDisposable INSTANCE = new EmptyDisposable();
}
