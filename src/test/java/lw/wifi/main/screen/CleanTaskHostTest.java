/*
 * Robolectric test of CleanTaskHost's boost flow in two phases. Right after setup, the passed
 * title and the waiting layout show while the presenter is busy. Once the clock moves past
 * BOOST_MILLIS, the presenter is idle, the complete layout shows and the activity is finishing.
 */
package lw.wifi.main.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.limitless.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.device.AdManager;
import lw.main.ui.activity.BoostViewModel;
import lw.main.ui.activity.WifiBoostBindingImpl;

@RunWith(RobolectricTestRunner.class)
public class CleanTaskHostTest {

    @Test
    public void afterTheBoostTheAdIsTriedAndThePageCloses() {
        // Clears the static AdManager.instance so that an instance left by an earlier test in the
        // same JVM is not reused here.
        AdManager.instance = null;
        // The title goes as WifiBoostCard sends it: its key is a hidden string.
        Intent intent = new Intent().putExtra("", R.string.wifi_boost_title);
        CleanTaskHost host = Robolectric.buildActivity(CleanTaskHost.class, intent).setup().get();
        // Runs only the main-looper tasks due now, such as an onError posted by a load begun
        // during setup, so the boost has not ended yet.
        shadowOf(Looper.getMainLooper()).idle();
        BoostViewModel viewModel = host.getPresenter();
        WifiBoostBindingImpl binding = (WifiBoostBindingImpl) host.getBinding();
        // Data binding applies changes lazily; this pushes them to the views now, so the getText
        // and getVisibility reads below see current values.
        binding.executePendingBindings();
        assertEquals(host.getString(R.string.wifi_boost_title), binding.wifiBoostHeader.titleView.getText().toString());
        assertEquals(host.getString(R.string.wifi_boost_title), binding.titleText.getText().toString());
        assertEquals(View.VISIBLE, binding.waitingLayout.getVisibility());
        // the interstitial that fails to load during the boost is not acted on
        assertTrue(viewModel.busy);
        assertFalse(host.isFinishing());

        // without a source the ad is due: no interstitial, no banner (the stand-in), so the page closes
        ShadowLooper.idleMainLooper(CleanTaskHost.BOOST_MILLIS, TimeUnit.MILLISECONDS);
        assertFalse(viewModel.busy);
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.waitingLayout.getVisibility());
        assertEquals(View.VISIBLE, binding.completeLayout.getVisibility());
        assertTrue(host.isFinishing());
    }
}
