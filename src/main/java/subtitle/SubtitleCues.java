/*
 * Bundleable wrapper holding an immutable copy of a cue list, so later changes to the caller's
 * list do not show. EMPTY wraps the empty list with time 0.
 */
package subtitle;

import collect.ValueList;
import com.google.common.collect.ImmutableList;

import com.google.android.exoplayer2.Bundleable;

import java.util.List;

public final class SubtitleCues implements Bundleable {
    public static final SubtitleCues EMPTY;
    public final ImmutableList cues;
    
    static {
        EMPTY = new SubtitleCues((List)ValueList.EMPTY, 0L);
        Integer.toString(0, 36);
        Integer.toString(1, 36);
    }
    
    public SubtitleCues(final List list, final long n) {
        this.cues = ImmutableList.copyOf((List)list);
    }
}
