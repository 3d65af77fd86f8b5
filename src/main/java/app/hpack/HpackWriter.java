/*
 * Encodes HPACK prefix integers and raw string literals into an okio Buffer. It also keeps a
 * dynamic table with the same end-first array layout as the reader, but with a fixed 4096-byte
 * budget. insertIntoDynamicTable evicts the oldest entries from the array end before storing each
 * new entry at nextFreeIndex, and doubles the array when every slot is used.
 */
package app.hpack;

import java.util.Arrays;

import okio.Buffer;
import okio.ByteString;

public final class HpackWriter {
    public final Buffer out;
    public HpackEntry[] dynamicTable = new HpackEntry[8];
    /**
     * Next free slot; entries occupy nextFreeIndex+1 to the array end, newest first.
     */
    public int nextFreeIndex = 7;
    public int dynamicTableByteSize;
    public int dynamicTableCount;

    public HpackWriter(Buffer out) {
        this.out = out;
    }

    public final void insertIntoDynamicTable(HpackEntry hpackEntry) {
        int i = hpackEntry.size;
        // 条目较大时删除整个表
        if (i > 4096) {
            Arrays.fill(dynamicTable, null);
            nextFreeIndex = dynamicTable.length - 1;
            dynamicTableCount = 0;
            dynamicTableByteSize = 0;
            return;
        }
        // 丢弃最旧的条目以满足空间要求
        int bytesToEvict = dynamicTableByteSize + i - 4096;
        if (bytesToEvict > 0) {
            int index = dynamicTable.length - 1;
            int entriesToEvict = 0;
            while (index >= nextFreeIndex && bytesToEvict > 0) {
                bytesToEvict -= dynamicTable[index].size;
                dynamicTableByteSize -= dynamicTable[index].size;
                dynamicTableCount--;
                entriesToEvict++;
                index--;
            }
            HpackEntry[] table = dynamicTable;
            int head = nextFreeIndex;
            System.arraycopy(table, head + 1, table, head + 1 + entriesToEvict, dynamicTableCount);
            nextFreeIndex += entriesToEvict;
        }
        // 新条目插入
        int newCount = dynamicTableCount + 1;
        HpackEntry[] current = dynamicTable;
        // On growth, old entries move to the upper half of the doubled array and nextFreeIndex
        // points at the top of the free lower half.
        if (newCount > current.length) {
            HpackEntry[] grown = new HpackEntry[current.length * 2];
            System.arraycopy(current, 0, grown, current.length, current.length);
            nextFreeIndex = dynamicTable.length - 1;
            dynamicTable = grown;
        }
        int slot = nextFreeIndex;
        nextFreeIndex = slot - 1;
        dynamicTable[slot] = hpackEntry;
        dynamicTableCount++;
        dynamicTableByteSize += i;
    }

    public final void writeByteString(ByteString byteString) {
        // A mask of 127 with no flag bits leaves the high bit clear, so the string is marked as
        // not Huffman coded.
        writeInteger(byteString.size(), 127, 0);
        out.write(byteString);
    }

    /**
     * smallestRank is the prefix mask and rankSavings holds flag bits OR-ed into the first byte.
     * Example: 300 with mask 31 and flags 0x40 writes 0x5F, then the remainder 269 as 0x8D and
     * 0x02.
     */
    public final void writeInteger(int datum, int smallestRank, int rankSavings) {
        Buffer buffer;
        if (datum < smallestRank) {
            buffer = out;
            datum |= rankSavings;
        }
        else {
            out.writeByte(rankSavings | smallestRank);
            datum -= smallestRank;
            while (datum >= 128) {
                out.writeByte((datum & 127) | 128);
                datum >>>= 7;
            }
            buffer = out;
        }
        buffer.writeByte(datum);
    }
}
