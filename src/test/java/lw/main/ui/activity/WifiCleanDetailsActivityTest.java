/*
 * Tests WifiCleanDetailsActivity hosting different content fragments. setUp pauses the
 * choreographer and routes RxJava's computation scheduler to a TestScheduler. Animations then move
 * only through advance(), intervals only through clock, and tearDown restores the real schedulers.
 * open() builds the host and mounts a fragment as the activity would. The tests drive back
 * presses, timed phases, result lists and the exit report.
 */
package lw.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.limitless.wifi.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.device.AdManager;
import app.device.SharedPrefs;
import app.event.EventBus;
import f.n.a.g.CleanStatsManager;
import lw.cleaner.sdk.core.CleanManager;
import lw.cleaner.sdk.core.RubbishManager;
import lw.wifi.main.screen.RubbishPageParams;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class WifiCleanDetailsActivityTest {
    /**
     * Virtual time for RxJava: it moves only when a test calls advanceTimeBy.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        // Animations and the interval run only as the test moves the clocks.
        ShadowChoreographer.setPaused(true);
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        AdManager.destroy();
    }

    @After
    public void tearDown() {
        // Restores the default schedulers so later tests do not inherit the test clock.
        RxJavaPlugins.reset();
    }

    // The source's extra key and the sources that pick a fragment are hidden strings: the host is
    // opened with a source and the test hands it the fragment as showContentFor does.
    private WifiCleanDetailsActivity open(Fragment content) {
        // The value "source" is what the exit test later looks up as a flag.
        Intent intent = new Intent().putExtra("", "source");
        WifiCleanDetailsActivity host = Robolectric.buildActivity(WifiCleanDetailsActivity.class, intent)
                .setup().get();
        // The fragment gets the same extras as its arguments.
        content.setArguments(intent.getExtras());
        // The fragment also acts as the host's back handler, so onBackPressed reaches it; a
        // fragment that is not Selectable makes this cast throw.
        host.backHandler = (app.clean.callback.Selectable) content;
        host.contentFragment = content;
        host.switchFragment(R.id.fl_clean_fun_content, null, content, "");
        // A frame passes: the view's layout holds the queue until then.
        advance(100);
        return host;
    }

    // A paused choreographer draws one frame each time the clock moves.
    private static void advance(long millis) {
        // Steps in 50 ms slices, one frame each: 100 ms gives 2 frames and 8000 ms gives 160.
        for (long time = 0; time < millis; time += 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void boostRunsThroughItsPhasesThenShowsTheResult() {
        BoostFragment boost = new BoostFragment();
        WifiCleanDetailsActivity host = open(boost);

        host.onBackPressed();
        assertFalse(host.isFinishing());
        // Back is refused during the boost, and a hint toast shows instead.
        assertEquals(host.getString(R.string.wifi_boost_back_hint), ShadowToast.getTextOfLatestToast());

        // Eight seconds of frames carry the intro through to the result layout.
        advance(8000);
        assertEquals(View.GONE, boost.contentLayout.getVisibility());
        assertEquals(View.VISIBLE, boost.resultLayout.getVisibility());
        // 2600 ms on the RxJava clock takes the interval to 51 progress and the third phase's
        // text.
        clock.advanceTimeBy(2600, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(51, boost.progressBar.getProgress());
        assertEquals(host.getString(R.string.virus_optimize_phase_3), boost.progressText.getText().toString());

        // Three more seconds of interval time and more frames finish the boost: progress 100 and
        // the fifth phase's text.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        advance(8000);
        assertEquals(100, boost.progressBar.getProgress());
        assertEquals(host.getString(R.string.virus_optimize_phase_5), boost.progressText.getText().toString());
        // No interstitial and no banner: the result shows with the boost's message and the next steps.
        assertTrue(boost.canExit);
        assertTrue(host.resultFragment.isAdded());
        // The content frame hides and the result frame shows in its place.
        assertEquals(View.GONE, host.findViewById(R.id.fl_clean_fun_content).getVisibility());
        assertEquals(View.VISIBLE, host.findViewById(R.id.fl_clean_fun_result).getVisibility());
        TextView message = host.findViewById(R.id.tv_clean_result);
        assertEquals(host.getString(R.string.virus_best_state), message.getText().toString());
        LinearLayout list = host.findViewById(R.id.ll_clean_result_items);
        // More than one child means the message row plus at least one next step.
        assertTrue(list.getChildCount() > 1);
    }

    // The battery page's source is a hidden string, so the test reaches the result as its fragment does.
    @Test
    public void batteryResultStoresItsTimeAndItsStepIsNoLongerOffered() {
        // A fresh CleanManager keeps a battery time stored by another test from counting here.
        CleanManager.instance = null;
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the page through RubbishManager with no callback; the host is then built from the
        // intent this start queued.
        RubbishManager.getInstance().showBatteryActivity(opener, new RubbishPageParams(), null);
        WifiCleanDetailsActivity host = Robolectric.buildActivity(WifiCleanDetailsActivity.class,
                shadowOf(opener).getNextStartedActivity()).setup().get();
        // An empty Bundle is enough to show the result; the following frame lets its views appear.
        host.showResult(new Bundle());
        advance(100);
        // Showing the battery result stores its time, so battery now counts as at its best.
        assertTrue(CleanManager.getInstance(host).getCleanTimePreferences().isBestBattery());
        LinearLayout list = host.findViewById(R.id.ll_clean_result_items);
        // The message, then the steps: with no network the junk clean comes first.
        assertTrue(list.getChildCount() > 1);
        // Child 0 is the message, so child 1 is the first step.
        View junk = list.getChildAt(1);
        // The icon is compared by the resource id its drawable was created from.
        assertEquals(R.drawable.lwdb_zadct, shadowOf(((ImageView) junk.findViewById(R.id.iv_result_icon))
                .getDrawable()).getCreatedFromResId());
        assertEquals(host.getString(R.string.result_title_rubbish), text(junk, R.id.tv_result_title));
        assertEquals(host.getString(R.string.result_desc_rubbish), text(junk, R.id.tv_result_desc));
        assertEquals(host.getString(R.string.result_next_rubbish), text(junk, R.id.tv_result_action));
        // Starts at 1 to skip the message row; no step may offer battery once its result is
        // stored.
        for (int i = 1; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_result_title);
            assertNotEquals(host.getString(R.string.result_title_battery), title.getText().toString());
        }
    }

    /**
     * Reads the text of a TextView found by id in a row; an id that is not a TextView makes the
     * cast throw.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void animatedResultRefusesBackWhileItsAnimationRuns() {
        WifiCleanDetailsActivity host = open(new AnimatedResultFragment());

        // Back right after opening, while the result animation runs, is refused with a tip toast.
        host.onBackPressed();
        assertFalse(host.isFinishing());
        assertEquals(host.getString(R.string.clean_anim_back_tip), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitReportsAndSetsTheSourcesFlag() {
        WifiCleanDetailsActivity host = open(new CleanPreviewFragment());
        // The switches' keys are hidden strings: auto on is global off here.
        SharedPrefs.putBoolean(host, SharedPrefs.KEY_AUTO_ACCELERATE, true);

        host.onBackPressed();
        // Runs the work the exit posts before the flag and the event are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.isFinishing());
        assertTrue(CleanStatsManager.getInstance().hasFlag("source"));
        // The exit posts a message with code 2003 on the event bus.
        assertEquals(2003, EventBus.getInstance().messages.getValue().code);
    }
}
