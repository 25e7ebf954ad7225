package app.db;

/**
 * Captures List<Integer> for Gson, since erasure drops the element type at runtime.
 */
class Converters$2 extends com.google.gson.reflect.TypeToken<java.util.List<java.lang.Integer>> {

  public Converters$2() {
  }
}
