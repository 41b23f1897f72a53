/*
 * Checks ConfigService's five requests against their callbacks under Robolectric. The first test
 * runs the real requests and waits for every answer. The other two subclass the service and
 * override fetch, fetchDirect and post, recording what would be sent instead of sending it.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import core.net.callback.ResponseCallback;

@RunWith(RobolectricTestRunner.class)
public class ConfigServiceTest {
    final Context context = RuntimeEnvironment.getApplication();
    final Map<String, Object[]> answers = new HashMap<>();

    /**
     * Builds a callback that stores the code and data under the request's name; a second answer
     * for the same name replaces the first.
     */
    private <T> ResponseCallback<T> record(String request) {
        return (code, msg, data) -> answers.put(request, new Object[]{code, data});
    }

    // The server URLs are hidden strings (""), so every request ends in its error callback.
    @Test
    public void requestsToTheHiddenUrlsEndInTheErrorCallbackWithNoData() throws Exception {
        ConfigService service = ConfigService.getInstance();
        service.requestInfo(context, record("requestInfo"));
        service.requestConfig(context, record("requestConfig"));
        service.requestDetail(context, record("requestDetail"));
        service.requestFeature(context, "{}", record("requestFeature"));
        service.sendEvent(context, "{}", record("sendEvent"));
        // Polls at most 1000 times with a 10 ms sleep, about ten seconds in all. Each round idles
        // the main looper so answers posted to it are delivered, and the loop stops once all five
        // are in.
        for (int i = 0; i < 1000 && answers.size() < 5; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(5, answers.size());
        for (Map.Entry<String, Object[]> answer : answers.entrySet()) {
            // No error answer carries code 0. sendEvent answers with Boolean.FALSE as its data,
            // and the others with null.
            assertNotEquals(0, answer.getValue()[0]);
            assertEquals(answer.getKey().equals("sendEvent") ? Boolean.FALSE : null, answer.getValue()[1]);
        }
    }

    @Test
    public void noRequestIsMadeWithoutACallback() {
        List<String> requests = new ArrayList<>();
        ConfigService service = new ConfigService() {
            @Override
            public void fetch(Context context, String url, ResponseCallback<String> callback) {
                requests.add(url);
            }

            @Override
            public void fetchDirect(Context context, String url, ResponseCallback<String> callback) {
                requests.add(url);
            }

            @Override
            public void post(Context context, String url, String body, ResponseCallback<String> callback) {
                requests.add(url);
            }
        };
        // A null callback must stop each request before any fetch or post, so the list stays
        // empty.
        service.requestInfo(context, null);
        service.requestConfig(context, null);
        service.requestDetail(context, null);
        service.requestFeature(context, "{}", null);
        service.sendEvent(context, "{}", null);
        assertEquals(0, requests.size());
    }

    @Test
    public void featureRequestPostsTheCallersBody() {
        List<String> bodies = new ArrayList<>();
        ConfigService service = new ConfigService() {
            @Override
            public void post(Context context, String url, String body, ResponseCallback<String> callback) {
                bodies.add(body);
            }
        };
        // The body given to requestFeature must reach post unchanged.
        service.requestFeature(context, "{\"city\":\"Paris\"}", record("requestFeature"));
        assertEquals(List.of("{\"city\":\"Paris\"}"), bodies);
    }
}
