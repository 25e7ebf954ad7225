package flc.ast.utils;

import java.util.HashMap;

/**
 * Process-wide string values that bindings keep between rebinds.
 */
public class GlobalCache {
    public static final HashMap<String, String> cache = new HashMap<>();
}
