/*
 * Tests AdManager's interstitial timeout, banner handling and request interval under Robolectric,
 * with a HomeActivity as host. The callback records only error codes and closes counts banner
 * closes. Each test checks how many of each arrive and what state the manager is left in.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.app.frame.base.AdContainerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lw.main.ui.activity.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    final List<Integer> errors = new ArrayList<>();
    int closes;

    final AdManager.InterstitialCallback callback = new AdManager.InterstitialCallback() {
        @Override
        public void onAdComplete() {
        }

        @Override
        public void onAdDismissed(String pos) {
        }

        @Override
        public void onError(int code, String msg) {
            errors.add(code);
        }
    };

    /**
     * Builds a fresh HomeActivity through a full setup, so the manager gets a live activity.
     */
    private Activity activity() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void bindAndTryShowWithNoAdReportTheErrorOnce() {
        AdManager manager = new AdManager();
        manager.bind(activity(), null, callback);
        assertFalse(manager.tryShow("result"));
        shadowOf(Looper.getMainLooper()).idle();
        // Runs the looper past the timeout too, so a second report from the timer would show up as
        // a second error.
        ShadowLooper.idleMainLooper(manager.timeoutMillis, TimeUnit.MILLISECONDS);
        assertEquals(1, errors.size());
        assertFalse(manager.isLoading);
    }

    @Test
    public void timeoutReportsAfterItsDelayWhileTheLoadHangs() {
        AdManager manager = new AdManager();
        manager.activity = activity();
        manager.listener = callback;
        // Marking a load as under way makes tryShow wait, so only the timeout can report.
        manager.isLoading = true;
        assertFalse(manager.tryShow("result"));
        // One millisecond short of the timeout nothing is reported. The last millisecond brings
        // exactly one error, Integer.MIN_VALUE, and ends the loading state.
        ShadowLooper.idleMainLooper(manager.timeoutMillis - 1, TimeUnit.MILLISECONDS);
        assertTrue(errors.isEmpty());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(List.of(Integer.MIN_VALUE), errors);
        assertFalse(manager.isLoading);
    }

    @Test
    public void bannerErrorClosesOnceAndHidesTheView() {
        Activity activity = activity();
        AdContainerView view = new AdContainerView(activity);
        AdManager.loadBanner(activity, view, AdManager.bannerSlot, new AdManager.BannerCallback() {
            @Override
            public void onClose() {
                closes++;
            }

            @Override
            public void onLoaded() {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // The banner's error arrives once the view is started: the callback hears onClose exactly
        // once and the view is hidden.
        view.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, closes);
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void showingABannerThatStillLoadsWithNoListenerWaitsForIt() {
        Activity activity = activity();
        AdContainerView view = new AdContainerView(activity);
        AdManager manager = new AdManager();
        manager.bind(activity, view, null);
        manager.loadBannerAd(false, "result");
        assertTrue(view.isLoading());
        // With no listener bound, showBanner on a banner still loading lets that load finish
        // rather than dropping it.
        manager.showBanner("result");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(view.isLoading());
    }

    @Test
    public void shouldRequestOnlyAfterTheIntervalAndEveryCallResetsTheTime() {
        long now = System.currentTimeMillis();
        AdManager.lastShowTime = now - 1500;
        // Worked example: 1500 ms since the last show passes an interval of 1000 ms and 800 ms
        // does not. The refused call still sets lastShowTime to the present.
        assertTrue(AdManager.shouldRequest(1000));
        AdManager.lastShowTime = now - 800;
        assertFalse(AdManager.shouldRequest(1000));
        assertTrue(AdManager.lastShowTime >= now);
    }
}
