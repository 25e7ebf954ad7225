// Stand-in for the stark framework's ResultListener, which is not served by any registry: receives
// the outcome of a StkResApi call.
package stark.common.api;

/** Outcome of a call: success flag, message (why it failed) and the data (null on failure). */
public interface ResultListener<T> {
    void onResult(boolean success, String msg, T data);
}
