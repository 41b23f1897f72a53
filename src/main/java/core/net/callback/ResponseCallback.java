/*
 * Called by BaseApiService once per request, always on the main thread.
 */
package core.net.callback;

/**
 * The answer of a request: code 0 with the data on success, else a non-zero code and a message.
 */
public interface ResponseCallback<T> {
    void onResult(int code, String msg, T data);
}
