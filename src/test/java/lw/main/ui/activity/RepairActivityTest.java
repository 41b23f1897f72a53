/*
 * Covers RepairActivity's permission screen. Opening it shows a PermissionDialog whose confirm
 * starts the notification-listener settings and then a guide over them. Permissions already
 * granted disable their options. The auto-start option, which cannot be read back, asks for
 * confirmation on return and stops asking once confirmed. Each test builds a fresh activity and
 * reads started intents off a shadow, most recent first.
 */
package lw.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;

import com.limitless.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import app.ui.dialog2.ConfirmDialog;
import app.ui.dialog2.PermissionDialog;

@RunWith(RobolectricTestRunner.class)
public class RepairActivityTest {

    @Test
    public void permissionDialogOnOpenRepairsFirstMissingPermission() {
        RepairActivity activity = Robolectric.buildActivity(RepairActivity.class).setup().get();
        // Clears starts made during setup, so only the confirm click's starts are read.
        shadowOf(activity).clearNextStartedActivities();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionDialog && dialog.isShowing());
        // Confirming dismisses the dialog before the pages start.
        dialog.findViewById(R.id.btn_dialog_confirm).performClick();
        assertFalse(dialog.isShowing());
        // The guide shows over the settings page, with the app's name (the latest start comes first).
        Intent guide = shadowOf(activity).getNextStartedActivity();
        assertEquals(WifiGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals(activity.getString(R.string.app_name), guide.getStringExtra(WifiGuideActivity.EXTRA_GUIDE_SUBTITLE));
        // The second read reaches the earlier start, the settings page the guide sits over.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS,
                shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void grantedPermissionsDisableTheirOptions() {
        Application app = RuntimeEnvironment.getApplication();
        // Grants the overlay permission through the settings shadow.
        ShadowSettings.setCanDrawOverlays(true);
        // Grants notification-listener access by listing a component of this package, in
        // package/class form, under the secure setting.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/lw.main.ui.activity.Listener");
        RepairViewHolder views = Robolectric.buildActivity(RepairActivity.class).setup().get().getBinding();
        // Applies pending bindings so the enabled states are set before they are read.
        views.executePendingBindings();
        assertFalse(views.notificationOption.isEnabled());
        assertFalse(views.desktopFloatOption.isEnabled());
        assertFalse(views.fastCleanOption.isEnabled());
        // Only auto start stays enabled, since nothing here marks it as granted.
        assertTrue(views.autoStartOption.isEnabled());
    }

    // Auto start can't be checked: back from its settings page the user confirms it, and it isn't asked again.
    @Test
    public void autoStartAsksOnReturnAndConfirmStopsAsking() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<RepairActivity> controller = Robolectric.buildActivity(RepairActivity.class).setup();
        RepairActivity activity = controller.get();
        // Clears starts from setup so the reads below see only the click's starts.
        shadowOf(app).clearNextStartedActivities();
        activity.getBinding().autoStartOption.performClick();
        // Skips the most recent start; the one before it is the app details settings page.
        shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        // Pausing and resuming mimics the return from the settings page, and the resume shows the
        // ConfirmDialog.
        controller.pause().resume();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof ConfirmDialog && confirm.isShowing());
        confirm.findViewById(R.id.btn_dialog_confirm).performClick();
        activity.getBinding().autoStartOption.performClick();
        // After the confirm, a second click starts nothing, so the shadow returns null.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
