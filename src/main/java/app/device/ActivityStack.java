/*
 * Keeps a list of every activity the application has created and not yet destroyed, by registering
 * an instance of itself for the application's activity lifecycle. init hooks onto the application
 * taken from AppConfig. After that, creation adds an activity and destruction removes it, and
 * isAlive searches the list.
 */
package app.device;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import lw.main.ui.activity.AppConfig;

/**
 * The app's activity stack: the activities alive, kept from the activity lifecycle.
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {
    /**
     * A copy-on-write list lets isAlive iterate while lifecycle callbacks add or remove entries,
     * with no concurrent-modification error.
     */
    public static final List<Activity> activities = new CopyOnWriteArrayList<>();
    public static Application application;

    // Starts keeping the stack of the running application, once.
    public static synchronized void init() {
        // Registers again only for a different application instance, so repeated calls never add a
        // second callback; entries from the old application are cleared first.
        if (application != AppConfig.getInstance()) {
            application = AppConfig.getInstance();
            activities.clear();
            application.registerActivityLifecycleCallbacks(new ActivityStack());
        }
    }

    // Whether an activity of the class is alive.
    public static boolean isAlive(Class<? extends Activity> activityClass) {
        for (Activity activity : activities) {
            // The class must match exactly, so a subclass does not count, and a finishing activity
            // counts as gone even though it stays listed until destroyed.
            if (activity.getClass() == activityClass && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
