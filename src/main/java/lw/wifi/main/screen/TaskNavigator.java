/*
 * Opens the page at an ARouter path from the given activity, then finishes that activity; one
 * shared instance serves every caller.
 */
package lw.wifi.main.screen;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Takes a task's page on to the page at a route path; the task's page closes.
 */
public class TaskNavigator {
    public static final TaskNavigator instance = new TaskNavigator();

    public static TaskNavigator getInstance() {
        return instance;
    }

    public void navigate(Activity activity, String path) {
        ARouter.getInstance().build(path).navigation(activity);
        activity.finish();
    }
}
