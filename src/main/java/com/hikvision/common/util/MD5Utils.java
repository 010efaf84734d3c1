/*
 * Computes an MD5 digest of a file by streaming it through MessageDigest in chunks.
 */
package com.hikvision.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * MD5 digests.
 */
public class MD5Utils {

    private MD5Utils() {
    }

    /**
     * Returns the file's MD5 as lower-case hex, or null on error.
     */
    public static String getMD5(File file) {
        // try-with-resources closes the stream on every path. A missing file, a read error or an
        // unavailable algorithm all end in the catch and give null.
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            // Reads 8 KB at a time, so memory use doesn't grow with file size; read returns -1 at
            // end of file, which ends the loop.
            while ((n = in.read(buf)) > 0) {
                md.update(buf, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) {
                // The mask turns each signed byte into 0 to 255, so each byte becomes exactly two
                // hex digits and the 16-byte digest becomes 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
