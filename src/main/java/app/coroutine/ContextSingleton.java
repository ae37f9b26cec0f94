package app.coroutine;

import kotlin.coroutines.II1IlLi1iL_2;

public final class ContextSingleton implements II1IlLi1iL_2 {
    /**
     * One shared instance. The implicit public constructor still lets other code create more.
     */
    public static final ContextSingleton INSTANCE = new ContextSingleton();
}
