// Stand-in for a minified toast-helper class of a utility library (not served by any registry
// under this name): shows short toasts.
package com.blankj.utilcode.util;

import android.widget.Toast;

/** Short toasts on the application context. */
public final class U_2 {
    private U_2() {
    }

    /** Toasts the string resource resId. */
    public static void a(int resId) {
        Toast.makeText(j_2.o(), resId, Toast.LENGTH_SHORT).show();
    }

    /** Toasts text. */
    public static void b(String text) {
        Toast.makeText(j_2.o(), text, Toast.LENGTH_SHORT).show();
    }
}
