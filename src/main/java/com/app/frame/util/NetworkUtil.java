/*
 * Answers connectivity questions through ConnectivityManager: whether a network is connected, and
 * whether the active one has been validated.
 */
package com.app.frame.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

public class NetworkUtil {

    public static boolean isNetworkAvailable(Context context) {
        // A null context gives false instead of a lookup.
        if (context == null) return false;
        NetworkInfo info = activeNetwork(context);
        // With no active network the info is null, which gives false.
        return info != null && info.isConnected();
    }

    public static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = connectivity(context);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    // True when the active network is checked to reach the internet.
    public static boolean isInternetValidated(Context context) {
        // getActiveNetwork needs API 23, so older devices only get the plain connected check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return isNetworkAvailable(context);
        ConnectivityManager cm = connectivity(context);
        NetworkCapabilities capabilities = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        // A network behind a captive portal can be connected but not validated.
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    private static ConnectivityManager connectivity(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
