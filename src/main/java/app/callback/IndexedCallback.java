/*
 * Callback contract that receives a position together with an arbitrary value.
 */
package app.callback;

public interface IndexedCallback {
    void onIndexed(int index, Object value);
}
