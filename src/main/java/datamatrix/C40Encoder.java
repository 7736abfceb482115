/*
 * Packs message characters into a buffer of small values, one per character. Every time the buffer
 * reaches a multiple of three values, it writes a triplet. It stops early when the analytics
 * helper does not count three encodable characters ahead. It then finishes in handleEOD, which
 * moves pos back over buffered characters and sets newEncodation to 0 if it is still unset.
 */
package datamatrix;

import encoder.BaseEncoder;

import analytics.AnalyticsTracker;

public final class C40Encoder extends BaseEncoder {

    public C40Encoder() {
        super(4);
    }

    @Override
    public void encode(final EncoderContext context) {
        final StringBuilder buffer = new StringBuilder();
        while (context.hasMoreCharacters()) {
            final char c = context.getCurrentChar();
            // Moves past the character before encoding it, so the lookahead below starts at the
            // next unread character.
            context.pos++;

            encodeChar(c, buffer);
            if (buffer.length() % 3 == 0) {
                writeNextTriplet(context, buffer);
                // If the next three characters are not all counted as encodable, it picks
                // encodation 0 and leaves the loop.
                if (AnalyticsTracker.countEncodableChars(context.msg, context.pos, 3) != 3) {
                    context.newEncodation = 0;
                    break;
                }
            }
        }

        handleEOD(context, buffer);
    }

    @Override
    public int encodeChar(final char _c, final StringBuilder buffer) {
        char c = _c;

        switch (c) {
            case ' ':
                buffer.append((char) 3);
                break;
            case '>':
                buffer.append((char) 2);
                break;
            case '*':
                buffer.append((char) 1);
                break;
            case '\r':
                buffer.append((char) 0);
                break;
            default:
                if (c >= '0' && c <= '9') {
                    // Digits map to 4 through 13, e.g. '5' (53) gives 53 - 48 + 4 = 9; letters map
                    // from 14, so 'A' gives 14.
                    buffer.append((char) (c - 48 + 4));
                } else if (c >= 'A' && c <= 'Z') {
                    buffer.append((char) (c - 65 + 14));
                } else {
                    // Unsupported characters add nothing to the buffer and are only reported.
                    AnalyticsTracker.reportInvalidChar(c);
                }
        }

        // Returns 1 for every character, whether or not a value was appended.
        return 1;
    }

    @Override
    public void handleEOD(final EncoderContext context, final StringBuilder buffer) {
        context.updateSymbolInfo();
        final int available = context.symbolInfo.dataCapacity - context.getCodewordCount();
        final int count = buffer.length();
        // Steps pos back over the buffered values, e.g. 2 pending values move pos back 2.
        context.pos -= count;

        if (context.getRemainingCharacters() > 1 || available > 1 || context.getRemainingCharacters() != available) {
            context.codewords.append('\u00fe');
        }

        // Replaces the unset marker -1 with 0 but keeps an encodation already chosen.
        if (context.newEncodation < 0) context.newEncodation = 0;
    }

    @Override
    public int getEncodingMode() {
        return 3;
    }
}
