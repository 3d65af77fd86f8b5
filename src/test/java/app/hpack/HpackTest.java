/*
 * Tests HPACK header coding by pairing HpackWriter with HpackReader over an okio Buffer. encode
 * writes each header either as a static-table index or as a literal that both sides add to their
 * dynamic tables, and decode reads the block back field by field. The round-trip test compares the
 * header lists and the two dynamic tables' counts and byte sizes, which match only if insertion
 * and eviction agree on both sides. Two smaller tests pin prefix-integer continuation bytes and
 * Huffman string decoding.
 */
package app.hpack;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import okio.Buffer;
import okio.ByteString;

public class HpackTest {

    /** Index (1-based) of the static entry with this name and value, else 0. */
    private static int staticIndex(HpackEntry header, boolean matchValue) {
        for (int i = 0; i < StaticTable.entries.length; i++) {
            HpackEntry entry = StaticTable.entries[i];
            // Returns the first match in table order. With matchValue false only the name has to
            // match, so a name-only lookup can hit an entry whose value differs.
            if (entry.name.equals(header.name) && (!matchValue || entry.value.equals(header.value))) {
                return i + 1;
            }
        }
        return 0;
    }

    /** Static matches as indexed fields, the rest as literals added to the dynamic table. */
    private static void encode(HpackWriter writer, List<HpackEntry> headers) {
        for (HpackEntry header : headers) {
            int full = staticIndex(header, true);
            if (full != 0) {
                // Indexed field: the 0x80 flag sits above the 7-bit index prefix.
                writer.writeInteger(full, 127, 0x80);
                continue;
            }
            int nameIndex = staticIndex(header, false);
            // Literal with incremental indexing: the 0x40 flag sits over a 6-bit prefix, and index
            // 0 means the name follows as a string.
            writer.writeInteger(nameIndex, 63, 0x40);
            if (nameIndex == 0) {
                writer.writeByteString(header.name);
            }
            writer.writeByteString(header.value);
            // Mirrors the reader's addToDynamicTable for the same field, which keeps the writer's
            // table count and byte size in step with the reader's for the final assertions.
            writer.insertIntoDynamicTable(header);
        }
    }

    private static void decode(HpackReader reader) throws IOException {
        while (!reader.source.exhausted()) {
            int first = reader.source.readByte() & 0xff;
            if ((first & 0x80) != 0) {
                // encode only ever writes static indexes, so the index maps straight into
                // StaticTable.entries, minus one for the 1-based numbering.
                reader.headerList.add(StaticTable.entries[reader.readInt(first, 127) - 1]);
            } else {
                // The 6-bit mask drops the 0x40 flag, leaving the name index.
                int nameIndex = reader.readInt(first, 63);
                ByteString name = nameIndex == 0 ? reader.readByteString() : reader.getName(nameIndex - 1);
                // Only the indexed branch appends to headerList directly, so the size check below
                // relies on addToDynamicTable also appending the decoded header.
                reader.addToDynamicTable(new HpackEntry(name, reader.readByteString()));
            }
        }
    }

    @Test
    public void encodedHeaderBlockDecodesToTheSameHeaders() throws IOException {
        List<HpackEntry> headers = new ArrayList<>();
        headers.add(new HpackEntry(":method", "POST"));
        headers.add(new HpackEntry(":path", "/openai-api/app"));
        headers.add(new HpackEntry("content-type", "application/json"));
        // long values: the 4096-byte tables evict, and grow past 8 entries on the way
        StringBuilder value = new StringBuilder();
        for (int i = 0; i < 40; i++) {
            value.append("dream").append(i);
            // Each value extends the previous one and reaches 270 characters by x-dream-39. Under
            // HPACK's name + value + 32 sizing that entry takes 10 + 270 + 32 = 312 bytes, so only
            // about 13 such entries fit in 4096.
            headers.add(new HpackEntry("x-dream-" + i, value.toString()));
        }
        Buffer block = new Buffer();
        HpackWriter writer = new HpackWriter(block);
        encode(writer, headers);

        HpackReader reader = new HpackReader(new HeaderSource(block));
        decode(reader);

        assertEquals(headers.size(), reader.headerList.size());
        for (int i = 0; i < headers.size(); i++) {
            assertEquals(headers.get(i).name, reader.headerList.get(i).name);
            assertEquals(headers.get(i).value, reader.headerList.get(i).value);
        }
        assertEquals(writer.dynamicTableCount, reader.entryCount);
        assertEquals(writer.dynamicTableByteSize, reader.dynamicTableSize);
        // newest dynamic entry is index 62; its name comes back through getName
        assertEquals(headers.get(headers.size() - 1).name, reader.getName(StaticTable.entries.length));
    }

    @Test
    public void prefixIntegerSpansContinuationBytes() throws IOException {
        Buffer buffer = new Buffer();
        // 1337 overflows the 5-bit prefix. The first byte holds 31, and the remaining 1306 follows
        // in 7-bit groups, low group first: 26 with the continuation bit set, then 10.
        new HpackWriter(buffer).writeInteger(1337, 31, 0);
        assertEquals(ByteString.decodeHex("1f9a0a"), buffer.snapshot());
        HpackReader reader = new HpackReader(new HeaderSource(buffer));
        // readInt is handed the first byte already read and takes the continuation bytes from the
        // source.
        assertEquals(1337, reader.readInt(reader.source.readByte() & 0xff, 31));
    }

    @Test
    public void huffmanCodedStringIsDecoded() throws IOException {
        // RFC 7541 C.4.1: "www.example.com", Huffman-coded in 12 bytes
        Buffer buffer = new Buffer().write(ByteString.decodeHex("8cf1e3c2e5f23a6ba0ab90f4ff"));
        HpackReader reader = new HpackReader(new HeaderSource(buffer));
        // readByteString has to notice the Huffman flag on the length prefix and decode the bytes
        // rather than copy them.
        assertEquals("www.example.com", reader.readByteString().utf8());
    }
}
