/*
 * Checks BaseApiService against a local HttpServer on a free loopback port. It covers a fetch by
 * path joined to getHost, a POST with a body, an HTTP error and an unreachable host. Every request
 * reports through a ResponseCallback; Answer records the code, message, data and whether the
 * callback ran on the main thread. Answer.await polls while idling the main looper because the
 * result arrives asynchronously and is delivered there. The server is started before each test and
 * stopped after it, so every test gets a new port.
 */
package core.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import core.net.callback.ResponseCallback;

@RunWith(RobolectricTestRunner.class)
public class BaseApiServiceTest {
    HttpServer server;
    String host;
    /**
     * Method and body of the last request to /event, written on the server's thread.
     */
    String received;
    /**
     * getHost reads the field on every call, so it picks up the port chosen in startServer.
     */
    final BaseApiService service = new BaseApiService() {
        @Override
        public String getHost() {
            return host;
        }
    };

    static class Answer implements ResponseCallback<String> {
        boolean done;
        boolean onMainThread;
        int code;
        String msg;
        String data;

        @Override
        public void onResult(int code, String msg, String data) {
            this.done = true;
            this.onMainThread = Looper.myLooper() == Looper.getMainLooper();
            this.code = code;
            this.msg = msg;
            this.data = data;
        }

        Answer await() throws InterruptedException {
            // Waits up to about 10 seconds (1000 rounds of 10 ms), idling the looper each round so
            // a result posted to the main thread gets delivered.
            for (int i = 0; i < 1000 && !done; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(done);
            return this;
        }
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // The exact byte length is sent so the response has a fixed length rather than chunked
        // encoding.
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system choose a free port, which is read back below to build host.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/config", exchange -> answer(exchange, 200, "{\"a\":1}"));
        server.createContext("/event", exchange -> {
            received = exchange.getRequestMethod() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            answer(exchange, 200, "ok");
        });
        server.createContext("/broken", exchange -> answer(exchange, 500, "no"));
        server.start();
        host = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void fetchOfAPathOnTheHostAnswersTheBodyOnTheMainThread() throws Exception {
        Answer answer = new Answer();
        service.fetch(RuntimeEnvironment.getApplication(), "/config", answer);
        answer.await();
        // Success is reported as code 0, not as the HTTP status 200.
        assertEquals(0, answer.code);
        assertEquals("{\"a\":1}", answer.data);
        assertTrue(answer.onMainThread);
    }

    @Test
    public void postSendsTheBody() throws Exception {
        Answer answer = new Answer();
        // post takes a full URL, unlike fetch, which is given only the path.
        service.post(RuntimeEnvironment.getApplication(), host + "/event", "{\"content\":\"hi\"}", answer);
        answer.await();
        assertEquals(0, answer.code);
        assertEquals("POST {\"content\":\"hi\"}", received);
    }

    @Test
    public void anHttpErrorOrAnUnreachableHostGivesANonZeroCode() throws Exception {
        Answer error = new Answer();
        service.fetchDirect(RuntimeEnvironment.getApplication(), host + "/broken", error);
        error.await();
        // An HTTP error passes its status through as the code, with null data, and is still
        // delivered on the main thread.
        assertEquals(500, error.code);
        assertNull(error.data);
        assertTrue(error.onMainThread);

        // Stopping the server first makes the same host unreachable, so the request fails at the
        // connection.
        server.stop(0);
        Answer unreachable = new Answer();
        service.fetchDirect(RuntimeEnvironment.getApplication(), host + "/config", unreachable);
        unreachable.await();
        assertNotEquals(0, unreachable.code);
        assertNull(unreachable.data);
    }
}
