package datamatrix;

public final class SquareSymbolInfo extends SymbolInfo {
    public SquareSymbolInfo() {
        super(false, 1558, 620, 22, 22, 36, -1, 62);
    }

    /**
     * Returns the length of the given data block.
     */
    @Override
    public int getBlockLength(int i) {
        // Blocks 0 through 8 hold 156 codewords each, every later block 155.
        return i <= 8 ? 156 : 155;
    }

    @Override
    public int getBlockCount() {
        return 10;
    }
}
