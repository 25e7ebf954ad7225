// Stand-in for a minified regex-helper class of a utility library (not served by any registry
// under this name): whole-string regular expression match.
package com.blankj.utilcode.util;

import java.util.regex.Pattern;

/** Regex helpers. */
public final class w_2 {
    private w_2() {
    }

    /** True when the whole of input matches regex; false for null input. */
    public static boolean a(String regex, CharSequence input) {
        return input != null && Pattern.matches(regex, input);
    }
}
