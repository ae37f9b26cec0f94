/*
 * Wraps a single ByteBuffer as a com.facebook.appevents.iLIIIIilI1ilI subtype, kept in a public
 * final field.
 */
package app.image.io;

import java.nio.ByteBuffer;

public final class ByteBufferData extends com.facebook.appevents.iLIIIIilI1ilI {
    public final ByteBuffer buffer;

    public ByteBufferData(ByteBuffer buffer) {
        this.buffer = buffer;
    }
}
