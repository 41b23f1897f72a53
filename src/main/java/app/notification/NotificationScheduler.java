/*
 * Shows rotating local reminder notifications from a shuffled queue of eight reminder types, at
 * most one per four hours and never before EARLIEST_HOUR. showDueNotification keeps the last-shown
 * time and the unshown rest of the queue as a JSON string in shared preferences, builds a fresh
 * queue with buildNotificationJson when that string is empty, and takes the head entry. While the
 * connection status is not 1 it skips network-related types. It then fills a PushMessage and calls
 * showNotification, which passes it to postNotification. postNotification builds a notification
 * suited to the SDK level, can replace its content with a custom layout from buildRemoteViews, and
 * sets a click broadcast from buildClickIntent.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.format.DateUtils;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.limitless.wifi.R;

import app.StringDecoder;
import app.clean.WifiHelper;
import app.device.ShuffleUtils;
import app.device.SharedPrefs;
import app.push.model.PushMessage;
import app.stats.EventReporter;

import java.util.Calendar;

import lw.main.ui.activity.ClickTargetActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName NotificationScheduler
 */
public class NotificationScheduler {

    /**
     * Each type constant is also an index into TYPE_TITLES and the two string arrays in
     * buildNotificationJson, so the values must stay contiguous from 0.
     */
    public static final int TYPE_VIEW_RESULT = 0;
    public static final int TYPE_CHECK_NET = 1;
    public static final int TYPE_VIEW_ALT = 2;
    public static final int TYPE_SPEED_UP = 3;
    public static final int TYPE_SPEED_BOOST = 4;
    public static final int TYPE_CLEAN_JUNK = 5;
    public static final int TYPE_CLEAN_CACHE = 6;
    public static final int TYPE_COOL_DOWN = 7;

    /**
     * buildClickIntent uses this value as both the key and the value of one extra.
     */
    public static final String EXTRA_MARKER = StringDecoder.decode("");
    public static final String PREFS_NAME = StringDecoder.decode("");
    public static final String KEY_LAST_SHOWN = StringDecoder.decode("");
    public static final String KEY_PENDING_LIST = StringDecoder.decode("");

    // Earliest hour of the day at which a notification may be shown
    public static final long EARLIEST_HOUR = 2 * 4;
    /**
     * Keys are appended in ascending order starting at 0, so index i holds key i.
     * buildNotificationJson relies on this when it calls valueAt with a type number.
     */
    public static final SparseArray<String> TYPE_TITLES = new SparseArray<String>();

