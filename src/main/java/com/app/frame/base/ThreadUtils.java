/*
 * Posts runnables to the main looper through one shared handler, where they run later in the order
 * they were posted.
 */
package com.app.frame.base;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void postUiThread(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
