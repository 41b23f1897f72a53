/*
 * Tests RubbishCard in its idle, scanning and lately-cleaned states on a plain Activity. The
 * expected size and unit come from formatting RubbishManager's rubbish number. The tests therefore
 * rely on that number staying the same between setUp and the card.
 */
package app.home.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.limitless.wifi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.device.SharedPrefs;
import lw.cleaner.sdk.core.CleanManager;
import lw.cleaner.sdk.core.RubbishManager;
import lw.common.lib.util.SizeFormatter;

@RunWith(RobolectricTestRunner.class)
public class RubbishCardTest {
    Activity activity;
    SizeFormatter.FileSize junk;

    @Before
    public void setUp() {
        // Clears the CleanManager singleton so clean times stored by one test do not reach the
        // next.
        CleanManager.instance = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        junk = SizeFormatter.formatSize(RubbishManager.getInstance().getRubbishRandomNum());
    }

    @Test
    public void idleCardShowsTheJunkSizeWithItsUnit() {
        RubbishCard card = new RubbishCard(activity, false);
        assertEquals(junk.mSize, card.rubbishSizeView.getText().toString());
        assertEquals(junk.mUnit.mFullValue, card.sizeLabel.getText().toString());
        assertEquals(View.VISIBLE, card.detailsLink.getVisibility());
        assertEquals(activity.getString(R.string.home_label_clean_now), card.cleanButton.getText().toString());
    }

    @Test
    public void scanningCardCountsUpThenOffersTheClean() {
        RubbishCard card = new RubbishCard(activity, true);
        assertEquals(activity.getString(R.string.home_label_scan_now), card.cleanButton.getText().toString());
        assertFalse(card.cleanButton.isEnabled());
        // While scanning, the button is disabled and shows the scan label, and the details link is
        // hidden but keeps its space.
        assertEquals(View.INVISIBLE, card.detailsLink.getVisibility());

        // After two seconds on the main looper the count-up has ended: the unit is shown and the
        // button is enabled and offers the clean.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(junk.mUnit.mFullValue, card.sizeLabel.getText().toString());
        assertTrue(card.cleanButton.isEnabled());
        assertEquals(activity.getString(R.string.home_label_clean_now), card.cleanButton.getText().toString());
    }

    @Test
    public void cardShowsNoSizeWhileTheJunkWasCleanedLately() {
        // A rubbish clean time of now makes the card leave both size texts empty.
        SharedPrefs.putLong(activity, CleanManager.CleanTimePreferences.KEY_RUBBISH, System.currentTimeMillis());
        RubbishCard card = new RubbishCard(activity, false);
        assertEquals("", card.rubbishSizeView.getText().toString());
        assertEquals("", card.sizeLabel.getText().toString());
    }
}
