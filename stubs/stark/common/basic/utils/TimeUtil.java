// Stand-in for the stark framework's TimeUtil, which is not served by any registry: formats a time
// as a Chinese year-month-day date.
package stark.common.basic.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date formatting. */
public final class TimeUtil {
    private TimeUtil() {
    }

    /** The day of the given time in milliseconds, as "yyyy年MM月dd日" in the default time zone. */
    public static String getCnYmd(long ms) {
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(new Date(ms));
    }
}
