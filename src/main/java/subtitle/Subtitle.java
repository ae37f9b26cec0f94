/*
 * Contract for timed cues: cue lookup by time, plus indexed event times.
 */
package subtitle;

import java.util.List;

public interface Subtitle
{
    List getCues(final long p0);
    
    long getEventTime(final int p0);
    
    int getEventTimeCount();
    
    int getNextEventTimeIndex(final long p0);
}
