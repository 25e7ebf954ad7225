/*
 * Callback contract that delivers one untyped result object to a listener.
 */
package app.callback;

public interface ResultCallback {
    void onResult(Object result);
}
