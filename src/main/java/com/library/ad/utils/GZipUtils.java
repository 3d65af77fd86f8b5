/*
 * Compresses a byte array into gzip format in memory.
 */
package com.library.ad.utils;

import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPOutputStream;

/**
 * GZip 压缩
 */
public class GZipUtils {

    public static byte[] compress(byte[] data) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data);
        }
        // The bytes are read only after the stream is closed, because closing writes the gzip
        // trailer.
        return out.toByteArray();
    }
}
