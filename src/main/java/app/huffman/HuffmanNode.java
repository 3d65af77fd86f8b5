/*
 * The two constructors make the two node kinds, and a null children array is what marks a leaf.
 */
package app.huffman;

/**
 * A node of the HPACK Huffman decoding tree. An internal node has 256 children, indexed by the next
 * 8 bits of input; a leaf has none and gives a symbol whose code uses terminalBits bits of the
 * last byte looked up.
 */
public final class HuffmanNode {
    public final HuffmanNode[] children;
    public final int symbol;
    public final int terminalBits;

    /** An internal node. */
    public HuffmanNode() {
        this.children = new HuffmanNode[256];
        this.symbol = 0;
        this.terminalBits = 0;
    }

    /** A leaf for a code of bitCount bits. */
    public HuffmanNode(int symbol, int bitCount) {
        this.children = null;
        this.symbol = symbol;
        // bitCount & 7 is bitCount mod 8; a multiple of 8 uses the whole last byte, so 0 becomes
        // 8. Example: 13 bits gives 5, and 16 gives 8.
        int bits = bitCount & 7;
        this.terminalBits = bits == 0 ? 8 : bits;
    }
}
