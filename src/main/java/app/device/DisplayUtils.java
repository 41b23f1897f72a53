/*
 * Converts between dp and pixels with the display density, rounding to the nearest pixel: at a
 * density of 2.75, 10 dp gives 28 px.
 */
package app.device;

import android.content.Context;

/**
 * dp/px conversion and the screen width.
 */
public class DisplayUtils {

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int pxToDp(Context context, int px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
