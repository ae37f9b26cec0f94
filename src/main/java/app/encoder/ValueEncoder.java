/*
 * Lets a caller write exactly one boolean or string through the ValueEncoderContext interface,
 * sending it to AdWrapper with the descriptor and flag stored in buffer and writeFlag. The caller
 * must set those two fields before writing, because each write reads them at call time.
 */
package app.encoder;

import encoding.EncodingException;
import encoding.FieldDescriptor;
import encoding.ValueEncoderContext;

import java.io.IOException;

public final class ValueEncoder implements ValueEncoderContext {

    public final AdWrapper delegate;
    public FieldDescriptor buffer;
    /**
     * Becomes true on the first write and is never reset here, so each instance accepts only one
     * value.
     */
    public boolean valueWritten = false;
    public boolean writeFlag = false;

    public ValueEncoder(AdWrapper delegate) {
        this.delegate = delegate;
    }

    @Override
    public final ValueEncoderContext writeBoolean(boolean z) throws IOException {
        if (this.valueWritten) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.valueWritten = true;

        FieldDescriptor encoder = this.buffer;
        boolean writeFlag = this.writeFlag;
        // A boolean goes out as an int: true as 1, false as 0.
        this.delegate.encodeInt(encoder, z ? 1 : 0, writeFlag);
        return this;
    }

    @Override
    public final ValueEncoderContext writeString(String str) throws IOException {
        if (this.valueWritten) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.valueWritten = true;

        FieldDescriptor encoder = this.buffer;
        boolean writeFlag = this.writeFlag;
        this.delegate.encodeString(encoder, str, writeFlag);
        return this;
    }
}
