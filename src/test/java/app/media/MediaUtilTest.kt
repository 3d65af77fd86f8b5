/*
 * Tests MediaUtil's hex helpers and its search for a ZIP end-of-central-directory record, using
 * small archives written into a temporary folder with java.util.zip. Each search result pairs a
 * buffer holding the record with the record's offset in the file. The tests vary the maximum
 * comment length to show how far back the search looks.
 */
package app.media

import java.io.File
import java.io.RandomAccessFile
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class MediaUtilTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun hexRoundTrip() {
        val bytes = byteArrayOf(0, 0x0a, 0x7f, -128, -1)
        // Negative bytes print as their unsigned value: -128 gives 80 and -1 gives ff.
        assertEquals("000a7f80ff", MediaUtil.toHexLower(bytes))
        assertEquals("000A7F80FF", MediaUtil.toHexUpper(bytes))
        assertArrayEquals(bytes, MediaUtil.decodeHex("000A7f80Ff"))
        // An odd number of digits is refused rather than padded.
        assertThrows(IllegalArgumentException::class.java) { MediaUtil.decodeHex("abc") }
    }

    private fun zip(comment: String?): File {
        val file = folder.newFile()
        ZipOutputStream(file.outputStream()).use { out ->
            out.putNextEntry(ZipEntry("dream.txt"))
            out.write("I was flying over the sea".toByteArray())
            out.closeEntry()
            // The archive comment is written after the end record, so it moves the record back
            // from the end of the file by its length.
            if (comment != null) out.setComment(comment)
        }
        return file
    }

    @Test
    fun endOfCentralDirectoryWithoutComment() {
        val file = zip(null)
        RandomAccessFile(file, "r").use { raf ->
            // a zero maximum comment length still looks at the one candidate: the last 22 bytes
            val found = MediaUtil.findEndOfCentralDirectory(raf, 0)!!
            assertEquals(file.length() - 22, found.second)
            // The record's signature is at offset 0, and at offset 10 is the total entry count,
            // which is one for dream.txt.
            assertEquals(0x06054b50, found.first.getInt(0))
            assertEquals(1, found.first.getShort(10).toInt())
        }
    }

    @Test
    fun endOfCentralDirectoryBeforeAComment() {
        val comment = "dream journal export"
        val file = zip(comment)
        RandomAccessFile(file, "r").use { raf ->
            val found = MediaUtil.findEndOfCentralDirectory(raf, 65535)!!
            assertEquals(file.length() - 22 - comment.length, found.second)
            // The buffer holds the 22-byte record plus the 20-byte comment, 42 bytes in all.
            assertEquals(22 + comment.length, found.first.remaining())
            // The record starts comment.length bytes before the last 22. A limit one byte short
            // leaves it outside the search and yields null, while the exact length finds the same
            // offset.
            assertNull(MediaUtil.findEndOfCentralDirectory(raf, comment.length - 1))
            assertEquals(found.second, MediaUtil.findEndOfCentralDirectory(raf, comment.length)!!.second)
        }
    }
}
