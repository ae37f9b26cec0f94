/*
 * Final pair of a name and a list of entries. The list is stored as given, not copied, so changes
 * made through the caller's reference show up in entries.
 */
package app.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NamedList {
    public final String name;
    public final List entries;
    public NamedList(String name, List entries) {
        this.name = name;
        this.entries = entries;
    }
    public static final int EMPTY_FLAGS = 0;
    static {
        Collections.unmodifiableList(
            new ArrayList());
    }
}
