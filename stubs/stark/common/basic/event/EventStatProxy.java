// Stand-in for the stark framework's EventStatProxy, which is not served by any registry: the ad
// and statistics hook of each screen; ads and statistics are not rebuilt, so it does nothing.
package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

/** Ad/statistics hook that does nothing. */
public final class EventStatProxy {
    private static final EventStatProxy INSTANCE = new EventStatProxy();

    private EventStatProxy() {
    }

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    /** Would fill the header ad container; does nothing. */
    public void statEvent1(Activity activity, ViewGroup container) {
    }

    /** Would fill the footer ad container; does nothing. */
    public void statEvent5(Activity activity, ViewGroup container) {
    }
}
