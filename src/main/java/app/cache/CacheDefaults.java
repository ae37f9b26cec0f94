package app.cache;

import app.analytics2.DebugMenuAction;
import lazy.DispatcherFactory;
import lazy.LazyValue2;

public abstract class CacheDefaults {

	/**
	 * Single static instance shared by every user of CacheDefaults, created when the class
	 * initializes.
	 */
	public static final LazyValue2 dispatcher = DispatcherFactory.create(new DebugMenuAction(2));
	
}
