/*
 * Checks shared base-activity behaviour through JunkFileActivity. It covers the data binding and
 * view model set up on creation, finishing the page through the view model, and a progress dialog
 * that counts show and hide calls. A separate test drives WifiBoostBindingImpl straight from a
 * BoostViewModel without any activity, to see its observable fields reach the views after
 * executePendingBindings.
 */
package com.app.frame.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.limitless.wifi.BR;
import com.limitless.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import lw.main.ui.activity.BoostViewModel;
import lw.main.ui.activity.JunkFileActivity;
import lw.main.ui.activity.JunkFileBindingImpl;
import lw.main.ui.activity.WifiBoostBindingImpl;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * The main looper is idled after setup so work posted during creation has run before the test
     * looks at the activity.
     */
    private JunkFileActivity open() {
        JunkFileActivity activity = Robolectric.buildActivity(JunkFileActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void opensWithItsBindingAndViewModel() {
        JunkFileActivity activity = open();
        JunkFileBindingImpl binding = (JunkFileBindingImpl) activity.getBinding();
        // The binding holds the very object getPresenter returns, and its root sits directly under
        // the content frame.
        assertSame(activity.getPresenter(), binding.mainViewModel);
        assertSame(binding.getRoot().getParent(), activity.findViewById(android.R.id.content));

        activity.getPresenter().finishPage();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void progressDialogStaysUntilEveryShowIsHidden() throws Exception {
        JunkFileActivity activity = open();
        // One show comes from a background thread and one from the main thread. The worker is
        // joined and the looper idled so the first show has taken effect, which means two hides
        // are needed before the dialog closes.
        Thread worker = new Thread(() -> activity.showProgress(false));
        worker.start();
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
        activity.showProgress(true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // A single hide leaves the dialog up while one show is still outstanding.
        activity.hideProgress();
        assertTrue(dialog.isShowing());
        activity.hideProgress();
        assertFalse(dialog.isShowing());
        assertTrue(ShadowLog.getLogsForTag("ProgressController").isEmpty());

        // A third hide has no show to match, so it only logs a message under the
        // ProgressController tag.
        activity.hideProgress();
        assertEquals("showProgress-hideProgress not match",
                ShadowLog.getLogsForTag("ProgressController").get(0).msg);
        // After the unmatched hide, a new show still opens a dialog.
        activity.showProgress(true);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void boostBindingFollowsItsViewModel() {
        WifiBoostBindingImpl binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.lwl_wifi_boost, null, false);
        BoostViewModel viewModel = new BoostViewModel(RuntimeEnvironment.getApplication());
        binding.setVariable(BR.viewModel, viewModel);
        // Bindings are applied here only by executePendingBindings, so it runs after setting the
        // variable and again after the fields change.
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.waitingLayout.getVisibility());
        assertEquals(View.GONE, binding.completeLayout.getVisibility());

        viewModel.title.set("boost");
        viewModel.waitingVisibility.set(View.GONE);
        viewModel.completeVisibility.set(View.VISIBLE);
        viewModel.wlanTextVisibility.set(View.VISIBLE);
        binding.executePendingBindings();
        assertEquals("boost", binding.titleText.getText().toString());
        assertEquals(View.GONE, binding.waitingLayout.getVisibility());
        assertEquals(View.VISIBLE, binding.completeLayout.getVisibility());
        assertEquals(View.VISIBLE, binding.wlanText.getVisibility());
    }
}
