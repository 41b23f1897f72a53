/*
 * Fetches two remote configurations and stores their fields in SharedPrefs. fetchAndSave sends
 * both requests through ConfigService independently. Each response with non-null data goes through
 * the matching report overload to saveSwitches or saveConfig, which log the values and write them.
 * The requests share no state, so either may finish first, and a failure of one does not stop the
 * other from being saved. Writes always use the AppConfig context; the passed context only has to
 * be non-null.
 */
package app.device;

import android.content.Context;

import app.StringDecoder;
import app.api.ConfigService;
import app.model.RemoteConfig;
import app.model.SceneSwitches;

import lw.main.ui.activity.AppConfig;

import core.net.callback.ResponseCallback;

/**
 * 拉取配置并写入 SharedPrefs
 */
public class DataReporter {
    public static void report(Context context, SceneSwitches sceneSwitches) {
        saveSwitches(context, sceneSwitches);
    }

    /**
     * @param context 上下文
     * @param sceneSwitches 场景开关配置
     * @description 将SceneSwitches中的开关状态写入SharedPrefs
     */
    public static void saveSwitches(Context context, SceneSwitches sceneSwitches) {
        // A null context returns early. A null sceneSwitches throws inside the try, is caught and
        // printed, and nothing is written.
        if (context == null) return;
        try {
            Logger.logInfoTagged(StringDecoder.decode(""),
                    StringDecoder.decode("") + sceneSwitches.getDisableAll() + StringDecoder.decode("") + sceneSwitches.getDisableInappScene() + StringDecoder.decode("") + sceneSwitches.getDisableOutappScene());

            SharedPrefs.putBoolean(AppConfig.getContext(), StringDecoder.decode(""), sceneSwitches.getDisableAll());
            SharedPrefs.putBoolean(AppConfig.getContext(), StringDecoder.decode(""), sceneSwitches.getDisableInappScene());
            SharedPrefs.putBoolean(AppConfig.getContext(), StringDecoder.decode(""), sceneSwitches.getDisableOutappScene());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void report(Context context, RemoteConfig remoteConfig) {
        saveConfig(context, remoteConfig);
    }

    /**
     * @param context 上下文
     * @param remoteConfig 远程配置
     * @description 将RemoteConfig中的配置写入SharedPrefs
     */
    public static void saveConfig(Context context, RemoteConfig remoteConfig) {
        if (context == null) return;
        try {
            // A null remoteConfig throws here; the exception is caught below, so no value is
            // stored.
            int splashInterval = remoteConfig.getSplashAdInterval();

            // 值为 0 时使用默认值 120
            if (splashInterval == 0) {
                // Only exactly 0 is replaced; negative values are stored unchanged.
                splashInterval = 120;
            }

            Logger.logInfoTagged(StringDecoder.decode(""),
                    StringDecoder.decode("") + remoteConfig.getHomepageFirstInterval() + StringDecoder.decode("") + remoteConfig.getHomepageCyclicInterval() + StringDecoder.decode("") + splashInterval + StringDecoder.decode("") + remoteConfig.getEnableVideo() + StringDecoder.decode("") + remoteConfig.getEnableNative() + StringDecoder.decode("") + remoteConfig.getEnableAutoAccelerate());

            SharedPrefs.putInt(AppConfig.getContext(), StringDecoder.decode(""), remoteConfig.getHomepageFirstInterval());
            SharedPrefs.putInt(AppConfig.getContext(), StringDecoder.decode(""), remoteConfig.getHomepageCyclicInterval());
            SharedPrefs.putInt(AppConfig.getContext(), StringDecoder.decode(""), splashInterval);
            SharedPrefs.putBoolean(AppConfig.getContext(), StringDecoder.decode(""), remoteConfig.getEnableVideo());
            SharedPrefs.putBoolean(AppConfig.getContext(), StringDecoder.decode(""), remoteConfig.getEnableNative());
            SharedPrefs.putBoolean(AppConfig.getContext(), StringDecoder.decode(""), remoteConfig.getEnableAutoAccelerate());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param context 上下文
     * @description 请求两份配置，结果不为空时保存
     */
    public static void fetchAndSave(final Context context) {
        if (context == null) return;

        // The response code and message are ignored; only a non-null payload decides whether
        // anything is saved.
        ConfigService.getInstance().requestConfig(AppConfig.getContext(), new ResponseCallback<SceneSwitches>() {
            @Override
            public void onResult(int code, String msg, SceneSwitches data) {
                if (data != null) report(context, data);
            }
        });

        ConfigService.getInstance().requestInfo(AppConfig.getContext(), new ResponseCallback<RemoteConfig>() {
            @Override
            public void onResult(int code, String msg, RemoteConfig data) {
                if (data != null) report(context, data);
            }
        });
    }
}
