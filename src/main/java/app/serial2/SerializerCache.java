/*
 * Wraps a single raw-typed ConcurrentHashMap that threads may update concurrently.
 */
package app.serial2;

import java.util.concurrent.ConcurrentHashMap;

public final class SerializerCache {

    public final ConcurrentHashMap cache = new ConcurrentHashMap<>();
}
