/*
 * Every report method writes one info line tagged EventReporter: the event id, then a space and
 * the label, value or parameter map when one is given. Event 12 with the label home logs "12
 * home", and the label and value forms write the same line.
 */
package app.stats;

import android.content.Context;

import java.util.Map;

import app.device.Logger;

/**
 * Reports the app's events. The analytics service is not rebuilt, so each event goes to the log.
 */
public class EventReporter {
    public static final String TAG = "EventReporter";

    public static void report(Context context, int eventId) {
        Logger.logInfoTagged(TAG, eventId);
    }

    public static void report(Context context, int eventId, String label) {
        Logger.logInfoTagged(TAG, eventId, " ", label);
    }

    public static void reportWithLabel(Context context, int eventId, String label) {
        report(context, eventId, label);
    }

    public static void reportWithValue(Context context, int eventId, String value) {
        report(context, eventId, value);
    }

    public static void reportWithParams(Context context, int eventId, Map<String, String> params) {
        Logger.logInfoTagged(TAG, eventId, " ", params);
    }
}
