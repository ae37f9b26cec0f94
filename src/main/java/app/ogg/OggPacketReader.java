/*
 * Reassembles Ogg packets, which may span pages, from an ExtractorInput into packetBuffer using
 * each page's lacing values. segmentStart is the next unread segment, or -1 when a new page header
 * is needed. After readPacket returns true, packetBuffer holds one packet from 0 to limit until
 * the next call clears it.
 */
package app.ogg;

import app.dispatch.ParserException;

import app.extractor.ExtractorInput;

import app.telephony.AdLogger;
import app.telephony.ByteBuffer2;

import java.io.EOFException;

public final class OggPacketReader {
    public int  lacingCount;
    public boolean packetComplete;
    public final OggPageHeader pageHeader = new OggPageHeader();
    /**
     * 65025 is 255 segments of 255 bytes, one full page body. The buffer grows for packets that
     * span pages.
     */
    public final ByteBuffer2 packetBuffer = new ByteBuffer2(new byte[65025], 0);
    public int segmentStart = -1;

    // Sums lacing values from the given segment until one below 255 ends the packet.
    public final int sumLacingValues(int i) {
        int i2 = 0;
        this.lacingCount = 0;
        int i4;
        do {
            int i3 = this.lacingCount;
            if (i + i3 >= this.pageHeader.segmentCount) {
                break;
            }
            int[] r0 = this.pageHeader.lacingValues;
            this.lacingCount = i3 + 1;
            i4 = r0[i + i3];
            i2 += i4;
        } while (i4 == 255);
        return i2;
    }

    public final boolean readPacket(ExtractorInput extractorInput) throws ParserException, EOFException {
        AdLogger.checkArgument(extractorInput != null);
        // Clearing is deferred to the next call so the previous packet stays readable in
        // packetBuffer until then.
        if (this.packetComplete) {
            this.packetComplete = false;
            this.packetBuffer.reset(0);
        }
        while (!this.packetComplete) {
            if (this.segmentStart < 0) {
                if (!this.pageHeader.populate(extractorInput, -1L)) {
                    return false;
                }
                OggPageHeader oggPageHeader = this.pageHeader;
                if (oggPageHeader.populate(extractorInput, true)) {
                    // The bytes to skip start with the header size. For a skipped continuation,
                    // lacing values 255 and 40 would add 295 bytes and set segmentStart to 2.
                    int i = oggPageHeader.headerSize + 0;
                    int i2 = 0;
                    // A continued packet with nothing buffered yet is skipped.
                    if ((oggPageHeader.flags & 1) == 1 && this.packetBuffer.limit == 0) {
                        i += sumLacingValues(0);
                        i2 = this.lacingCount;
                    }
                    try {
                        extractorInput.skipFully(i);
                        this.segmentStart = i2;
                    } catch (EOFException e) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            int sumLacingValues = sumLacingValues(this.segmentStart);
            int i5 = this.segmentStart + this.lacingCount;
            // A lone zero lacing value yields 0 bytes, so nothing is read, packetComplete stays
            // false and the loop moves on.
            if (sumLacingValues > 0) {
                ByteBuffer2 byteBuffer2 = this.packetBuffer;
                byteBuffer2.ensureCapacity(byteBuffer2.limit + sumLacingValues);
                ByteBuffer2 byteBuffer22 = this.packetBuffer;
                try {
                    extractorInput.readFully(byteBuffer22.data, byteBuffer22.limit, sumLacingValues);
                    ByteBuffer2 byteBuffer23 = this.packetBuffer;
                    byteBuffer23.limit = byteBuffer23.limit + sumLacingValues;
                    // A final lacing value of 255 means the packet runs onto the next page, so the
                    // loop reads that page and appends it.
                    this.packetComplete = this.pageHeader.lacingValues[i5 + -1] != 255;
                } catch (EOFException e2) {
                    return false;
                }
            }
            // Reaching the page's segment count sets -1 so the next iteration reads a new page
            // header.
            if (i5 == this.pageHeader.segmentCount) {
                i5 = -1;
            }
            this.segmentStart = i5;
        }
        return true;
    }
}
