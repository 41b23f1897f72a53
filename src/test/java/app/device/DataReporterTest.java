/*
 * Saves remote config and scene switches through DataReporter, and checks each value written to
 * the SharedPrefs store, in order, with a change listener on that store.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model.RemoteConfig;
import app.model.SceneSwitches;

// Every settings key is a hidden string (""), so each value saved overwrites the one before:
// the tests record the values in the order they are written.
@RunWith(RobolectricTestRunner.class)
public class DataReporterTest {
    Context context;
    final List<Object> written = new ArrayList<>();
    /**
     * Kept in a field because SharedPreferences holds change listeners only weakly, so a local one
     * could be collected before the writes.
     */
    SharedPreferences.OnSharedPreferenceChangeListener listener;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences(SharedPrefs.NAME, Context.MODE_PRIVATE);
        // Reads each new value back from the store as it changes, recording the writes in the
        // order DataReporter makes them.
        listener = (store, key) -> written.add(store.getAll().get(key));
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    @Test
    public void saveConfigStoresASplashIntervalOfZeroAs120() {
        RemoteConfig config = new Gson().fromJson("{\"homepage_first_interval\":30,\"homepage_cyclic_interval\":60,"
                + "\"splash_ad_interval\":0,\"enable_video\":1,\"enable_native\":0,\"enable_auto_accelerate\":1}", RemoteConfig.class);
        DataReporter.saveConfig(context, config);
        // Worked example: intervals 30 and 60 are stored as given, and splash_ad_interval 0
        // becomes 120. enable_video 1, enable_native 0 and enable_auto_accelerate 1 become true,
        // false and true.
        assertEquals(Arrays.asList(30, 60, 120, true, false, true), written);
        assertTrue(SharedPrefs.isAutoSwitchOn(context));
    }

    @Test
    public void saveSwitchesStoresTheSwitchesReadableThroughSharedPrefs() {
        SceneSwitches switches = new Gson().fromJson(
                "{\"disable_all\":true,\"disable_inapp_scene\":false,\"disable_outapp_scene\":true}", SceneSwitches.class);
        DataReporter.saveSwitches(context, switches);
        // The three switch flags are written as given, then read back through SharedPrefs as
        // cleaning disabled and the global switch off.
        assertEquals(Arrays.asList(true, false, true), written);
        assertTrue(SharedPrefs.isCleanDisabled(context));
        assertFalse(SharedPrefs.isGlobalSwitchOn(context));
    }
}
