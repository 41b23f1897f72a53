/*
 * Checks the app's notification-listener and overlay permissions, and opens the matching system
 * settings page for each. Every opened page is followed by a guide activity started over it.
 * checkPermissions fills the two plain flags; refreshViews and refreshRepairState then copy them
 * into the observable flags that the page's binding watches, so the check must come before the
 * refreshes. Auto-start cannot be checked, so opening its page only raises repairPending for the
 * caller to read later.
 */
package lw.main.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.ObservableBoolean;

import com.app.frame.base.BaseViewModel;
import com.limitless.wifi.R;

/**
 * 权限修复：检查通知使用权与悬浮窗权限，打开各自的设置页，并在其上显示引导
 */
public class RepairPresenter extends BaseViewModel {

    /**
     * Results of the last checkPermissions call; they are false until that call has run.
     */
    public boolean notificationGranted;
    public boolean floatGranted;
    /**
     * Raised only by openAutoStart; callers read and clear it through isRepairPending and
     * setRepairPending.
     */
    public boolean repairPending;
    // 已修复的选项不可再点
    public final ObservableBoolean notificationDone = new ObservableBoolean();
    public final ObservableBoolean floatDone = new ObservableBoolean();
    // 还有未修复的权限时可一键修复
    public final ObservableBoolean repairNeeded = new ObservableBoolean(true);

    public RepairPresenter(@NonNull Application application) {
        super(application);
    }

    public void checkPermissions() {
        Context app = AppConfig.getContext();
        notificationGranted = NotificationManagerCompat.getEnabledListenerPackages(app).contains(app.getPackageName());
        // Below Android 6.0 (API 23) the overlay permission counts as granted, because
        // Settings.canDrawOverlays only exists from that level.
        floatGranted = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(app);
    }

    public void refreshViews() {
        notificationDone.set(notificationGranted);
        floatDone.set(floatGranted);
    }

    public void refreshRepairState() {
        // True while either permission is missing. For example, notification access granted but
        // overlay refused gives true.
        repairNeeded.set(!notificationGranted || !floatGranted);
    }

    public boolean isRepairPending() {
        return repairPending;
    }

    public void setRepairPending(boolean pending) {
        repairPending = pending;
    }

    // 打开第一个未修复权限的设置页
    public void startFastClean(Activity activity) {
        // Checks again first, so the choice reflects any permission changed in settings since the
        // last check.
        checkPermissions();
        if (!notificationGranted) {
            openNotificationAccess(activity);
        } else if (!floatGranted) {
            openFloatWindow(activity);
        } else {
            openAutoStart();
        }
    }

    public void openNotificationAccess(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
        showGuide();
    }

    public void openFloatWindow(Activity activity) {
        // The package URI makes the overlay settings page open at this app's entry.
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri()));
        showGuide();
    }

    public void openDesktopFloat(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri()));
        showGuide();
    }

    // 自启动无法检测：从设置页返回后由用户确认
    public void openAutoStart() {
        repairPending = true;
        // Started from the application context rather than an activity, which is why
        // FLAG_ACTIVITY_NEW_TASK is required here.
        AppConfig.getContext().startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        showGuide();
    }

    // The hint over the settings page: find this app and switch it on.
    public void showGuide() {
        Context app = AppConfig.getContext();
        // The app name is passed to the guide as its subtitle. The guide also starts from the
        // application context, so it needs FLAG_ACTIVITY_NEW_TASK.
        app.startActivity(new Intent(app, WifiGuideActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(WifiGuideActivity.EXTRA_GUIDE_SUBTITLE, app.getString(R.string.app_name)));
    }

    private Uri packageUri() {
        return Uri.fromParts("package", AppConfig.getContext().getPackageName(), null);
    }
}
