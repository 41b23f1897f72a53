/*
 * Checks HomeActivity as launched. The pager must hold two cards: the junk card and the Wi-Fi
 * boost card with its open text. After a stored clean time the junk card's clean button must be
 * ready. The about, feedback and repair entries must each start their own page.
 */
package lw.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.limitless.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.device.SharedPrefs;
import lw.cleaner.sdk.core.CleanManager;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void launcherOpensWithBothCards() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The main looper is idled so the cards filled in after setup are in place.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.viewPager.getAdapter().getItemCount());
        assertNotNull(activity.rubbishCard.getRootView().findViewById(R.id.tv_to_clean));
        TextView boost = activity.wifiBoostCard.getRootView().findViewById(R.id.tv_to_wifi_boost);
        assertEquals(activity.getString(R.string.home_wifi_open), boost.getText().toString());
    }

    @Test
    public void junkCardAfterACleanIsNotScanning() {
        // Storing the current time as the last clean before launch makes the junk card show the
        // clean-now label on an enabled button rather than a scan in progress.
        SharedPrefs.putLong(RuntimeEnvironment.getApplication(), CleanManager.CleanTimePreferences.KEY_RUBBISH, System.currentTimeMillis());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView button = activity.rubbishCard.cleanButton;
        assertEquals(activity.getString(R.string.home_label_clean_now), button.getText().toString());
        assertTrue(button.isEnabled());
    }

    @Test
    public void entriesOpenAboutFeedbackAndRepair() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(R.id.home_about).performClick();
        activity.findViewById(R.id.home_feedback).performClick();
        activity.findViewById(R.id.home_repair).performClick();
        // getNextStartedActivity hands back the most recent start first, so the pages come out in
        // reverse click order: repair, feedback, then about.
        for (Class<?> page : new Class<?>[]{RepairActivity.class, FeedbackActivity.class, AboutActivity.class}) {
            assertEquals(page.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
