/*
 * SymbolInfo subtype with fixed answers: 10 data regions whatever the size, and an error codeword
 * count that depends only on length.
 */
package norveTix;

public final class SymbolInfoVariant extends SymbolInfo {
    public SymbolInfoVariant(int dataCapacity, int errorCapacity, int maxSize, int boxedSize, int cornerSize, int centerSize, int middleSize, boolean rectangular) {
        super(dataCapacity, errorCapacity, maxSize, boxedSize, cornerSize, centerSize, middleSize, rectangular);
    }

    @Override
    public final int getDataRegions() {
        return 10;
    }

    @Override
    public final int getErrorCodewords(int length) {
        // getErrorCodewords(8) gives 156, and getErrorCodewords(9) gives 155.
        return length <= 8 ? 156 : 155;
    }
}
