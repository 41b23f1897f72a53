/*
 * Checks AboutActivity's buttons. Share must start a chooser intent, the header's left button must
 * finish the page, and the version button must open DebugActivity only on the fifth tap.
 */
package lw.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.limitless.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void sharesThroughChooserAndBackCloses() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Intents started during setup are cleared so the next started activity can only come from
        // the click.
        shadowOf(activity).clearNextStartedActivities();
        activity.getBinding().shareButton.performClick();
        // Sharing goes through a chooser rather than a direct send intent.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        activity.findViewById(R.id.header_left).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fiveVersionTapsOpenDebug() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        shadow.clearNextStartedActivities();
        // Four taps must start nothing; the taps add up across clicks and the fifth one starts
        // DebugActivity.
        for (int i = 0; i < 4; i++) {
            activity.getBinding().versionButton.performClick();
        }
        assertNull(shadow.getNextStartedActivity());
        activity.getBinding().versionButton.performClick();
        assertEquals(DebugActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
