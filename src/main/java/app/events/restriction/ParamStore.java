/*
 * Mutable holder for a raw HashMap of values and a string key, both public and unset at creation.
 */
package app.events.restriction;

import java.util.HashMap;

public final class ParamStore {
    public HashMap values;
    public String key;
}
