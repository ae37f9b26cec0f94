/*
 * Holds the state of one encoding pass: the message as ISO-8859-1 chars, a read position, the
 * codewords produced so far, the chosen symbol size and a mode. Encoder steps read through
 * hasMoreCharacters and readChar, advance position themselves, append codewords, and call
 * updateSymbolInfo as the output grows.
 */
package norveTix;

import java.nio.charset.StandardCharsets;

public final class EncoderContext {
    public final StringBuilder codewords;
    public ShapeForce shape;
    public SymbolInfo symbolInfo;
    public final String message;
    public int position;
    public int paddingCount;
    public int mode;

    public EncoderContext(String message) {
        // Characters with no ISO-8859-1 mapping become '?', so a '?' byte where the source had
        // another char means the message cannot be encoded.
        byte[] bytes = message.getBytes(StandardCharsets.ISO_8859_1);
        StringBuilder stringBuilder = new StringBuilder(bytes.length);
        int length = bytes.length;
        for (int i = 0; i < length; i++) {
            char c = (char) (bytes[i] & 255);
            if (c == '?' && message.charAt(i) != '?') {
                throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
            }
            stringBuilder.append(c);
        }
        this.message = stringBuilder.toString();
        this.shape = ShapeForce.FORCE_NONE;
        this.codewords = new StringBuilder(message.length());
        // -1 means no mode has been chosen yet.
        this.mode = -1;
    }

    public final void updateSymbolInfo(int codewordCount) {
        SymbolInfo symbolInfo = this.symbolInfo;
        // Looked up again only when none is set or the count exceeds its data capacity; with
        // capacity 8, for example, 9 codewords trigger a new lookup.
        if (symbolInfo == null || codewordCount > symbolInfo.dataCapacity) {
            this.symbolInfo = SymbolInfo.lookup(codewordCount, this.shape);
        }
    }

    public final void appendChar(char c) {
        this.codewords.append(c);
    }

    public final boolean hasMoreCharacters() {
        // The last paddingCount characters are never read.
        return this.position < this.message.length() - this.paddingCount;
    }

    public final char readChar() {
        return this.message.charAt(this.position);
    }
}
