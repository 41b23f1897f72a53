/*
 * Robolectric test that starts WifiGuideActivity with only the bottom-text extra set, checks how
 * each text view and the layout show that one value, then checks that a tap on the root view
 * finishes the activity.
 */
package lw.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.limitless.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WifiGuideActivityTest {

    // The three extras are hidden strings, one key: one value fills them all.
    @Test
    public void showsGuideTextsAndTapCloses() {
        Intent intent = new Intent().putExtra(WifiGuideActivity.EXTRA_BOTTOM_TEXT, "Allow");
        // setup() takes the activity through create, start and resume, so the views read below
        // already hold their texts.
        WifiGuideActivity activity = Robolectric.buildActivity(WifiGuideActivity.class, intent).setup().get();
        TextView warn = activity.findViewById(R.id.tv_warn_title);
        assertEquals(View.VISIBLE, warn.getVisibility());
        assertEquals("Allow", warn.getText().toString());
        // tv_1 expects the extra appended straight after the guide_text resource, with no
        // separator between them.
        assertEquals(activity.getString(R.string.guide_text) + "Allow", ((TextView) activity.findViewById(R.id.tv_1)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.text_layout).getVisibility());
        assertEquals("Allow", ((TextView) activity.findViewById(R.id.tv_3)).getText().toString());
        activity.findViewById(R.id.root).performClick();
        assertTrue(activity.isFinishing());
    }
}
