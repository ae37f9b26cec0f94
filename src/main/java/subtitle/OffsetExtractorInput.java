/*
 * Two shared fields serve three roles, chosen by the constructor and by the caller. Wrapping an
 * ExtractorInput, it reports length, position and peek position shifted back by offsetUs, and
 * forwards every read, peek and skip unchanged. Wrapping an ExtractorOutput, it forwards track and
 * endTracks and wraps each SeekMap in a RewardType built from itself. Holding an ImmutableList of
 * cues, it acts as a single-event Subtitle whose event time is offsetUs. Built with no arguments,
 * it gathers exceptions and rethrows them after a 100 ms window. Every method casts input to its
 * own role's type, so calling a method from another role throws ClassCastException.
 */
package subtitle;

import collect.ValueList;
import com.google.common.collect.ImmutableList;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;

import seek.RewardType;

import com.google.android.exoplayer2.util.Assertions;

import android.os.SystemClock;

import java.io.IOException;
import java.util.List;

public final class OffsetExtractorInput implements Subtitle, ExtractorInput, ExtractorOutput
{
    // Depending on the constructor, these hold an offset and the wrapped input, output or cue list,
    // or a deadline and a pending exception.
    public long offsetUs;
    public Object input;
    
    public OffsetExtractorInput() {
    }
    
    /**
     * Used for the output and cue-list roles, and nothing is checked here.
     */
    public OffsetExtractorInput(final long offsetUs, final Object input) {
        this.offsetUs = offsetUs;
        this.input = input;
    }
    
    /**
     * The wrapped input must already be at or past offsetUs, so that getPosition starts at zero or
     * above. Otherwise checkArgument throws IllegalArgumentException.
     */
    public OffsetExtractorInput(final ExtractorInput input, final long offsetUs) {
        this.input = input;
        Assertions.checkArgument(input.getPosition() >= offsetUs);
        this.offsetUs = offsetUs;
    }
    
    // Remembers the first exception and throws it, with later ones suppressed, once 100 ms have passed.
    public final void rethrowIfDeadlinePassed(final Exception ex) {
        // Example: a first call at time 1000 stores ex and sets the deadline to 1100. A call at
        // 1050 returns silently. A call at 1120 with ex2 adds ex2 as suppressed to the first
        // exception, clears the slot and throws the first one.
        try {
            final long elapsedRealtime = SystemClock.elapsedRealtime();
            if ((Exception) this.input == null) {
                this.input = ex;
                this.offsetUs = 100L + elapsedRealtime;
            }
            if (elapsedRealtime >= this.offsetUs) {
                final Throwable pending = (Exception) this.input;
                // Skipping addSuppressed for the same object matters because Throwable rejects
                // suppressing itself with IllegalArgumentException.
                if (pending != ex) {
                    pending.addSuppressed(ex);
                }
                final Exception thrown = (Exception) this.input;
                // Clearing the slot before throwing lets the next call start a fresh window with a
                // new deadline.
                this.input = null;
                throw thrown;
            }
        }
        catch (Throwable t) {
            // This catch also receives the intended throw. rethrowUnchecked passes it on unchanged
            // without declaring the checked type.
            throw rethrowUnchecked(t);
        }
    }
    
    @Override
    public final void seekMap(final SeekMap seekMap) {
        ((ExtractorOutput)this.input).seekMap(new RewardType(this, seekMap));
    }
    
    @Override
    public final void advancePeekPosition(final int n) {
        ((ExtractorInput)this.input).advancePeekPosition(n);
    }
    
    @Override
    public final void endTracks() {
        ((ExtractorOutput)this.input).endTracks();
    }
    
    @Override
    public final List getCues(final long n) {
        // Cues show from offsetUs onward. With offsetUs 5000, getCues(4999) returns the empty list
        // and getCues(5000) returns the stored cues.
        if (n >= this.offsetUs) {
            return (ImmutableList)this.input;
        }
        return ValueList.EMPTY;
    }
    
    @Override
    public final long getEventTime(final int n) {
        // Only index 0 exists, matching an event count of 1.
        Assertions.checkArgument(n == 0);
        return this.offsetUs;
    }

    @Override
    public final int getEventTimeCount() {
        return 1;
    }
    
    @Override
    public final long getLength() {
        // Lengths and positions are relative to offsetUs. A wrapped position of 1500 with an
        // offset of 1000 reads as 500.
        return ((ExtractorInput)this.input).getLength() - this.offsetUs;
    }
    
    @Override
    public final int getNextEventTimeIndex(final long n) {
        // Returns 0 while the single event lies after n, and -1 once n has reached it.
        return (this.offsetUs > n) ? 0 : -1;
    }
    
    @Override
    public final long getPeekPosition() {
        return ((ExtractorInput)this.input).getPeekPosition() - this.offsetUs;
    }
    
    @Override
    public final long getPosition() {
        return ((ExtractorInput)this.input).getPosition() - this.offsetUs;
    }
    
    @Override
    public final int peek(final byte[] array, final int n, final int n2) {
        // Reads, peeks and skips pass straight through, and only the reported positions are
        // shifted.
        return ((ExtractorInput)this.input).peek(array, n, n2);
    }
    
    @Override
    public final boolean peekFully(final byte[] array, final int n, final int n2, final boolean b) {
        return ((ExtractorInput)this.input).peekFully(array, n, n2, b);
    }
    
    @Override
    public final int read(final byte[] array, final int n, final int n2) throws IOException {
        return ((ExtractorInput)this.input).read(array, n, n2);
    }
    
    @Override
    public final boolean readFully(final byte[] array, final int n, final int n2, final boolean b) {
        return ((ExtractorInput)this.input).readFully(array, n, n2, b);
    }
    
    @Override
    public final void resetPeekPosition() {
        ((ExtractorInput)this.input).resetPeekPosition();
    }
    
    @Override
    public final int skip(final int n) {
        return ((ExtractorInput)this.input).skip(n);
    }
    
    @Override
    public final void skipFully(final int n) {
        ((ExtractorInput)this.input).skipFully(n);
    }
    
    @Override
    public final TrackOutput track(final int n, final int n2) {
        return ((ExtractorOutput)this.input).track(n, n2);
    }
    
    @Override
    public final void peekFully(final byte[] array, final int n, final int n2) {
        ((ExtractorInput)this.input).peekFully(array, n, n2);
    }
    
    @Override
    public final void readFully(final byte[] array, final int n, final int n2) {
        ((ExtractorInput)this.input).readFully(array, n, n2);
    }
    
    @SuppressWarnings("all")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable t) throws T {
        // The cast to T is erased at runtime, so t is thrown as it is while the compiler treats it
        // as unchecked. The return type lets callers write throw.
        throw (T)t;
    }
}
