/*
 * Checks PackageAdActivity in its uninstall mode. The first test builds it with only the mode
 * extra, then follows its message, the hidden ad container and its back-key handling across a
 * two-second delay. The second test sends a package-removed broadcast and expects a receiver to
 * start the popup in that same mode.
 */
package lw.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.limitless.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PackageAdActivityTest {

    // The package and mode extras are both hidden strings, one key: only the mode arrives.
    @Test
    public void uninstallShowsNoAppTextAndExitAfterTwoSeconds() {
        Intent intent = new Intent().putExtra(PackageAdActivity.EXTRA_MODE, PackageAdActivity.MODE_UNINSTALL);
        PackageAdActivity activity = Robolectric.buildActivity(PackageAdActivity.class, intent).setup().get();
        SplashViewHolder views = activity.getBinding();
        assertEquals(activity.getString(R.string.uninstall_no_find_app_content), views.messageText.getText().toString());
        assertEquals(View.GONE, views.adContainer.getVisibility());
        // Back in the first two seconds is consumed, since onKeyDown returns true, and the
        // activity stays open.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());
        // Moving the main looper clock two seconds shows the exit button; after that, back
        // finishes the activity.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, views.exitButton.getVisibility());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void packageRemovedAfterStartOpensThePopup() {
        Application app = RuntimeEnvironment.getApplication();
        // Idling the main looper below delivers this broadcast to any receiver registered for it.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.game")));
        shadowOf(Looper.getMainLooper()).idle();
        Intent popup = shadowOf(app).getNextStartedActivity();
        assertEquals(PackageAdActivity.class.getName(), popup.getComponent().getClassName());
        // Reading with -1 as the default makes a missing mode extra fail the check.
        assertEquals(PackageAdActivity.MODE_UNINSTALL, popup.getIntExtra(PackageAdActivity.EXTRA_MODE, -1));
    }
}
