/*
 * Writes one sample's block data to a TrackOutput and tracks where the reader stands in a sequence
 * of samples grouped into runs. The constructor reports the sample count from source.table and
 * resets the counters. advanceRun moves position and the run counters held alongside cursor,
 * currentBlock resolves the block for the current run, and writeSampleBlock emits a one-byte
 * length header, the block bytes and an optional extra header built from cursor.buffer or from the
 * passed timestamps.
 */
package media.sample;

import media.extractor.TrackOutput;

import app.telephony.ByteBuffer2;
import com.google.android.exoplayer2.util.Util;

public final class BlockReader {
    public final ClearDragRecord cursor = new ClearDragRecord();
    /**
     * Index into cursor.runKeyFlags; advanced once per advanceRun call.
     */
    public int position;
    public boolean inRun;
    public int runIndex;
    public int runLength;
    public final TrackOutput output;
    public SampleSource source;
    public SampleDefaults stream;
    public final ByteBuffer2 sampleBuffer = new ByteBuffer2();
    public final ByteBuffer2 headerBuffer = new ByteBuffer2(1);
    public final ByteBuffer2 dataBuffer = new ByteBuffer2();
    public int pending;

    public BlockReader(TrackOutput output, SampleSource source, SampleDefaults stream) {
        this.output = output;
        this.source = source;
        this.stream = stream;
        output.setSampleCount(source.table.count);
        reset();
    }

    public final void reset() {
        ClearDragRecord clearDragRecord = this.cursor;
        clearDragRecord.runCount = 0;
        clearDragRecord.startTime = 0L;
        clearDragRecord.hasStartTime = false;
        clearDragRecord.hasEncryptionData = false;
        clearDragRecord.needsFill = false;
        clearDragRecord.entryOverride = null;
        this.position = 0;
        this.runIndex = 0;
        this.runLength = 0;
        this.pending = 0;
        this.inRun = false;
    }

    /**
     * Position always advances; inside a run, runLength counts up to cursor.runLengths[runIndex],
     * e.g. with a length of 3 successive calls return true, true, then false and move to the next
     * run.
     */
    public final boolean advanceRun() {
        this.position++;
        if (!this.inRun) {
            return false;
        }
        if (++this.runLength == this.cursor.runLengths[this.runIndex]) {
            this.runIndex++;
            this.runLength = 0;
            return false;
        }
        return true;
    }

    /**
     * Returns null outside a run; otherwise prefers cursor.entryOverride over the table entry at
     * the defaults' index and returns it only when valid.
     */
    public final AdWrapper currentBlock() {
        if (this.inRun) {
            ClearDragRecord clearDragRecord = this.cursor;
            SampleDefaults defaults = clearDragRecord.wrapper;
            int sdkInt = Util.SDK_INT;
            int i = defaults.index;
            AdWrapper runEntry = clearDragRecord.entryOverride;
            if (runEntry == null) {
                runEntry = this.source.table.entries[i];
            }
            return runEntry != null && runEntry.valid ? runEntry : null;
        }
        return null;
    }

    /**
     * Returns the total bytes written to output, or 0 when there is no current block.
     */
    public final int writeSampleBlock(int referencePts, int decodedTimestamp) {
        ByteBuffer2 assembled;
        AdWrapper block = this.currentBlock();
        if (block == null) {
            return 0;
        }
        int blockLength = block.size;
        ClearDragRecord clearDragRecord = this.cursor;
        // A nonzero size means the bytes are already in cursor.buffer; size 0 falls back to
        // block.bytes, wrapped in dataBuffer, and takes the length from the array.
        if (blockLength != 0) {
            assembled = clearDragRecord.buffer;
        } else {
            byte[] blockBytes = block.bytes;
            int sdkInt = Util.SDK_INT;
            int length = blockBytes.length;
            ByteBuffer2 wrapped = this.dataBuffer;
            wrapped.wrap(blockBytes, length);
            assembled = wrapped;
            blockLength = blockBytes.length;
        }

        // Extra header data is needed when run flags exist and mark this position, or when a
        // nonzero timestamp must be written.
        boolean isRunHead = clearDragRecord.hasEncryptionData && clearDragRecord.runKeyFlags[this.position];
        boolean hasExtra = isRunHead || decodedTimestamp != 0;

        // Leading byte: block length, high bit set when extra header data follows.
        this.headerBuffer.data[0] = (byte) ((hasExtra ? 128 : 0) | blockLength);
        this.headerBuffer.setPosition(0);
        this.output.writeData(1, this.headerBuffer);
        this.output.writeData(blockLength, assembled);
        // Without extra data only the header byte and block are written, e.g. a 16-byte block
        // returns 17.
        if (!hasExtra) {
            return blockLength + 1;
        }

        ByteBuffer2 multiHeaderBuffer = this.sampleBuffer;
        byte[] data;
        if (!isRunHead) {
            // Fixed 8-byte form: three constant bytes, the low byte of decodedTimestamp, then
            // referencePts big-endian, giving blockLength + 9.
            multiHeaderBuffer.reserve(8);
            data = multiHeaderBuffer.data;
            data[0] = (byte) 0;
            data[1] = (byte) 1;
            data[2] = (byte) 0;
            data[3] = (byte) (decodedTimestamp & 255);
            data[4] = (byte) (referencePts >> 24 & 255);
            data[5] = (byte) (referencePts >> 16 & 255);
            data[6] = (byte) (referencePts >> 8 & 255);
            data[7] = (byte) (referencePts & 255);
            this.output.writeData(8, multiHeaderBuffer);
            return blockLength + 1 + 8;
        }

        ByteBuffer2 runSamples = clearDragRecord.buffer;
        // readCount consumes the 2-byte count, so skipping back 2 bytes lets the count be copied
        // with its entries; e.g. 3 entries give 2 + 18 = 20 bytes.
        int entryCount = runSamples.readCount();
        runSamples.skip(-2);
        int totalLen = 2 + 6 * entryCount;
        // A copy into sampleBuffer is only made when the first value must change; otherwise
        // cursor.buffer is written as is.
        if (decodedTimestamp != 0) {
            multiHeaderBuffer.reserve(totalLen);
            data = multiHeaderBuffer.data;
            runSamples.readBytes(data, 0, totalLen);
            // Add the extra count to the first entry's 16-bit value.
            int q = (data[2] & 255) << 8 | data[3] & 255;
            // E.g. a stored value of 5 with decodedTimestamp 3 becomes 8, split back into high and
            // low bytes.
            q += decodedTimestamp;
            data[2] = (byte) (q >> 8 & 255);
            data[3] = (byte) (q & 255);
        } else {
            multiHeaderBuffer = runSamples;
        }

        this.output.writeData(totalLen, multiHeaderBuffer);
        return blockLength + 1 + totalLen;
    }
}
