package norveTix;

import com.moloco.sdk.internal.publisher.nativead.parser.i1lLLiILI;

public final class TextEncodingMode extends i1lLLiILI {
    public final int modeId;

    public TextEncodingMode(int id) {
        super(9);
        this.modeId = id;
    }

    @Override
    public void II1IlLi1iL(EncoderContext context) {
        switch (this.modeId) {
            case 1:
                StringBuilder temp = new StringBuilder();
                while (context.hasMoreCharacters()) {
                    char c = context.readChar();
                    context.position++;
                    iL1IlIiI(c, temp);
                    if (temp.length() % 3 == 0) {
                        i1lLLiILI.IlLliiiI(context, temp);
                        if (com.google.android.play.core.appupdate.IIILLlIi1IilI_2.I1Ill11L(context.message,
                                context.position, 3) != 3) {
                            context.mode = 0;
                            break;
                        }
                    }
                }
                illliIIl(context, temp);
                return;
            default:
                super.II1IlLi1iL(context);
                return;
        }
    }

    @Override
    public final int MelneTro1l1ll() {
        switch (this.modeId) {
            case 0:
                return 2;
            default:
                return 3;
        }
    }

    @Override
    public final int iL1IlIiI(char c, StringBuilder temp) {
        int count;

        switch (this.modeId) {
            case 0:
                count = 1;
                if (c == ' ') {
                    temp.append('\u0003');
                } else if (c >= '0' && c <= '9') {
                    temp.append((char) (c - 44));
                } else if (c >= 'a' && c <= 'z') {
                    temp.append((char) (c - 83));
                } else {
                    if (c < ' ') {
                        temp.append('\u0000');
                        temp.append(c);
                    } else if (c >= '!' && c <= '/') {
                        temp.append('\u0001');
                        temp.append((char) (c - 33));
                    } else if (c >= ':' && c <= '@') {
                        temp.append('\u0001');
                        temp.append((char) (c - 43));
                    } else if (c >= '[' && c <= '_') {
                        temp.append('\u0001');
                        temp.append((char) (c - 69));
                    } else if (c == '`') {
                        temp.append('\u0002');
                        temp.append((char) (c - 96));
                    } else if (c >= 'A' && c <= 'Z') {
                        temp.append('\u0002');
                        temp.append((char) (c - 64));
                    } else if (c >= '{' && c <= '\u007f') {
                        temp.append('\u0002');
                        temp.append((char) (c - 96));
                    } else {
                        // Characters above 127 are shifted down and encoded after a prefix
                        temp.append("\u0001\u001e");
                        int count1 = iL1IlIiI((char) (c - 128), temp);
                        return 2 + count1;
                    }
                    count = 2;
                }
                return count;
            default:
                if (c == '\r') {
                    temp.append('\u0000');
                } else if (c == ' ') {
                    temp.append('\u0003');
                } else if (c == '*') {
                    temp.append('\u0001');
                } else if (c == '>') {
                    temp.append('\u0002');
                } else if (c >= '0' && c <= '9') {
                    temp.append((char) (c - 44));
                } else {
                    if (c < 'A' || c > 'Z') {
                        com.google.android.play.core.appupdate.IIILLlIi1IilI_2.II1LlIll1lL(c);
                        throw null;
                    }
                    temp.append((char) (c - 51));
                }
                return 1;
        }
    }

    @Override
    public void illliIIl(EncoderContext context, StringBuilder temp) {
        switch (this.modeId) {
            case 1:
                StringBuilder buffer = context.codewords;
                context.updateSymbolInfo(buffer.length());
                int remaining = context.symbolInfo.dataCapacity - buffer.length();
                int extra = temp.length();
                context.position -= extra;
                if (context.message.length() - context.paddingCount - context.position > 1 || remaining > 1
                        || context.message.length() - context.paddingCount - context.position != remaining) {
                    context.appendChar('\u00fe');
                }
                if (context.mode < 0) {
                    context.mode = 0;
                    return;
                }
                return;
            default:
                super.illliIIl(context, temp);
                return;
        }
    }
}
