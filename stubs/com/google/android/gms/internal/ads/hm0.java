// Stand-in for an ads-SDK internal (obfuscated as hm0): a big-endian byte reader. Called members only.
package com.google.android.gms.internal.ads;

public final class hm0 {
    private final byte[] data;
    /** Read position. */
    public int b;

    public hm0(byte[] data) {
        this.data = data;
    }

    /** Skips n bytes. */
    public void j(int n) {
        b += n;
    }

    /** Reads an unsigned 24-bit value. */
    public int v() {
        return (data[b++] & 0xff) << 16 | (data[b++] & 0xff) << 8 | data[b++] & 0xff;
    }

    /** Reads a 64-bit value. */
    public long A() {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value = value << 8 | data[b++] & 0xff;
        }
        return value;
    }
}
