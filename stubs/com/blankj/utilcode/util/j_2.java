// Stand-in for a minified app-helper class of a utility library (not served by any registry under
// this name): the application, dp to px, and string resources.
package com.blankj.utilcode.util;

import android.app.Application;

/** App-wide helpers. */
public final class j_2 {
    private j_2() {
    }

    /** The running Application, from ActivityThread.currentApplication(). */
    public static Application o() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
    }

    /** dp in pixels, rounded. */
    public static int j(float dp) {
        return Math.round(dp * o().getResources().getDisplayMetrics().density);
    }

    /** The string resource resId, formatted with args when there are any. */
    public static String z(int resId, Object... args) {
        if (args == null || args.length == 0) return o().getString(resId);
        return o().getString(resId, args);
    }
}
