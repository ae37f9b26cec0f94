/*
 * Immutable holder that passes five List references together. The lists are stored as given, so
 * anyone holding them can still change their contents.
 */
package app.imageload;

import java.util.List;

public final class ListBundle {

    public final List first;
    public final List second;
    public final List third;
    public final List fourth;
    public final List fifth;

    public ListBundle(List first, List second, List third, List fourth, List fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
