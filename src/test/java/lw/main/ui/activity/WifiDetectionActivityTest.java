/*
 * Walks WifiDetectionActivity's step-by-step detection. A tiny Lottie composition, parsed
 * synchronously, replaces the fragment's animations so each plays out quickly. The main looper
 * clock is then advanced to move the intro and the step loop forward. The test checks the view
 * model's step texts, the done-step view, the scan icon and that the page finishes.
 */
package lw.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.limitless.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

// native graphics: the window counts as shown, so its animations play
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class WifiDetectionActivityTest {
    // 100 ms of nothing, in place of the animations whose asset names are hidden strings
    private static final String EMPTY_ANIMATION = "{\"v\":\"5.7.4\",\"fr\":60,\"ip\":0,\"op\":6,\"w\":10,\"h\":10,\"layers\":[]}";

    @Test
    public void stepsAdvanceWhileBackIsRefusedThenThePageFinishes() {
        // The JSON ends at frame 6 at 60 frames per second, so 6 / 60 = 0.1 s. A null cache key
        // parses it fresh without caching.
        LottieComposition composition = LottieCompositionFactory.fromJsonStringSync(EMPTY_ANIMATION, null).getValue();
        WifiDetectionActivity activity = Robolectric.buildActivity(WifiDetectionActivity.class).setup().get();
        WifiDetectionFragment fragment = activity.fragment;
        WifiScanViewModel viewModel = fragment.getViewModel();
        String[] steps = activity.getResources().getStringArray(R.array.wifi_detection_list);

        // Set before the intro plays, so the intro ends after 100 ms.
        fragment.animationView.setComposition(composition);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // Back is refused during detection, and a hint toast shows.
        assertEquals(activity.getString(R.string.wifi_back_hint), ShadowToast.getTextOfLatestToast());

        // the intro ends; the loop that follows starts the steps
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // The looping animation started after the intro gets the same short composition, so its
        // rounds, and the steps, move on quickly.
        fragment.animationView.setComposition(composition);
        // The first step is now shown as the next one.
        assertEquals(steps[0], viewModel.nextStepText.get());

        // no reward ad and no banner (the stand-in): after the last step the page finishes
        ShadowLooper.idleMainLooper(6000, TimeUnit.MILLISECONDS);
        // After six more seconds, the third step is done and the fourth is next.
        assertEquals(steps[2], viewModel.doneStepText.get());
        assertEquals(steps[3], viewModel.nextStepText.get());
        // The cast to the binding implementation reaches doneStepView.
        assertEquals(View.VISIBLE, ((WifiDetectionBindingImpl) fragment.getBinding()).doneStepView.getVisibility());
        // The scan icon is checked by the resource id its drawable came from.
        assertEquals(R.drawable.lwdb_zachh, shadowOf(fragment.getBinding().scanIcon.getDrawable()).getCreatedFromResId());
        assertTrue(activity.isFinishing());
    }
}
