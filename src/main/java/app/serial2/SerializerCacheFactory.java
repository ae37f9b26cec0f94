/*
 * A Function0 that returns a new, empty SerializerCache on every call.
 */
package app.serial2;

import kotlin.jvm.functions.Function0;

public final class SerializerCacheFactory implements Function0 {

    @Override
    public final Object invoke() {
        return new SerializerCache();
    }
}
