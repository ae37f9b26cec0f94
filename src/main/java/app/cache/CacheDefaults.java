/*
 * A shared value built lazily, on first access, from DebugMenuAction(2).
 */
package app.cache;

import app.analytics2.DebugMenuAction;
import kotlin.LazyKt;
import kotlin.Lazy;

public abstract class CacheDefaults {

	public static final Lazy dispatcher = LazyKt.lazy(new DebugMenuAction(2));
	
}
