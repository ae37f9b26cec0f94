/*
 * Static holder for a shared key set and an enabled flag, starting empty and false.
 */
package app.events.filter;

import java.util.HashSet;

public final class SensitiveKeys {
    public static final SensitiveKeys INSTANCE = new SensitiveKeys();
    public static boolean enabled;
    public static HashSet keys = new HashSet();
}
