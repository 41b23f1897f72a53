/*
 * Checks that a listener registered through AdManager with the "boost" argument hears the SDK's
 * no-ad failure as exactly one fail call carrying AdSdk.ERROR_NO_AD.
 */
package module.ad.view.banner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ads.core.platform.client.api.AdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.device.AdManager;
import lw.main.ui.activity.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class InterstitialLoaderTest {

    @Test
    public void listenerHearsFailWhenTheSdkHasNoAd() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        List<Integer> fails = new ArrayList<>();
        AdManager.setInterstitialListener(new InterstitialLoader.InterstitialAdListener() {
            @Override
            public void show() {
            }

            @Override
            public void close() {
            }

            @Override
            public void fail(int code, String msg) {
                fails.add(code);
            }
        }, "boost");
        // AdSdk posts onError to the main looper rather than calling it inline, so without this
        // idle the list would still be empty at the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(AdSdk.ERROR_NO_AD), fails);
    }
}
