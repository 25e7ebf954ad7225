package app.db;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * One shared Gson serialises and parses every JSON column in this package.
 */
public abstract class Converters {
    public static final Gson gson = new Gson();

    /**
     * A null string returns null rather than an empty list.
     */
    public static List<Integer> fromJsonList(String json) {
        // Captures List<Integer> for Gson, since erasure drops the element type at runtime.
        final Type _gsonType = new TypeToken<List<Integer>>() {
        }.getType();
        return gson.fromJson(json, _gsonType);
    }

    /**
     * Reads a JSON list of strings, such as the image paths of petAlbum. A null string returns
     * null.
     */
    public static List<String> fromString(String json) {
        return gson.fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }

}
