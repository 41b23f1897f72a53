package lw.wifi.main.screen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.device.AdManager;
import lw.main.ui.activity.BoostViewModel;

@RunWith(RobolectricTestRunner.class)
public class CleanTaskHostTest {

    @Test
    public void afterTheBoostTheAdIsTriedAndThePageCloses() {
        AdManager.instance = null;
        CleanTaskHost host = Robolectric.buildActivity(CleanTaskHost.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        BoostViewModel viewModel = host.getPresenter();
        // the interstitial that fails to load during the boost is not acted on
        assertTrue(viewModel.busy);
        assertFalse(host.isFinishing());

        // without a source the ad is due: no interstitial, no banner (the stand-in), so the page closes
        ShadowLooper.idleMainLooper(CleanTaskHost.BOOST_MILLIS, TimeUnit.MILLISECONDS);
        assertFalse(viewModel.busy);
        assertTrue(host.isFinishing());
    }
}
