/*
 * Starts the intent from the given activity as it is, adding no flags.
 */
package core.support.base.device;

import android.app.Activity;
import android.content.Intent;

public class ActivityLauncher {

    public static void start(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }
}
