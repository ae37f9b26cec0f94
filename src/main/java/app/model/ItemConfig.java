/*
 * Holder for a header pair, an item list, a layout range and a title. All four fields are final
 * and set only by the constructor.
 */
package app.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemConfig {
    public static final int DEFAULT_FLAGS = 0;
    public final LongPairHolder header;
    public final List items;
    public final LongPairWrapper layout;
    public final String title;
    public ItemConfig(LongPairHolder header, List items, LongPairWrapper layout, String title) {
        this.header = header;
        // The list is stored by reference, not copied.
        this.items = items;
        this.layout = layout;
        this.title = title;
    }
    static {
        Collections.unmodifiableList(
                new ArrayList());
    }
}
