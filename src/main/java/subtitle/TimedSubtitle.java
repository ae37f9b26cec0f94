/*
 * AdWrapper subclass adding a mutable timeUs field, and its int goes to the superclass.
 */
package subtitle;

import media.AdWrapper;

public class TimedSubtitle extends AdWrapper
{
    public long timeUs;
    
    public TimedSubtitle(final int n) {
        super(n);
    }
}
