/*
 * Keeps one ongoing, non-clearable notification whose custom layout offers three shortcut buttons.
 * getInstance hands out one shared instance. refreshNotification builds the Notification once
 * through createNotification, then updateNotification picks the stored layout, binds the button
 * broadcasts, sets the texts from a stored connection flag and posts under NOTIFICATION_ID. Both
 * creating and updating stop early when SharedPrefs.isFeatureOneEnabled is true. The notification,
 * remoteViews and lastLayoutType fields carry state between calls.
 */
package app.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.limitless.wifi.R;

import app.StringDecoder;
import app.device.SharedPrefs;
import app.stats.EventReporter;

import lw.main.ui.activity.AppConfig;

/**
 * @ClassName ResidentNotification
 */
public class ResidentNotification {
    public static final int TYPE_LAYOUT_0 = 0;
    public static final int TYPE_LAYOUT_1 = 1;
    public static final int TYPE_LAYOUT_2 = 2;
    /**
     * Works out to 10086. The fixed id lets each repost replace the shown notification and lets
     * cancelNotification remove it.
     */
    public static final int NOTIFICATION_ID = 1000 * 10 + 86;
    public final String TAG = ResidentNotification.class.getSimpleName();
    /**
     * Holds the Context from the first getInstance call. Contexts passed in later calls are
     * ignored.
     */
    public static ResidentNotification instance = null;
    public Context context;
    public RemoteViews remoteViews;
    public Notification notification;
    public NotificationManager notificationManager;
    /**
     * Seeded from the stored layout preference. The first updateRemoteViews still creates views,
     * because remoteViews starts as null.
     */
    public int lastLayoutType;

    public ResidentNotification(Context context) {
        this.context = context;
        lastLayoutType = SharedPrefs.getInt(context, StringDecoder.decode(""), ResidentNotification.TYPE_LAYOUT_0);
    }

    public static ResidentNotification getInstance(Context context) {
        if (instance == null) {
            synchronized (ResidentNotification.class) {
                if (instance == null) {
                    instance = new ResidentNotification(context);
                }
            }
        }
        return instance;
    }

    /**
     * Reuses the existing RemoteViews unless none exists or the stored type differs from
     * lastLayoutType, and only then inflates the matching layout. For example, stored 1 with last
     * 0 creates a new views object. A value outside 0 to 2 leaves remoteViews as it was, which may
     * be null, but still records the value.
     */
    private void updateRemoteViews() {
        int type = SharedPrefs.getInt(context, StringDecoder.decode(""), ResidentNotification.TYPE_LAYOUT_0);
        switch (type) {
            case TYPE_LAYOUT_0:
                if (remoteViews == null || lastLayoutType != type) {
                    remoteViews = new RemoteViews(context.getPackageName(), R.layout.lwl_jadev);
                }
                break;
            case TYPE_LAYOUT_1:
                if (remoteViews == null || lastLayoutType != type) {
                    remoteViews = new RemoteViews(context.getPackageName(),R.layout.lwl_jadew);
                }
                break;
            case TYPE_LAYOUT_2:
                if (remoteViews == null || lastLayoutType != type) {
                    remoteViews = new RemoteViews(context.getPackageName(), R.layout.lwl_jadeq);
                }
                break;
        }
        lastLayoutType = type;
    }

