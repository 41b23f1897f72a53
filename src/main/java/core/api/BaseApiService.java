/*
 * Sends each request on a shared thread pool. fetch resolves a relative url against getHost, while
 * fetchDirect and post go straight to request. request opens the connection, writes any body,
 * reads the status and body, then posts the outcome to the main thread through ThreadUtils.
 * Subclasses only supply the host.
 */
package core.api;

import android.content.Context;

import androidx.annotation.NonNull;

import com.app.frame.base.ThreadUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import core.net.callback.ResponseCallback;

/**
 * HTTP requests over HttpURLConnection, made off the main thread and answered on it:
 * code 0 with the body on success, else the HTTP status or -1 and a message.
 */
public abstract class BaseApiService {
    /**
     * The timeout applies both to connecting and to each read, so a slow server fails within 15 s
     * per wait, not per request.
     */
    public static final int TIMEOUT_MS = 15000;
    /**
     * A cached pool makes threads as needed and reuses idle ones, so requests start at once and
     * run in parallel.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    @NonNull
    public abstract String getHost();

    // A GET whose url, when relative, is taken from the host.
    public void fetch(Context context, String url, ResponseCallback<String> callback) {
        fetchDirect(context, url.contains("://") ? url : getHost() + url, callback);
    }

    // A GET of the url as it is given.
    public void fetchDirect(Context context, String url, ResponseCallback<String> callback) {
        request(url, null, callback);
    }

    public void post(Context context, String url, String body, ResponseCallback<String> callback) {
        request(url, body, callback);
    }

    private void request(final String url, final String body, final ResponseCallback<String> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                int code;
                String msg;
                String data = null;
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(TIMEOUT_MS);
                    connection.setReadTimeout(TIMEOUT_MS);
                    // A null body leaves the default GET, while any body, even an empty one, makes
                    // a POST.
                    if (body != null) {
                        connection.setRequestMethod("POST");
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                        // Closing the stream ends the body before getResponseCode sends the
                        // request and waits.
                        try (OutputStream out = connection.getOutputStream()) {
                            out.write(body.getBytes(StandardCharsets.UTF_8));
                        }
                    }
                    code = connection.getResponseCode();
                    msg = connection.getResponseMessage();
                    // Any 2xx status counts: 204 / 100 is 2, so its empty body is read as "",
                    // while a 404 keeps code 404 and its message, with null data.
                    if (code / 100 == 2) {
                        data = read(connection.getInputStream());
                        code = 0;
                    }
                } catch (Exception e) {
                    code = -1;
                    msg = e.toString();
                } finally {
                    // This is in finally, so the connection is freed on errors too, and only after
                    // the body has been read.
                    if (connection != null) connection.disconnect();
                }
                final int resultCode = code;
                final String resultMsg = msg;
                final String resultData = data;
                // Runs exactly once per request, on the main thread, whatever the outcome.
                ThreadUtils.postUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(resultCode, resultMsg, resultData);
                    }
                });
            }
        });
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) out.write(buffer, 0, n);
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
