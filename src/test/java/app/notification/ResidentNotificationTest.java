/*
 * Checks under Robolectric how a ResidentNotification picks its RemoteViews layout from values
 * stored in SharedPrefs and fills in that layout's texts and row visibilities. One resident object
 * and one set of stored prefs carry through every step, so the order matters. First layout type 2
 * is stored and a refresh is run. Then a bare Notification is given so the refresh can attach its
 * views. Last, a boolean is stored under a decoded key and a second refresh shows the other
 * layout.
 */
package app.notification;

import static app.notification.NotificationSchedulerTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Notification;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.limitless.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.StringDecoder;
import app.device.SharedPrefs;

@RunWith(RobolectricTestRunner.class)
public class ResidentNotificationTest {

    @Test
    public void theResidentViewsPickTheLayoutByTheStoredTypeAndSetTheirTexts() {
        Context context = RuntimeEnvironment.getApplication();
        // The type is stored before the resident is built, so the first refreshNotification
        // already reads it.
        SharedPrefs.putInt(context, StringDecoder.decode(""), ResidentNotification.TYPE_LAYOUT_2);
        ResidentNotification resident = new ResidentNotification(context);
        // The notification service's name is a hidden string: no notification is made.
        assertNull(resident.refreshNotification());
        // Layout type 2 selects lwl_jadeq, and the views exist even though no notification came
        // back.
        assertEquals(R.layout.lwl_jadeq, resident.getRemoteViews().getLayoutId());

        // Given the notification that the service would have let it make, the views get their texts.
        resident.notification = new Notification();
        // Once a notification is present, the refresh hangs the same RemoteViews object on it as
        // contentView.
        resident.refreshNotification();
        assertSame(resident.getRemoteViews(), resident.notification.contentView);
        // apply inflates the RemoteViews into real views so their texts and visibilities can be
        // read; the FrameLayout only serves as the inflation parent.
        View view = resident.getRemoteViews().apply(context, new FrameLayout(context));
        assertEquals(context.getString(R.string.notification_check_net_safety), text(view, R.id.notification_text));
        assertEquals(context.getString(R.string.notification_start), text(view, R.id.notification_desc));
        assertEquals(View.VISIBLE, view.findViewById(R.id.ll_notification_speed).getVisibility());

        // Every key is "": the stored "not connected" also reads as layout 0.
        SharedPrefs.putBoolean(context, StringDecoder.decode(""), false);
        resident.refreshNotification();
        assertEquals(R.layout.lwl_jadev, resident.getRemoteViews().getLayoutId());
        view = resident.getRemoteViews().apply(context, new FrameLayout(context));
        assertEquals(context.getString(R.string.notification_no_open_check_net_safety), text(view, R.id.notification_text));
        assertEquals(context.getString(R.string.notification_no_open_start), text(view, R.id.notification_desc));
        // This layout hides both the speed and battery rows, while the first layout showed the
        // speed row.
        assertEquals(View.GONE, view.findViewById(R.id.ll_notification_speed).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.ll_notification_battery).getVisibility());
    }
}