    /**
     * @Description 取消常驻通知
     */
    public void cancelNotification() {
        // Fetches the manager lazily, and any exception is ignored. The cached notification is
        // kept, so a later updateNotification posts it again.
        try {
            if (notificationManager == null) {
                notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(""));
            }
            notificationManager.cancel(NOTIFICATION_ID);
        } catch (Exception e) {
        }
    }

    /**
     * @Description 创建通知
     */
    @SuppressLint("NewApi")
    public Notification createNotification() {
        // Falls back to AppConfig.getContext() when no context was given.
        if (context==null) context= AppConfig.getContext();

        //功能一开启：
        if (SharedPrefs.isFeatureOneEnabled(context)) {
            // When feature one is on, no notification is built.
            return null;
        }
        // Built only once, so later calls return the cached object even after the enabled
        // preference has changed. With that preference false (default true), null is returned.
        if (notification == null) {
            if (SharedPrefs.getBoolean(context, StringDecoder.decode(""), true)){//常驻通知是否打开
                try {
                    // Below API 16 no branch assigns notification. The field writes that follow
                    // then throw, the error is caught, and null is returned.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        String channelId = StringDecoder.decode("");
                        String channelName = context.getString(com.qq.e.R.string.app_name);
                        int importance = NotificationManager.IMPORTANCE_LOW;
                        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
                        // Configure the notification channel.
                        channel.setDescription(StringDecoder.decode(""));
                        channel.enableLights(true);
                        channel.setLightColor(Color.GREEN);
                        channel.enableVibration(true);
                        channel.setVibrationPattern(new long[]{});
                        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(""));
                        mNotificationManager.createNotificationChannel(channel);
                        Notification.Builder builder = new Notification.Builder(context,channelId);
                        builder.setSmallIcon(R.drawable.lwdb_zadcb)
                                .setGroupSummary(false)
                                .setGroup(StringDecoder.decode(""))
                                .setWhen(System.currentTimeMillis());
                        notification = builder.build();
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//大于等于23
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                        // The group is set only from API 24.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            builder.setGroupSummary(false).setGroup(StringDecoder.decode(""));
                        }
                        notification = builder.build();
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        Notification.Builder builder = new Notification.Builder(context);
                        notification = builder.build();
                    }

                    // These fields are set on every branch's result. The flags assignment replaces
                    // any flags the builder set, which makes the notification ongoing and not
                    // clearable.
                    notification.icon = R.drawable.lwdb_zadcb;
                    // 设置常驻通知
                    notification.flags = Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // On API 26 and up the channel's low importance decides how the
                        // notification is shown, not this priority.
                        notification.priority = Notification.PRIORITY_MAX;
                        notification.when = System.currentTimeMillis();
                    }
                    // Records the creation time in preferences, only after a build has succeeded.
                    SharedPrefs.putLong(context, StringDecoder.decode(""), System.currentTimeMillis());
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        return notification;
    }

    public RemoteViews getRemoteViews() {
        return remoteViews;
    }

    /**
     * Stays null until createNotification builds a notification.
     */
    public Notification getNotification() {
        return notification;
    }


    /**
     * @Description 设置通知视图
     */
    public synchronized void updateNotification() {
        try {
            if (context == null) {
                return;
            }
            if (SharedPrefs.isFeatureOneEnabled(context)) {
                return;
            }
            // Must run before the lines below, which use remoteViews. A null remoteViews ends this
            // update in the catch.
            updateRemoteViews();
            if (notification != null) notification.contentView = remoteViews;
            // Distinct request codes 5, 2 and 3 keep the three PendingIntents apart, because their
            // intents differ only in extras, and extras do not make PendingIntents distinct.
            remoteViews.setOnClickPendingIntent(R.id.ll_notification_speed,
                    buildPendingIntent(5, StringDecoder.decode("")));
            remoteViews.setOnClickPendingIntent(R.id.ll_notification_battery,
                    buildPendingIntent(2, StringDecoder.decode("")));
            remoteViews.setOnClickPendingIntent(R.id.ll_notification_check_net_safety,
                    buildPendingIntent(3, StringDecoder.decode("")));
            // With no stored flag, the connected layout is shown.
            boolean isConnect = SharedPrefs.getBoolean(context, StringDecoder.decode(""), true);
            updateViewState(isConnect);
            if (notificationManager == null) {
                notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(""));
            }
            if (notification != null) {
                notificationManager.notify(NOTIFICATION_ID, notification);
                // The event is reported only when the user has notifications enabled, though the
                // post is attempted either way.
                if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                    EventReporter.report(context,300101);
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 管理notification调用
     */
    public Notification refreshNotification() {
        // Returns null if there is no context or feature one is on. Otherwise it creates the
        // notification if needed and always calls updateNotification, which also covers the case
        // where creation returned null.
        if (context == null) {
            return null;
        }
        if (SharedPrefs.isFeatureOneEnabled(context)) {
            return null;
        }
        if (notification == null) {
            notification = createNotification();
        }
        updateNotification();
        return notification;
    }

    /**
     * Shows the speed and battery buttons with the connected texts when connected, and otherwise
     * hides both and shows the other pair of texts. Needs a non-null remoteViews.
     */
    private void updateViewState(boolean connected) {
        if (connected) {
            remoteViews.setViewVisibility(R.id.ll_notification_speed, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.ll_notification_battery, View.VISIBLE);
            remoteViews.setTextViewText(R.id.notification_text, context.getString(R.string.notification_check_net_safety));
            remoteViews.setTextViewText(R.id.notification_desc, context.getString(R.string.notification_start));
        } else {
            remoteViews.setViewVisibility(R.id.ll_notification_speed, View.GONE);
            remoteViews.setViewVisibility(R.id.ll_notification_battery, View.GONE);
            remoteViews.setTextViewText(R.id.notification_text, context.getString(R.string.notification_no_open_check_net_safety));
            remoteViews.setTextViewText(R.id.notification_desc, context.getString(R.string.notification_no_open_start));
        }
    }

    /**
     * @Description 构造出PendingIntent绑定按钮事件
     */
    private PendingIntent buildPendingIntent(int requestCode, String action) {
        // Same broadcast pattern as the click intent in NotificationScheduler: restricted to this
        // package and carrying the action string as an extra. It returns null if getBroadcast
        // throws.
        Intent clickIntent = new Intent(StringDecoder.decode(""));
        clickIntent.setPackage(context.getPackageName());
        clickIntent.putExtra(StringDecoder.decode(""), action);
        PendingIntent pIntent = null;
        try {
            pIntent = PendingIntent.getBroadcast(context, requestCode, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pIntent;
    }

}
