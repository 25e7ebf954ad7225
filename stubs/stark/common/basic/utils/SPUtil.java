// Stand-in for the stark framework's SPUtil, which is not served by any registry: stores values in
// the app's SharedPreferences file "stk_sp".
package stark.common.basic.utils;

import android.content.Context;

/** Small key-value store on SharedPreferences. */
public final class SPUtil {
    private static final String NAME = "stk_sp";

    private SPUtil() {
    }

    public static void putInt(Context context, String key, int value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
