/*
 * Groups unrelated helpers in one singleton. These cover hex conversion, Pangle AdError factories,
 * SDK level checks, saving and restoring coroutine thread context, and MPEG audio frame sizing.
 * They also cover reading a seek table, bit-level field decoding, and locating a ZIP
 * end-of-central-directory record. updateThreadContext returns the old state that must later be
 * passed to restoreThreadContext, and both rely on the NO_THREAD_ELEMENTS marker.
 * skipSpeakerConfig3d depends on readEscapedValue. findEndOfCentralDirectory uses the private EOCD
 * constants and requireLittleEndian.
 */
package app.media

import android.os.Build
import android.util.Pair
import app.rpc.SharedState
import com.google.android.gms.ads.AdError
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.ads.b40
import com.google.android.gms.internal.ads.e1_2
import com.google.android.gms.internal.ads.f1_2
import com.google.android.gms.internal.ads.hm0
import com.google.android.gms.internal.ads.l80
import com.google.android.gms.internal.ads.su0
import com.google.android.gms.internal.ads.yg0
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlin.math.min
import r7.r1_2
import w7.w_2
import w7.z_2

object MediaUtil {
    /**
     * Volatile makes a write to this field from one thread visible to reads on other threads.
     */
    @Volatile
    var sharedState: SharedState? = null

    /**
     * 将十六进制字符串解码为字节数组。
     */
    fun decodeHex(string: String): ByteArray {
        val length = string.length
        // An odd-length string such as "abc" is rejected before allocation, because each output
        // byte needs exactly two characters.
        if (length % 2 != 0) {
            throw IllegalArgumentException("Hex string has odd number of characters")
        }

        val bytes = ByteArray(length / 2)
        var i = 0
        while (i < length) {
            // Both upper- and lower-case digits parse, and any non-hex pair throws
            // NumberFormatException. For example, "ff" parses to 255, which becomes byte -1.
            bytes[i / 2] = Integer.parseInt(string.substring(i, i + 2), 16).toByte()
            i += 2
        }
        return bytes
    }

    val HEX_UPPER_DIGITS = "0123456789ABCDEF".toCharArray()
    val HEX_LOWER_DIGITS = "0123456789abcdef".toCharArray()

    fun toHexLower(data: ByteArray): String {
        val digits = HEX_LOWER_DIGITS
        val out = CharArray(data.size * 2)
        var i = 0
        for (byte in data) {
            // Masking keeps the value in 0..255, so a negative byte cannot produce a negative
            // index. For example, byte -1 becomes 255 and yields "ff".
            val v: Int = byte.toInt() and 0xFF
            out[i++] = digits[v ushr 4]
            out[i++] = digits[v and 0x0F]
        }
        return String(out)
    }

    fun toHexUpper(bytes: ByteArray): String {
        val result = StringBuilder(2 * bytes.size)
        for (i in bytes.indices) {
            // Masking with 0xF0 before the shift keeps the index in 0..15 even for negative bytes.
            // For example, -1 gives 0xF0 ushr 4, which is 15, so 'F'.
            result.append(HEX_UPPER_DIGITS[(0xF0 and bytes[i].toInt()) ushr 4])  // use unsigned right shift
            result.append(HEX_UPPER_DIGITS[0x0F and bytes[i].toInt()])
        }
        return result.toString()
    }

    /**
     * 创建错误域为 Pangle 适配器的 AdError 对象。
     *
     * @param errorCode 错误代码。
     * @param errorMessage 错误消息。
     */
    fun createPangleError(errorCode: Int, errorMessage: String): AdError {
        // The domain string is the only difference from createPangleAdError. It separates
        // adapter-side errors from SDK-side errors.
        return AdError(errorCode, errorMessage, "com.google.ads.mediation.pangle")
    }

    /**
     * 创建错误域为 Pangle SDK 的 AdError 对象。
     */
    fun createPangleAdError(errorCode: Int, errorMessage: String): AdError {
        return AdError(errorCode, errorMessage, "com.pangle.ads")
    }

