// Stand-in for a (minified) toast-helper class of a utility library (not served by any registry in
// this form): shows short toasts, like U_2.
package com.blankj.utilcode.util;

/** Short toasts on the application context. */
public final class ToastUtils {
    private ToastUtils() {
    }

    /** Toasts the string resource resId. */
    public static void a(int resId) {
        U_2.a(resId);
    }

    /** Toasts text. */
    public static void b(String text) {
        U_2.b(text);
    }
}
