/*
 * Tests CleanScheduler and CleanPageActivity under Robolectric by reading the activities the
 * application was asked to start. The scheduler opens the clean page for an item not at its best,
 * and waits while the app is in front. It opens nothing while a clean page is open or every item
 * was cleaned lately. The clean page then goes on to the junk page or the clean details page.
 */
package app.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.concurrent.TimeUnit;

import app.StringDecoder;
import app.device.ActivityStack;
import app.device.SharedPrefs;
import client.core.base.ui.CleanPageActivity;
import com.app.frame.base.ForegroundState;
import lw.cleaner.sdk.core.CleanManager;
import lw.main.ui.activity.JunkFileActivity;
import lw.main.ui.activity.WifiCleanDetailsActivity;

@RunWith(RobolectricTestRunner.class)
public class CleanSchedulerTest {
    Application app;
    ShadowApplication shadowApp;

    @Before
    public void setUp() {
        // Dropping the CleanManager singleton makes each test build a fresh one. Emptying the
        // started-activity queue keeps earlier starts from being read here.
        CleanManager.instance = null;
        app = RuntimeEnvironment.getApplication();
        shadowApp = shadowOf(app);
        shadowApp.clearNextStartedActivities();
    }

    void assertCleanPageStarted() {
        Intent intent = shadowApp.getNextStartedActivity();
        assertEquals(CleanPageActivity.class.getName(), intent.getComponent().getClassName());
        // The flags must be exactly NEW_TASK plus CLEAR_TASK, with nothing added.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
        // Without Wi-Fi the item is the rubbish, the memory or the battery.
        int item = intent.getIntExtra(StringDecoder.decode(""), -1);
        // Accepts only items 0 to 2; any other item fails this check.
        assertTrue(item >= 0 && item <= 2);
    }

    @Test
    public void intervalCheckOpensTheCleanPageOfAnItemNotAtItsBest() {
        CleanScheduler.getInstance().checkAutoClean(app);
        assertCleanPageStarted();
    }

    @Test
    public void timedCleanWaitsWhileTheAppIsInFront() {
        ForegroundState.Companion.getInstance().isForeground().setValue(true);
        CleanScheduler.getInstance().scheduleDelayed(1000);
        // Advances the main looper's clock by the one-second delay, so the posted clean runs now
        // and finds the app in front.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertNull(shadowApp.getNextStartedActivity());

        // The same delay run with the app in the background does open the page.
        ForegroundState.Companion.getInstance().isForeground().setValue(false);
        CleanScheduler.getInstance().scheduleDelayed(1000);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertCleanPageStarted();
    }

    @Test
    public void noPageWhileEveryItemIsAtItsBestOrACleanPageIsOpen() {
        // Creating this activity counts as an open clean page, which alone blocks the interval
        // clean.
        Robolectric.buildActivity(WifiCleanDetailsActivity.class).create();
        CleanScheduler.getInstance().triggerClean(app, CleanScheduler.TYPE_INTERVAL_CLEAN);
        assertNull(shadowApp.getNextStartedActivity());

        // Storing the current time for all three items marks each as cleaned just now. Clearing
        // the activity stack removes the open page, so only the times can block this second call.
        long now = System.currentTimeMillis();
        SharedPrefs.putLong(app, CleanManager.CleanTimePreferences.KEY_RUBBISH, now);
        SharedPrefs.putLong(app, CleanManager.CleanTimePreferences.KEY_MEMORY, now);
        SharedPrefs.putLong(app, CleanManager.CleanTimePreferences.KEY_BATTERY, now);
        ActivityStack.activities.clear();
        CleanScheduler.getInstance().triggerClean(app, CleanScheduler.TYPE_INTERVAL_CLEAN);
        assertNull(shadowApp.getNextStartedActivity());
    }

    @Test
    public void cleanPageOpensTheJunkPageOrTheCleanDetailsOfItsItem() {
        Intent rubbish = new Intent(app, CleanPageActivity.class).putExtra(StringDecoder.decode(""), 0);
        // Item 0 opens the junk page, and the clean page finishes itself at once.
        assertTrue(Robolectric.buildActivity(CleanPageActivity.class, rubbish).create().get().isFinishing());
        assertEquals(JunkFileActivity.class.getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());

        // Item 2 goes to the clean details page instead.
        Intent battery = new Intent(app, CleanPageActivity.class).putExtra(StringDecoder.decode(""), 2);
        Robolectric.buildActivity(CleanPageActivity.class, battery).create();
        assertEquals(WifiCleanDetailsActivity.class.getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());
    }
}
