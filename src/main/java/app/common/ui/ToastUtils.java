/*
 * Shows short toasts through the application context stored by init, so init must run before any
 * toast. Toasts keep the system position until setGravity is called.
 */
package app.common.ui;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short toasts with the gravity set at start.
 */
public class ToastUtils {
    public static Context appContext;
    /**
     * -1 marks that no gravity was set, so showToast leaves the toast's position alone.
     */
    public static int gravity = -1;
    public static int xOffset;
    public static int yOffset;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        ToastUtils.gravity = gravity;
        ToastUtils.xOffset = xOffset;
        ToastUtils.yOffset = yOffset;
    }

    public static void showToast(int resId) {
        showToast(appContext.getString(resId));
    }

    public static void showToast(CharSequence text) {
        Toast toast = Toast.makeText(appContext, text, Toast.LENGTH_SHORT);
        if (gravity != -1) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        toast.show();
    }
}
