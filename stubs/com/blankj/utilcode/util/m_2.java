// Stand-in for a minified JSON-helper class of a utility library (not served by any registry under
// this name): parses JSON with Gson.
package com.blankj.utilcode.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** JSON helpers. */
public final class m_2 {
    private m_2() {
    }

    /** json parsed as type (null for empty json). */
    public static <T> T b(String json, Type type) {
        return new Gson().fromJson(json, type);
    }
}
