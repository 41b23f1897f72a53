package com.app.frame.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import lw.main.ui.activity.BoostViewModel;
import lw.main.ui.activity.WifiBoostBindingImpl;
import lw.wifi.main.screen.CleanTaskHost;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    private CleanTaskHost open() {
        CleanTaskHost activity = Robolectric.buildActivity(CleanTaskHost.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void opensWithBindingAndViewModelBoundToViews() {
        CleanTaskHost activity = open();
        WifiBoostBindingImpl binding = (WifiBoostBindingImpl) activity.getBinding();
        BoostViewModel viewModel = activity.getPresenter();
        assertNotNull(viewModel);
        assertSame(viewModel, binding.viewModel);
        assertSame(binding.getRoot(), ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));

        viewModel.title.set("boost");
        viewModel.waitingVisibility.set(View.GONE);
        viewModel.completeVisibility.set(View.VISIBLE);
        viewModel.wlanTextVisibility.set(View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("boost", binding.titleText.getText().toString());
        assertEquals(View.GONE, binding.waitingLayout.getVisibility());
        assertEquals(View.VISIBLE, binding.completeLayout.getVisibility());
        assertEquals(View.VISIBLE, binding.wlanText.getVisibility());
    }

    @Test
    public void progressDialogStaysUntilEveryShowIsHidden() {
        CleanTaskHost activity = open();
        activity.showProgress(false);
        activity.showProgress(true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        activity.hideProgress();
        assertTrue(dialog.isShowing());
        activity.hideProgress();
        assertFalse(dialog.isShowing());
        assertTrue(ShadowLog.getLogsForTag("ProgressController").isEmpty());

        activity.hideProgress();
        assertEquals("showProgress-hideProgress not match",
                ShadowLog.getLogsForTag("ProgressController").get(0).msg);
        activity.showProgress(true);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void finishPageClosesThePage() {
        CleanTaskHost activity = open();
        activity.getPresenter().finishPage();
        assertTrue(activity.isFinishing());
    }
}
