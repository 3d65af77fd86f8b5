// Stand-in for an ads-SDK internal (obfuscated as e1_2): a bit reader over a byte array. Called members only.
package com.google.android.gms.internal.ads;

public final class e1_2 {
    private final byte[] data;
    private int bitPosition;

    public e1_2(byte[] data) {
        this.data = data;
    }

    /** Bits left to read. */
    public int a() {
        return data.length * 8 - bitPosition;
    }

    /** Reads n bits, most significant first. */
    public int e(int n) {
        int value = 0;
        for (int i = 0; i < n; i++) {
            value = value << 1 | (n() ? 1 : 0);
        }
        return value;
    }

    /** Skips n bits. */
    public void l(int n) {
        bitPosition += n;
    }

    /** Reads one bit. */
    public boolean n() {
        boolean bit = (data[bitPosition >> 3] & 0x80 >> (bitPosition & 7)) != 0;
        bitPosition++;
        return bit;
    }

    /** Skips one bit. */
    public void k() {
        bitPosition++;
    }
}
