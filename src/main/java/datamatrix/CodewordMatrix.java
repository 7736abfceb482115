/*
 * Places each 8-bit codeword as a block of 8 cells in a width × height bit grid, reading bits from
 * the most significant bit down. Coordinates that go negative wrap to the opposite edge with an
 * offset. Cells start at -1, which means unset, and become 0 or 1.
 */
package datamatrix;

import java.util.Arrays;

public class CodewordMatrix {
    public final CharSequence codewords;
    public final int width;
    public final int height;
    public final byte[] bits;

    public CodewordMatrix(final CharSequence codewords, final int width, final int height) {
        this.codewords = codewords;
        this.width = width;
        this.height = height;

        bits = new byte[width * height];
        // isSet relies on -1 marking cells that nothing has written yet.
        Arrays.fill(bits, (byte) -1);
    }

    /**
     * Bits 1 and 2 go two rows up and two columns left of (row, col), and bit 8 lands on (row,
     * col) itself.
     */
    public final void placeCodeword(final int row, final int col, final int p) {
        int r = row - 2;
        int c = col - 2;

        placeBit(r, c, p, 1);
        placeBit(r, c + 1, p, 2);
        placeBit(r + 1, c, p, 3);
        placeBit(r + 1, c + 1, p, 4);
        placeBit(r + 1, col, p, 5);
        placeBit(row, c, p, 6);
        placeBit(row, c + 1, p, 7);
        placeBit(row, col, p, 8);
    }

    public final void placeBit(int r, int c, final int p, final int b) {
        if (r < 0) {
            r += height;
            // Wrapping a row adds a column shift; for height 10, 4 - (14 % 8) = -2.
            c += 4 - (height + 4) % 8;
        }
        if (c < 0) {
            c += width;
            r += 4 - (width + 4) % 8;
        }
        // Bit b selects mask 1 << (8 - b), so b = 1 reads 0x80 and b = 8 reads 0x01.
        boolean bit = (codewords.charAt(p) & (1 << (8 - b))) != 0;
        // After wrapping, r and c must lie inside the grid. The index is row-major, y * width + x.
        setBit(c, r, bit);
    }

    public final boolean isSet(final int x, final int y) {
        return bits[(y * width) + x] >= 0;
    }

    public final void setBit(final int x, final int y, final boolean bit) {
        bits[(y * width) + x] = (byte) (bit ? 1 : 0);
    }
}
