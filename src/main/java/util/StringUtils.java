package util;

/**
 * String joins used by the bindings and the appointment screen.
 */
public class StringUtils {

    public static String concat(Object a, Object b) {
        return a + "" + b;
    }

    public static StringBuilder concatSpaced(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    public static String concatLine(String a, String b) {
        return a + b;
    }
}
