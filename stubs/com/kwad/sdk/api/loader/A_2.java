// Stand-in for a minified date-format helper (not served by any registry under this name): the
// formats of resource creation times.
package com.kwad.sdk.api.loader;

import java.time.format.DateTimeFormatter;

/** Date formats. */
public final class A_2 {
    private A_2() {
    }

    /** The stored format, "yyyy-MM-dd HH:mm:ss". */
    public static DateTimeFormatter t() {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    }

    /** The display format, "yyyy-MM-dd". */
    public static DateTimeFormatter A() {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd");
    }
}
