// Stand-in for a minified string helper (not served by any registry under this name): joins a
// number and a string.
package androidx.core.content;

/** String helper. */
public final class a_2 {
    private a_2() {
    }

    /** i followed by s, e.g. e(3, "") is "3". */
    public static String e(int i, String s) {
        return i + s;
    }
}
