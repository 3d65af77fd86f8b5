/*
 * Decodes HPACK header data from a buffered source and maintains the dynamic table in an array
 * filled from the end toward the front. readByteString reads length-prefixed strings and
 * Huffman-decodes them through 256-way lookup nodes when the high bit is set. readInt decodes the
 * prefix integers those lengths use. addToDynamicTable records every header in headerList and
 * stores it at headIndex, evicting the oldest entries at the array end once maxDynamicTableSize
 * bytes would be exceeded. getName maps indices past the static table into that array.
 */
package app.hpack;

import app.huffman.HuffmanNode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;

public final class HpackReader {
    /**
     * Every header passed to addToDynamicTable, in order, including entries too large to be kept
     * in the table.
     */
    public final ArrayList<HpackEntry> headerList;
    public int maxDynamicTableSize;
    public final BufferedSource source;
    public HpackEntry[] dynamicTable = new HpackEntry[8];
    public int entryCount = 0;
    public int dynamicTableSize = 0;
    public int headerTableSizeSetting = 4096;
    /**
     * Next free slot. Entries occupy headIndex+1 to the array end with the newest first, so an
     * empty 8-slot table has headIndex 7.
     */
    public int headIndex = 7;

    public HpackReader(HeaderSource source) {
        headerList = new ArrayList<>();
        maxDynamicTableSize = 4096;
        this.source = Okio.buffer(source);
    }

    /**
     * Walks from the oldest entry at the array end toward headIndex, subtracting sizes until
     * bytesToRecover is covered, then returns the count dropped. Example: sizes 40, 50, 60 with 60
     * the oldest and 70 to recover drops the 60 and the 50 and returns 2.
     */
    public final int evictToRecoverBytes(int bytesToRecover) {
        int i = 0;
        int entriesToEvict = 0;
        if (bytesToRecover > 0) {
            i = dynamicTable.length - 1;
            while (i >= headIndex && bytesToRecover > 0) {
                // 添加表序号为i元素中的头部entry的字节数
                bytesToRecover -= dynamicTable[i].size;
                dynamicTableSize -= dynamicTable[i].size;
                entryCount--;
                entriesToEvict++;
                i--;
            }
            // 对存HPack别头部的数组的修改
            HpackEntry[] table = dynamicTable;
            int head = headIndex;
            // Shifts the surviving entries toward the array end so they stay contiguous after the
            // evicted slots.
            System.arraycopy(table, head + 1, table, head + 1 + entriesToEvict, entryCount);
            headIndex += entriesToEvict;
        }
        return entriesToEvict;
    }

    public final ByteString getName(int i) throws IOException {
        if (i >= 0 && i <= StaticTable.entries.length - 1) {
            return StaticTable.entries[i].name;
        }
        // Index zero-based past the static table lands on the newest dynamic entry, the slot just
        // after headIndex.
        int dynamicTableIndex = headIndex + 1 + (i - StaticTable.entries.length);

        if (dynamicTableIndex < 0 || dynamicTableIndex > dynamicTable.length - 1)
            throw new IOException("Header index too large " + (i + 1));
        
        return dynamicTable[dynamicTableIndex].name;
    }

    public final void addToDynamicTable(HpackEntry hpackEntry) {
        headerList.add(hpackEntry);
        int i = hpackEntry.size;
        // An entry larger than the whole budget empties the table and is not stored, though it
        // remains in headerList.
        if (i > maxDynamicTableSize) {
            Arrays.fill(dynamicTable, null);
            headIndex = dynamicTable.length - 1;
            entryCount = 0;
            dynamicTableSize = 0;
            return;
        }
        // A result of zero or less means the entry already fits, and no entry is evicted.
        evictToRecoverBytes((dynamicTableSize + i) - maxDynamicTableSize);
        int newCount = entryCount + 1;
        HpackEntry[] current = dynamicTable;
        // 元素添加 8 16 32
        if (newCount > current.length) {
            HpackEntry[] grown = new HpackEntry[current.length * 2];
            System.arraycopy(current, 0, grown, current.length, current.length);
            headIndex = dynamicTable.length - 1;
            dynamicTable = grown;
        }
        int slot = headIndex;
        headIndex = slot - 1;
        dynamicTable[slot] = hpackEntry;
        entryCount++;
        dynamicTableSize += i;
    }

    public final ByteString readByteString() throws IOException {
        int readByte = source.readByte() & 0xff;
        boolean huffmanEncoded = (readByte & 128) == 128; // true if Huffman encoded
        // 最后7b用做数据长度计数
        int length = readInt(readByte, 127);
        if (!huffmanEncoded) {
            return source.readByteString(length);
        }
        // 霍夫曼编码
        Huffman huffman = Huffman.instance;
        byte[] bytes = source.readByteArray(length);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        HuffmanNode root = huffman.root;
        HuffmanNode node = root;
        int current = 0;
        int bits = 0;
        // Each byte is appended to an accumulator. While 8 or more bits are buffered, the top 8
        // unread bits index the node's children. A leaf emits its symbol and consumes only its
        // terminalBits, leaving the rest for the next code; an internal node consumes all 8 and
        // descends.
        for (int i = 0; i < bytes.length; i++) {
            current = current << 8 | bytes[i] & 0xff;
            bits += 8;
            while (bits >= 8) {
                int remaining = bits - 8;
                node = ((HuffmanNode[]) node.children)[current >>> remaining & 0xff];
                if (node.children == null) {
                    // 叶子节点: 输出符号并回到根
                    out.write(node.symbol);
                    bits -= node.terminalBits;
                    node = root;
                    continue;
                }
                bits = remaining;
            }
        }
        // Remaining bits, fewer than 8, are left-aligned into one byte and decoded only while they
        // complete a leaf that fits; any leftover padding bits are dropped.
        while (bits > 0) {
            HuffmanNode next = ((HuffmanNode[]) node.children)[current << (8 - bits) & 0xff];
            if (next.children != null || next.terminalBits > bits) {
                break;
            }
            out.write(next.symbol);
            bits -= next.terminalBits;
            node = root;
        }
        return ByteString.of(out.toByteArray());
    }

    /**
     * Values below the mask fit in the prefix. Otherwise 7-bit groups follow, least significant
     * first, each with a continuation high bit. Example with mask 127: bytes 0x7F, 0x81, 0x01 give
     * 127 + 1 + (1 << 7) = 256. A shift above 28 or a value over Integer.MAX_VALUE throws.
     */
    public final int readInt(int firstByte, int prefixMask) throws IOException {
        int result;
        result = firstByte & prefixMask;
        if (result < prefixMask) return result;
        long result2 = prefixMask;
        int readByte;
        int shift = 0;
        while (true) {
            if (shift > 28) throw new IOException("HPACK integer overflow");
            readByte = source.readByte() & 0xff;
            result2 += (long) (readByte & 127) << shift;
            if (result2 > Integer.MAX_VALUE) throw new IOException("HPACK integer overflow");
            if ((readByte & 128) != 0) { // 8b第一位代表是否结束
                shift += 7;
            }
            else return (int) result2;
        }
    }
}
