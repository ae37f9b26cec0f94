package app.journey.util;

import lazy.ConfigValue;
import lazy.DispatcherFactory;

import app.journey.LevelIndexLambda;

public abstract class LevelDefaults {
    /**
     * Value from LevelIndexLambda(3), created on first access rather than at class load.
     */
    public static final Object lazyInitial = DispatcherFactory.lazy(ConfigValue.NONE, new LevelIndexLambda(3));
}
