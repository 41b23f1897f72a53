/*
 * Tests NotificationScheduler's timing, the JSON list of its types and the remote views it builds,
 * under Robolectric. Timing depends on the last-shown time in the scheduler's own preferences and
 * on the default time zone. setHour moves that zone so the local hour is the one a test needs, and
 * the test puts it back afterwards.
 */
package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.limitless.wifi.R;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.TimeZone;

import app.StringDecoder;
import app.device.SharedPrefs;
import app.push.model.PushMessage;

@RunWith(RobolectricTestRunner.class)
public class NotificationSchedulerTest {
    Context context;
    SharedPreferences prefs;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        prefs = context.getSharedPreferences(NotificationScheduler.PREFS_NAME, Context.MODE_PRIVATE);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    // Makes the local hour of the day the given one.
    private static void setHour(int hour) {
        // Worked example: at 20:00 UTC, asking for hour 3 gives -17, which becomes +7, and GMT+7
        // makes the local hour 3. For the hours 3 and 12 used here the offset stays within -12 to
        // +12.
        int offset = hour - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        if (offset < -12) offset += 24;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset)));
    }

    @Test
    public void theFirstCallAtTheStartOnlyStoresTheTime() {
        // The time is already stored before the test calls the scheduler, as the only entry in its
        // preferences; a call right after leaves it as it was.
        long stored = prefs.getLong(NotificationScheduler.KEY_LAST_SHOWN, 0L);
        assertTrue(stored > 0 && stored <= System.currentTimeMillis());
        assertEquals(1, prefs.getAll().size());
        NotificationScheduler.showDueNotification(context);
        assertEquals(stored, prefs.getLong(NotificationScheduler.KEY_LAST_SHOWN, 0L));
    }

    @Test
    public void aCallPastFourHoursWaitsForTheAllowedHoursThenReadsThePendingList() {
        TimeZone zone = TimeZone.getDefault();
        try {
            long fiveHoursAgo = System.currentTimeMillis() - 5 * 60 * 60 * 1000L;
            prefs.edit().putLong(NotificationScheduler.KEY_LAST_SHOWN, fiveHoursAgo).commit();
            // At 3 o'clock local time nothing is shown although five hours have passed, so the
            // stored time stays the same.
            setHour(3);
            NotificationScheduler.showDueNotification(context);
            assertEquals(fiveHoursAgo, prefs.getLong(NotificationScheduler.KEY_LAST_SHOWN, 0L));
            setHour(12);
            // The time and the pending list share one hidden key (""), so the list's read stops the job.
            assertThrows(ClassCastException.class, () -> NotificationScheduler.showDueNotification(context));
        } finally {
            // Restoring the zone keeps the shifted hour from reaching later tests.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void buildNotificationJsonListsOneEntryForEachType() throws Exception {
        JSONArray array = new JSONArray(NotificationScheduler.buildNotificationJson(context));
        // There are eight types, each giving one JSON object.
        assertEquals(8, array.length());
        for (int i = 0; i < array.length(); i++) {
            // its field names are hidden strings: each entry keeps the last field written
            assertEquals(1, array.getJSONObject(i).length());
        }
    }

    @Test
    public void buildRemoteViewsPicksTheLayoutByTheStoredTypeAndSetsItsTexts() {
        PushMessage message = new PushMessage();
        message.type = NotificationScheduler.TYPE_CLEAN_JUNK;
        message.title = "Clean junk files";
        message.subText = "Free up storage space";
        // Type 1 stored under the hidden key selects the lwl_jadet layout; storing 3 below makes
        // buildRemoteViews return null.
        SharedPrefs.putInt(context, StringDecoder.decode(""), 1);
        RemoteViews views = NotificationScheduler.buildRemoteViews(context, message);
        assertEquals(R.layout.lwl_jadet, views.getLayoutId());
        View view = views.apply(context, new FrameLayout(context));
        assertEquals(message.title, text(view, R.id.notification_text));
        assertEquals(message.subText, text(view, R.id.notification_desc));
        assertEquals(context.getString(R.string.notification_local_clean), text(view, R.id.clean_button));

        // An empty subText hides the description view.
        message.subText = "";
        view = NotificationScheduler.buildRemoteViews(context, message).apply(context, new FrameLayout(context));
        assertEquals(View.GONE, view.findViewById(R.id.notification_desc).getVisibility());

        SharedPrefs.putInt(context, StringDecoder.decode(""), 3);
        assertNull(NotificationScheduler.buildRemoteViews(context, message));
    }
}