    static {
        // A decode failure is only printed, and the entries after it are never appended.
        // TYPE_TITLES.size(), and so the length of every queue built later, then shrinks.
        try {
            TYPE_TITLES.append(TYPE_VIEW_RESULT, StringDecoder.decode(""));
            TYPE_TITLES.append(TYPE_CHECK_NET, StringDecoder.decode(""));
            TYPE_TITLES.append(TYPE_VIEW_ALT, StringDecoder.decode(""));
            TYPE_TITLES.append(TYPE_SPEED_UP, StringDecoder.decode(""));
            TYPE_TITLES.append(TYPE_SPEED_BOOST, StringDecoder.decode(""));
            TYPE_TITLES.append(TYPE_CLEAN_JUNK, StringDecoder.decode(""));
            TYPE_TITLES.append(TYPE_CLEAN_CACHE, StringDecoder.decode(""));
            TYPE_TITLES.append(TYPE_COOL_DOWN, StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a shuffled JSON list of all notification types with their texts.
     */
    public static String buildNotificationJson(Context context) {
        // Every shuffled value is used as an index into TYPE_TITLES and both resource arrays, so
        // each string array needs at least TYPE_TITLES.size() items. An out-of-range index is not
        // caught here, because only JSONException is caught.
        int[] outOfOrder = ShuffleUtils.shuffledRange(TYPE_TITLES.size());

        String[] titleArray = context.getResources().getStringArray(R.array.notification_title);
        String[] subArray = context.getResources().getStringArray(R.array.notification_subtitle);
        JSONArray jsonArray = new JSONArray();
        for (int order : outOfOrder) {
            try {
                JSONObject obj = new JSONObject();
                // The stored index is the type that showDueNotification reads back and compares
                // with the TYPE_ constants.
                obj.put(StringDecoder.decode(""), order);
                obj.put(StringDecoder.decode(""), titleArray[order]);
                obj.put(StringDecoder.decode(""), subArray[order]);
                obj.put(StringDecoder.decode(""), TYPE_TITLES.valueAt(order));

                jsonArray.put(obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // An entry whose put failed is left out, so the array can hold fewer items than
        // TYPE_TITLES.
        return jsonArray.toString();
    }


    /**
     * The first call only records the current time, so nothing shows until more than four hours
     * later. For example, a last show at 09:00 and a call at 13:30 give 4.5 h, which is more than
     * 4 h, and hour 13 is at least 8, so a reminder shows. A call at 03:00 returns early without
     * touching the timestamp, so a later call can still show.
     */
    public static void showDueNotification(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        long lastShownTime = prefs.getLong(KEY_LAST_SHOWN, 0L);
        long now = System.currentTimeMillis();
        if (lastShownTime == 0) {
            prefs.edit().putLong(KEY_LAST_SHOWN, now).apply();
            return;
        }

        long intervalMS = 4 * DateUtils.HOUR_IN_MILLIS; // 4 hours
        long diffCurrent = now - lastShownTime;
        if (diffCurrent > intervalMS) {
            int hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            if (hourOfDay < EARLIEST_HOUR) {
                return;
            }
            // An empty string means the queue was used up or was never built, and a new shuffle
            // then replaces it.
            String json = prefs.getString(KEY_PENDING_LIST, "");
            if (TextUtils.isEmpty(json)) {
                json = buildNotificationJson(ctx);
            }

            try {
                PushMessage msg = new PushMessage();
                JSONArray array = new JSONArray(json);
                // If the rebuilt array is empty, this throws JSONException, which is caught below,
                // so nothing is shown.
                JSONObject obj = array.getJSONObject(0);
                msg.type = obj.getInt(StringDecoder.decode(""));
                // Skip network related types while the connection status is not 1
                while (msg.type == NotificationScheduler.TYPE_SPEED_UP ||
                        msg.type == NotificationScheduler.TYPE_VIEW_RESULT ||
                        msg.type == NotificationScheduler.TYPE_CHECK_NET ||
                        msg.type == NotificationScheduler.TYPE_VIEW_ALT) {
                    // When status is not 1, each network-related head entry (types 0 to 3) is
                    // removed for good. An emptied queue is rebuilt. For example, with [3, 1, 6,
                    // …] and no connection, 3 and 1 are dropped and 6 is shown.
                    if (WifiHelper.getInstance(ctx).getConnectionStatus(ctx) != 1) {
                        array.remove(0);
                        if (array.length() == 0) {
                            array = new JSONArray(buildNotificationJson(ctx));
                        }
                        obj = array.getJSONObject(0);
                        msg.type = obj.getInt(StringDecoder.decode(""));
                    } else {
                        break;
                    }
                }
                // The fields are read from whichever entry survived the skip loop, so msg.type and
                // these texts always come from the same object.
                msg.title = obj.getString(StringDecoder.decode(""));
                msg.subText = obj.getString(StringDecoder.decode(""));
                msg.param = obj.getString(StringDecoder.decode(""));
                // postNotification only checks that activityClass is non-null. The click itself is
                // the broadcast built by buildClickIntent.
                msg.activityClass = ClickTargetActivity.class;
                msg.icon =  R.mipmap.lwmm_zaddw;
                msg.firstTime = now;
                // The fixed id 111 makes each new reminder replace the previous one. Passing true
                // applies the custom layout. msg.content is never set, so the standard text line
                // receives null.
                NotificationScheduler.showNotification(ctx, msg, 111, true);
                // The entry is used up even if posting failed inside showNotification, since that
                // path catches and only prints its errors.
                array.remove(0);
                prefs.edit().putLong(KEY_LAST_SHOWN, now).apply();
                // Keep the remaining entries for the next run
                if (array.length() > 0) {
                    prefs.edit().putString(KEY_PENDING_LIST, array.toString()).apply();
                } else {
                    // Clearing the string makes the next due call build a new shuffled queue.
                    prefs.edit().putString(KEY_PENDING_LIST, "").apply();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The firstShowTime passed is the current time, so the check on it in postNotification always
     * passes on this path.
     */
    public static void showNotification(Context context, PushMessage pushMessage, int notificationId, boolean extended) {
        if (context == null || pushMessage == null) {
            return;
        }
        // If this lookup returns null, postNotification tries the same lookup again.
        NotificationManager nm = (NotificationManager) context.getSystemService(StringDecoder.decode(""));
        postNotification(context, pushMessage, notificationId, System.currentTimeMillis(), nm, extended);
    }

    /**
     * Returns without posting when the context or message is null, when firstShowTime is 0 or
     * less, or when activityClass is null. firstShowTime is only checked and has no other effect.
     */
    public static void postNotification(Context context, PushMessage pushMessage, int notificationId, long firstShowTime,
                                        NotificationManager nm, boolean extended) {
        if (context == null || pushMessage == null) {
            return;
        }
        if (nm == null) {
            nm = (NotificationManager) context.getSystemService(StringDecoder.decode(""));
        }
        if (firstShowTime <= 0) {
            return;
        }
        if (pushMessage.activityClass == null) {
            return;
        }
        try {
            Notification notification = null;
            String content = pushMessage.content;
            // The request code is the message type, so reminders of one type share a
            // PendingIntent, and FLAG_UPDATE_CURRENT overwrites its extras with the newest param.
            PendingIntent pintent = buildClickIntent(context, pushMessage.type, pushMessage.param);

            // Branches cover API 26 and up (with a channel), 23 to 25 (compat builder), and 16 to
            // 22 (platform builder). Below 16 the notification stays null and nothing is posted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = StringDecoder.decode("");
                String channelName = context.getString(com.qq.e.R.string.app_name);

                // The channel is created on every post. Creating an existing channel id again is
                // allowed and only updates its name and description.
                NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
                channel.enableLights(true);
                // Configure the notification channel.
                channel.setDescription(StringDecoder.decode(""));
                channel.enableLights(true);
                channel.setLightColor(Color.GREEN);
                channel.enableVibration(true);
                channel.setVibrationPattern(new long[]{});
                nm.createNotificationChannel(channel);

                Notification.Builder builder = new Notification.Builder(context, channelId);
                builder.setAutoCancel(true)
                        .setContentIntent(pintent)
                        .setContentTitle(Html.fromHtml(pushMessage.title))
                        .setContentText(pushMessage.content)
                        .setGroupSummary(false)
                        .setGroup(StringDecoder.decode(""))
                        .setOngoing(false)
                        .setSmallIcon(pushMessage.icon)
                        .setWhen(System.currentTimeMillis());
                // The subtext is set only when it is non-blank. The same check is repeated in the
                // other two branches.
                if (pushMessage.subText != null && pushMessage.subText.trim().length() > 0) {
                    builder.setSubText(pushMessage.subText);
                }
                notification = builder.build();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                builder.setContentTitle(Html.fromHtml(pushMessage.title))
                        .setContentText(content)
                        .setSmallIcon(pushMessage.icon)
                        .setContentIntent(pintent)
                        .setGroupSummary(false)
                        .setGroup(StringDecoder.decode(""))
                        .setAutoCancel(true)
                        .setOngoing(false)
                        .setWhen(System.currentTimeMillis());
                if (pushMessage.subText != null && pushMessage.subText.trim().length() > 0) {
                    builder.setSubText(pushMessage.subText);
                }
                notification = builder.build();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                Notification.Builder builder = new Notification.Builder(context);
                builder.setAutoCancel(true)
                        .setContentIntent(pintent)
                        .setContentTitle(Html.fromHtml(pushMessage.title))
                        .setContentText(pushMessage.content)
                        .setGroupSummary(false)
                        .setGroup(StringDecoder.decode(""))
                        .setOngoing(false)
                        .setSmallIcon(pushMessage.icon)
                        .setWhen(System.currentTimeMillis());
                if (pushMessage.subText != null && pushMessage.subText.trim().length() > 0) {
                    builder.setSubText(pushMessage.subText);
                }
                notification = builder.build();
            }

            // buildRemoteViews returns null when the stored layout style is not 0, 1 or 2, and
            // that null is assigned here as well.
            if (extended && notification != null) {
                notification.contentView = buildRemoteViews(context, pushMessage);
            }
            if (notification != null) {
                // Event 300105 is reported only after notify has been called with a built
                // notification.
                nm.notify(notificationId, notification);
                EventReporter.report(context,300105);
            }

        } catch (Throwable e) {
            // Throwable is caught, so any failure, including one from Html.fromHtml or notify, is
            // only printed.
            e.printStackTrace();
        }

    }

    /**
     * The layout comes from a stored style number (default 0): 0, 1 and 2 pick three layouts, and
     * any other value returns null. The description view is hidden first and shown again only when
     * subText is non-empty. For example, an empty subText keeps it GONE.
     */
    public static RemoteViews buildRemoteViews(Context context, PushMessage pushMessage) {
        RemoteViews notificationView = null;
        int type = SharedPrefs.getInt(context, StringDecoder.decode(""), 0);
        switch (type) {
            case 0:
                notificationView = new RemoteViews(context.getPackageName(), R.layout.lwl_jades);
                break;
            case 1:
                notificationView = new RemoteViews(context.getPackageName(), R.layout.lwl_jadet);
                break;
            case 2:
                notificationView = new RemoteViews(context.getPackageName(), R.layout.lwl_jader);
                break;
            default:
                break;
        }
        if (notificationView != null) {

            notificationView.setViewVisibility(R.id.notification_desc, View.GONE);
            notificationView.setTextViewText(R.id.notification_text, pushMessage.title);
            if (TextUtils.isEmpty(pushMessage.subText)) {
                notificationView.setViewVisibility(R.id.notification_desc, View.GONE);
            } else {
                notificationView.setViewVisibility(R.id.notification_desc, View.VISIBLE);
                notificationView.setTextViewText(R.id.notification_desc, pushMessage.subText);
            }

            // Types 0 and 2 share the look label, 3 and 4 share the speed label, and 5 and 6 share
            // the clean label, but each type has its own icon. An unknown type keeps the layout's
            // defaults.
            switch (pushMessage.type) {
                case TYPE_VIEW_RESULT:
                    notificationView.setImageViewResource(R.id.notification_icon, R.drawable.lwdb_zacmh);
                    notificationView.setTextViewText(R.id.clean_button, context.getString(R.string.notification_local_look));
                    break;
                case TYPE_CHECK_NET:
                    notificationView.setImageViewResource(R.id.notification_icon, R.drawable.lwdb_zacmc);
                    notificationView.setTextViewText(R.id.clean_button, context.getString(R.string.notification_local_check));
                    break;
                case TYPE_VIEW_ALT:
                    notificationView.setImageViewResource(R.id.notification_icon, R.drawable.lwdb_zacme);
                    notificationView.setTextViewText(R.id.clean_button, context.getString(R.string.notification_local_look));
                    break;
                case TYPE_SPEED_UP:
                    notificationView.setImageViewResource(R.id.notification_icon, R.drawable.lwdb_zacmb);
                    notificationView.setTextViewText(R.id.clean_button, context.getString(R.string.notification_local_speed));
                    break;
                case TYPE_SPEED_BOOST:
                    notificationView.setImageViewResource(R.id.notification_icon, R.drawable.lwdb_zacmg);
                    notificationView.setTextViewText(R.id.clean_button, context.getString(R.string.notification_local_speed));
                    break;
                case TYPE_CLEAN_JUNK:
                    notificationView.setImageViewResource(R.id.notification_icon, R.drawable.lwdb_zacma);
                    notificationView.setTextViewText(R.id.clean_button, context.getString(R.string.notification_local_clean));
                    break;
                case TYPE_CLEAN_CACHE:
                    notificationView.setImageViewResource(R.id.notification_icon, R.drawable.lwdb_zacmf);
                    notificationView.setTextViewText(R.id.clean_button, context.getString(R.string.notification_local_clean));
                    break;
                case TYPE_COOL_DOWN:
                    notificationView.setImageViewResource(R.id.notification_icon, R.drawable.lwdb_zacmd);
                    notificationView.setTextViewText(R.id.clean_button, context.getString(R.string.notification_local_cool));
                    break;
            }
        }
        return notificationView;
    }

    /**
     * Builds a broadcast restricted to this package by setPackage, with param and the marker
     * extra. It returns null if getBroadcast throws, and that null then becomes the content
     * intent.
     */
    public static PendingIntent buildClickIntent(Context context, int requestCode, String param) {
        Intent clickIntent = new Intent(StringDecoder.decode(""));
        clickIntent.setPackage(context.getPackageName());
        clickIntent.putExtra(StringDecoder.decode(""), param);
        clickIntent.putExtra(NotificationScheduler.EXTRA_MARKER, NotificationScheduler.EXTRA_MARKER);
        PendingIntent pIntent = null;
        try {
            pIntent = PendingIntent.getBroadcast(context, requestCode, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pIntent;
    }

}