    /**
     * 返回是否可以调用 Android O 或更高版本的函数
     */
    val isOreoOrLater: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    /**
     * 返回是否可以调用 Android R 或更高版本的函数
     */
    val isROrLater: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    /**
     * 恢复线程上下文中各元素的旧状态。
     */
    fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
        // updateThreadContext returns this marker when the context had no elements, so there is
        // nothing to undo.
        if (oldState === NO_THREAD_ELEMENTS) {
            return
        }
        if (oldState is z_2) {
            val elements = oldState.c
            // Restore in reverse order of the update.
            for (index in elements.size - 1 downTo 0) {
                val element = elements[index]!!
                (element as w_2).a(oldState.b[index])
            }
        } else {
            // Any other old state came from updateThreadContext's single-element branch, so it
            // goes back to the one element picked out of the context.
            val element = context.fold(null, z6.c.l)
            (element as r1_2 as w_2).a(oldState)
        }
    }

    /**
     * 统计上下文中的线程上下文元素。
     */
    fun threadContextElements(context: CoroutineContext): Any {
        // The fold starts at 0. updateThreadContext treats the result either as an Int count or,
        // when it is not an Int, as a single element.
        return context.fold(0, z6.c.k)!!
    }

    /**
     * 更新线程上下文，返回恢复时所需的旧状态。
     */
    fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? {
        // A caller may pass an earlier result of threadContextElements so the context is not
        // folded twice.
        val state = countOrElement ?: threadContextElements(context)
        return when {
            state === 0 -> NO_THREAD_ELEMENTS
            // With several elements, one combined state is built, and restoreThreadContext later
            // walks it in reverse.
            state is Int -> context.fold(z_2(context, state), z6.c.m)
            else -> (state as r1_2).f(context)
        }
    }

    val MP3_MIME_TYPES =
        arrayOf("audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg")
    /**
     * Indexed by the 2-bit sample-rate field (0..2). mp3FrameSize halves these rates for MPEG-2
     * and quarters them for MPEG-2.5.
     */
    val SAMPLE_RATES = intArrayOf(44100, 48000, 32000)
    /**
     * Each bitrate table has 14 entries and is indexed by bitrateIdx - 1. Indices 0 and 15 are
     * rejected, so only 1..14 reach these tables.
     */
    val BITRATES_MPEG1_LAYER1 = intArrayOf(
        32000, 64000, 96000, 128000, 160000, 192000, 224000, 256000, 288000, 320000, 352000, 384000,
        416000, 448000
    )
    val BITRATES_MPEG2_LAYER1 = intArrayOf(
        32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000, 176000, 192000,
        224000, 256000
    )
    val BITRATES_MPEG1_LAYER2 = intArrayOf(
        32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000,
        320000, 384000
    )
    val BITRATES_MPEG1_LAYER3 = intArrayOf(
        32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000,
        256000, 320000
    )
    val BITRATES_MPEG2_LAYER2_3 = intArrayOf(
        8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000,
        160000
    )

    val adsHandler18 = su0(18)
    val adsHandler11 = l80(11)
    val adsHandler1 = yg0(1)
    val adsHandler4 = f1_2(4)

    val REMOVED_TASK = h.a_2("REMOVED_TASK", 8)
    val CLOSED_EMPTY = h.a_2("CLOSED_EMPTY", 8)
    /**
     * Compared by identity with === in the thread-context helpers, so only this exact object
     * matches.
     */
    val NO_THREAD_ELEMENTS = h.a_2("NO_THREAD_ELEMENTS", 8)

    /**
     * Returns the MP3 frame size in bytes corresponding to the specified MPEG audio header.
     *
     * @param header The first 4 header bytes of the frame as an integer.
     * @return The frame size in bytes, or -1 if the header is invalid.
     */
    fun mp3FrameSize(header: Int): Int {
        // Checks that the header is valid.
        if ((header and 0xFFE00000.toInt()) != 0xFFE00000.toInt()) {
            // The top 11 bits must all be set as the frame sync pattern.
            return -1
        }
        // Version code 3 is MPEG-1, 2 is MPEG-2, 0 is MPEG-2.5, and 1 is reserved.
        val version = (header ushr 19) and 3
        if (version == 1) {
            return -1
        }
        val layerIdx = (header ushr 17) and 3
        if (layerIdx == 0) {
            return -1
        }
        val bitrateIdx: Int = (header ushr 12) and 15
        if (bitrateIdx == 0 || bitrateIdx == 0xF) {
            return -1
        }
        val sampleRateIdx: Int = (header ushr 10) and 3
        if (sampleRateIdx == 3) {
            return -1
        }
        val versionSampleRate: Int
        val bitrateIndex = bitrateIdx - 1
        val sampleRate = SAMPLE_RATES[sampleRateIdx]
        // For example, sample-rate index 0 with version 2 gives 44100 / 2 = 22050.
        versionSampleRate = if (version == 2) {
            sampleRate / 2
        } else if (version == 0) {
            sampleRate / 4
        } else {
            sampleRate
        }
        val padding = (header ushr 9) and 0x01
        val frameSize: Int
        if (layerIdx == 3) {
            val table = if (version == 3) BITRATES_MPEG1_LAYER1 else BITRATES_MPEG2_LAYER1
            val bitrate = table[bitrateIndex]
            frameSize =
                (12 * bitrate / versionSampleRate + padding) * 4
        } else { // layerIdx = 1 or 2
            val bitrate: Int
            if (version == 3) {
                bitrate =
                    if (layerIdx == 2) BITRATES_MPEG1_LAYER2[bitrateIndex]
                    else BITRATES_MPEG1_LAYER3[bitrateIndex]
                frameSize = androidx.concurrent.futures.a_2.a(bitrate, 144, versionSampleRate, padding)
            } else { // MPEG 2 or 2.5
                bitrate = BITRATES_MPEG2_LAYER2_3[bitrateIndex]
                // On MPEG-2 and MPEG-2.5, Layer II and Layer III share one bitrate table, but
                // Layer III (code 1) uses factor 72 where Layer II uses 144.
                frameSize = androidx.concurrent.futures.a_2.a(if (layerIdx == 1) 72 else 144, bitrate, versionSampleRate, padding)
            }
        }
        return frameSize
    }

    /**
     * Reads a seek table made of 18-byte seek points.
     *
     * @param input The input to read the seek table from.
     */
    fun readSeekTable(input: hm0): b40 {
        input.j(1)
        val length: Int = input.v()
        val previousPosition: Int = input.b
        // Each seek point takes 18 bytes and any remainder is ignored. For example, a length of 40
        // gives 2 points.
        val seekPointCount: Int = length / 18
        var timesUs = LongArray(seekPointCount)
        var offsets = LongArray(seekPointCount)
        for (i in 0..<seekPointCount) {
            val timeUs: Long = input.A()
            // A time of -1 ends the table early. Both arrays are cut to the i points already
            // filled, so b40 never sees unused zero slots.
            if (timeUs == -0x1L) {
                // We've reached the end.
                timesUs = timesUs.copyOf(i)
                offsets = offsets.copyOf(i)
                break
            }
            timesUs[i] = timeUs
            offsets[i] = input.A()
            // Skip the remaining 2 bytes of the seek point.
            input.j(2)
        }
        // Passes the gap between previousPosition + length and input.b, so the table's full
        // declared length is accounted for even after an early break.
        input.j((previousPosition + length - input.b).toInt())
        return b40(2, timesUs, offsets)
    }

    /**
     * Decodes a zig-zag encoded int value.
     *
     * @param value Int value to decode.
     * @return The decoded int value.
     */
    fun decodeZigZag(value: Int): Int {
        // Maps 0, 1, 2, 3, 4 to 0, -1, 1, -2, 2. For example, 3 gives -(1) xor 1 = -2.
        return -(value and 1) xor (value ushr 1)
    }

    fun readEscapedValue(
        reader: e1_2, bitsPerRead: Int, escapeCode: Int, uncompressedBits: Int
    ): Int {
        // Capping every width at 31 keeps 1 shl width from reaching the sign bit.
        Preconditions.checkArgument(max(max(bitsPerRead, escapeCode), uncompressedBits) <= 31)
        val firstEscape = (1 shl bitsPerRead) - 1
        val secondEscape = (1 shl escapeCode) - 1
        com.bumptech.glide.f.o(com.bumptech.glide.f.o(firstEscape, secondEscape), 1 shl uncompressedBits)
        // -1 is returned whenever fewer bits are left than the next read needs, at any of the
        // three stages.
        if (reader.a() < bitsPerRead) {
            return -1
        }
        var decodedValue = reader.e(bitsPerRead)
        // The values add up across stages. With widths 5, 8 and 16, a first read of 31 followed by
        // 10 yields 41. A first read of 31 followed by 255 also adds the 16-bit value to 286.
        if (decodedValue == firstEscape) {
            if (reader.a() < escapeCode) {
                return -1
            }
            val moreBits = reader.e(escapeCode)
            decodedValue += moreBits
            if (moreBits == secondEscape) {
                if (reader.a() < uncompressedBits) {
                    return -1
                }
                decodedValue += reader.e(uncompressedBits)
            }
        }
        return decodedValue
    }

    /**
     * Decodes a zig-zag encoded long value.
     *
     * @param value Long value to decode.
     * @return The decoded long value.
     */
    fun decodeZigZagLong(value: Long): Long {
        // Same mapping as decodeZigZag, for 64-bit values.
        return -(value and 0x1L) xor (value ushr 1)
    }

    /** Skips bits related to a frame header block.  */
    fun skipFrameHeader(frameStartMarker: e1_2) {
        // The fixed fields take 3 and then 8 bits. If both flags are set, 3 + 8 + 2 + 5 + 6 = 24
        // bits are passed over in total.
        frameStartMarker.l(3)
        val blockSizeData = 8
        frameStartMarker.l(blockSizeData)
        // Two flags announce the optional fields that follow.
        val sampleRateCode: Boolean = frameStartMarker.n()
        val channelEnds: Boolean = frameStartMarker.n()
        if (sampleRateCode) {
            frameStartMarker.l(5)
        }
        if (channelEnds) {
            frameStartMarker.l(6)
        }
    }

    /** Skips an MPEG-H speaker configuration (SpeakerConfig3d).  */
    fun skipSpeakerConfig3d(reader: e1_2) {
        val speakerLayoutType = reader.e(2)
        if (speakerLayoutType == 0) {
            reader.l(6)
        } else {
            // The stored count is one less than the real count. If readEscapedValue fails with -1,
            // the count is 0 and no speakers are read.
            val speakerCount = readEscapedValue(reader, 5, 8, 16) + 1
            if (speakerLayoutType == 1) {
                // Layout 1 uses a fixed 7 bits per speaker.
                reader.l(speakerCount * 7)
            } else if (speakerLayoutType == 2) {
                val angularPrecision: Boolean = reader.n()
                // The precision flag chooses 1-degree steps with 7- and 8-bit angle fields, or
                // 5-degree steps with 5- and 6-bit fields.
                val angleStepDegrees = if (angularPrecision) 1 else 5
                val elevationAngleBits = if (angularPrecision) 7 else 5
                val azimuthAngleBits = if (angularPrecision) 8 else 6
                var i = 0
                while (i < speakerCount) {
                    val azimuthAngle: Int
                    if (reader.n()) {
                        reader.l(7)
                        azimuthAngle = 0
                    } else {
                        // Short-circuit evaluation means the elevation field is read only when the
                        // 2-bit code is 3.
                        if (reader.e(2) == 3 && reader.e(elevationAngleBits) * angleStepDegrees != 0) {
                            reader.k()
                        }
                        azimuthAngle = reader.e(azimuthAngleBits) * angleStepDegrees
                        // An azimuth of 0 or 180 skips this extra bit. For example, a code of 36
                        // with 5-degree steps gives 180.
                        if (azimuthAngle != 0 && azimuthAngle != 180) {
                            reader.k()
                        }
                        reader.k()
                    }
                    // A set flag here makes the next entry be skipped as well.
                    if (azimuthAngle != 0 && azimuthAngle != 180 && reader.n()) {
                        i++
                    }
                    i++
                }
            }
        }
    }

    @Throws(IOException::class)
    fun findEndOfCentralDirectory(
        randomAccessFile: RandomAccessFile, maxCommentLength: Int
    ): Pair<ByteBuffer, Long>? {
        val fileSize = randomAccessFile.length()
        // A file shorter than the 22-byte minimum record cannot contain one.
        if (fileSize < EOCD_MIN_LENGTH) {
            return null
        }
        // Reads the last 22 bytes plus up to maxCommentLength bytes, but never more than the file
        // holds. For example, a 100-byte file with maxCommentLength 65535 reads all 100 bytes from
        // offset 0.
        val buffer = ByteBuffer.allocate(EOCD_MIN_LENGTH + min(maxCommentLength.toLong(), fileSize - EOCD_MIN_LENGTH).toInt())
        buffer.order(ByteOrder.LITTLE_ENDIAN)
        val fileOffset = fileSize - buffer.capacity()
        randomAccessFile.seek(fileOffset)
        randomAccessFile.readFully(buffer.array(), buffer.arrayOffset(), buffer.capacity())
        requireLittleEndian(buffer)
        var eocdIndex = -1
        if (buffer.capacity() >= EOCD_MIN_LENGTH) {
            val lastCandidate = buffer.capacity() - EOCD_MIN_LENGTH
            // The comment length is a 16-bit field, so no comment can be longer than 65535 bytes.
            val maxCommentSize = min(lastCandidate, 65535)
            // Scan backwards; the comment length field must match the bytes that follow the record.
            for (commentLength in 0..maxCommentSize) {
                val eocdCandidate = lastCandidate - commentLength
                // The record counts only if the signature matches and its stored comment length
                // equals the number of bytes after the 22-byte record. This rejects stray
                // signature bytes inside a comment.
                if (buffer.getInt(eocdCandidate) == EOCD_SIGNATURE
                    && (buffer.getShort(eocdCandidate + EOCD_COMMENT_LENGTH_OFFSET).toInt() and 0xFFFF) == commentLength
                ) {
                    eocdIndex = eocdCandidate
                    break
                }
            }
        }
        if (eocdIndex == -1) {
            return null
        }
        (buffer as Buffer).position(eocdIndex)
        val result = buffer.slice()
        // A slice starts out big-endian, so little-endian order must be set again.
        result.order(ByteOrder.LITTLE_ENDIAN)
        // The second value converts the buffer index into an absolute file offset.
        return Pair(result, fileOffset + eocdIndex)
    }

    private const val EOCD_MIN_LENGTH: Int = 22

    private const val EOCD_COMMENT_LENGTH_OFFSET: Int = 20

    private const val EOCD_SIGNATURE: Int = 0x06054b50

    /**
     * Requires that `buffer` has little endian byte order.
     *
     * @throws IllegalArgumentException If `buffer` has a different byte order.
     */
    fun requireLittleEndian(buffer: ByteBuffer) {
        require(buffer.order() == ByteOrder.LITTLE_ENDIAN) {
            "ByteBuffer byte order must be little endian"
        }
    }
}
