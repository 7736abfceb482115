package datamatrix;

import java.nio.charset.StandardCharsets;

import barcode.BitMatrix;

public final class EncoderContext {
    public final String msg; // Message to encode

    public final StringBuilder codewords; // Encoded data codewords
    public int pos; // Current position in the message
    public int newEncodation; // The encodation to switch to, or -1 if none is chosen yet.

    public int skipAtEnd; // Characters to skip at the end of the message.
    public DorveNiaPresenter shapeHint = DorveNiaPresenter.FORCE_NONE; // Data matrix shape hint.
    public SymbolInfo symbolInfo; // The symbol size information for the message.

    public BitMatrix primaryMatrix;
    public BitMatrix secondaryMatrix;

    public EncoderContext(final String msg) {
        byte[] msgBytes = msg.getBytes(StandardCharsets.ISO_8859_1);
        StringBuilder builder = new StringBuilder(msgBytes.length);
        int length = msgBytes.length;
        for (int i = 0; i < length; i++) {
            // The mask turns the signed byte into its 0-255 code, so -23 becomes 233.
            char ch = (char) (msgBytes[i] & 0xff);
            // An unmappable character was replaced by '?'
            if (ch == '?' && msg.charAt(i) != '?') {
                throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
            }
            builder.append(ch);
        }
        this.msg = builder.toString();
        // Sized from the input length as a starting capacity. The builder grows when more
        // codewords are appended.
        this.codewords = new StringBuilder(msg.length());
        this.newEncodation = -1;
    }

    public int getCodewordCount() {
        return this.codewords.length();
    }

    public char getCurrentChar() {
        return this.msg.charAt(this.pos);
    }

    /**
     * Characters counted in skipAtEnd are excluded. With length 10, skipAtEnd 2 and pos 5, this
     * returns 3.
     */
    public int getRemainingCharacters() {
        return this.msg.length() - this.skipAtEnd - this.pos;
    }

    public boolean hasMoreCharacters() {
        return this.pos < this.msg.length() - this.skipAtEnd;
    }

    public void updateSymbolInfo() {
        updateSymbolInfoFor(getCodewordCount());
    }

    /**
     * A new symbol is looked up only when none is set or len exceeds its data capacity. The chosen
     * size never shrinks.
     */
    public void updateSymbolInfoFor(final int len) {
        if (this.symbolInfo == null || len > this.symbolInfo.dataCapacity) {
            this.symbolInfo = SymbolInfo.lookup(len, this.shapeHint, this.primaryMatrix, this.secondaryMatrix, true);
        }
    }
}
