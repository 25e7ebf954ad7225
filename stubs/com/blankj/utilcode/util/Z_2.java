// Stand-in for a minified stream/string-helper class of a utility library (not served by any
// registry under this name): reads a stream fully and checks for blank text.
package com.blankj.utilcode.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Stream and string helpers. */
public final class Z_2 {
    private Z_2() {
    }

    /** All bytes of in, which is then closed; null if reading fails. */
    public static byte[] c(InputStream in) {
        if (in == null) return null;
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = input.read(buf)) != -1) out.write(buf, 0, n);
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    /** True when s is null, empty or only whitespace. */
    public static boolean g(String s) {
        return s == null || s.trim().isEmpty();
    }
}
