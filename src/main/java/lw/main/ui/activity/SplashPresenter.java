/*
 * Looks up one installed package's ApplicationInfo and keeps it, so the package's label can be
 * read afterwards. loadAppInfo must run first, and getAppName only answers for the package loaded
 * last.
 */
package lw.main.ui.activity;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.app.frame.base.BaseViewModel;

/**
 * 安装/卸载弹窗：读取应用信息
 */
public class SplashPresenter extends BaseViewModel {

    public ApplicationInfo appInfo;

    public SplashPresenter(@NonNull Application application) {
        super(application);
    }

    public void loadAppInfo(String packageName) {
        // Cleared first, so a null or unknown package leaves no stale info from an earlier call.
        // An unknown package only prints the stack trace.
        appInfo = null;
        if (packageName == null) {
            return;
        }
        try {
            appInfo = AppConfig.getContext().getPackageManager().getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public String getAppName(String packageName) {
        // Gives a label only for the package loaded last; any other name, or no loaded info,
        // returns an empty result.
        if (appInfo == null || !appInfo.packageName.equals(packageName)) {
            return "";
        }
        return AppConfig.getContext().getPackageManager().getApplicationLabel(appInfo).toString();
    }
}
