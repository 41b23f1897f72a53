package lw.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.limitless.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void launcherOpensWithBothCards() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.viewPager.getAdapter().getItemCount());
        assertNotNull(activity.rubbishCard.getRootView().findViewById(R.id.tv_to_clean));
        TextView boost = activity.wifiBoostCard.getRootView().findViewById(R.id.tv_to_wifi_boost);
        assertEquals(activity.getString(R.string.home_wifi_open), boost.getText().toString());
    }
}
