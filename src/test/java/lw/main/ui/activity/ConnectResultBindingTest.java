/*
 * Checks that ConnectResultBinding.inflate builds its layout and fills its view fields, with
 * contentLayout as the root and centerIcon placed directly inside headerLayout.
 */
package lw.main.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConnectResultBindingTest {

    @Test
    public void inflatesItsLayoutWithItsViews() {
        // Only an inflater is passed, so the layout has no parent.
        ConnectResultBinding binding = ConnectResultBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        assertSame(binding.getRoot(), binding.contentLayout);
        assertSame(binding.headerLayout, binding.centerIcon.getParent());
        assertNotNull(binding.counterText);
        assertNotNull(binding.actionText);
    }
}
