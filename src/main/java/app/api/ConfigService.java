/*
 * Wraps the server calls the app makes for remote settings, protection details, event reporting
 * and weather features, built on the fetch, fetchDirect and post helpers inherited from
 * BaseApiService. Each request method builds a URL from decoded constants, sends it, and passes
 * the raw string reply to an anonymous callback that turns it into a typed result for the caller's
 * callback. A nonzero transport code is forwarded unchanged with a null or false value. A zero
 * code whose body Gson cannot turn into an object is reported as code -991002. Callers reach the
 * shared object through getInstance.
 */
package app.api;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import app.StringDecoder;
import app.model.ProtectState;
import app.model.RemoteConfig;
import app.model.SceneSwitches;
import app.model.WeatherInfo;
import app.device.Logger;

import core.api.BaseApiService;
import core.net.callback.ResponseCallback;

/**
 * 配置服务
 * 提供应用配置获取、事件发送、天气信息等功能
 */
public class ConfigService extends BaseApiService {

    /**
     * Prefix for requestConfig, also returned by AppSettings.getServerUrl, so both point at the
     * same server.
     */
    public static final String configUrl = StringDecoder.decode("");
    
    public static final String infoPath = StringDecoder.decode("");
    /**
     * Prefix for requestInfo and requestDetail, and the value getHost and PathSettings.getApiUrl
     * build on.
     */
    public static final String baseUrl = StringDecoder.decode("");

    /**
     * Volatile so a thread that passes the unlocked null check in getInstance sees a fully built
     * object. Within this file it is written only inside the synchronized block.
     */
    public static volatile ConfigService instance = null;

    public static final String logTag = StringDecoder.decode("");

    public static final String tokenKey = StringDecoder.decode("");
    public static final String sessionKey = StringDecoder.decode("");

    public static String getBaseUrl() {
        return baseUrl;
    }

    /**
     * 获取单例实例
     */
    public static ConfigService getInstance() {
        // The first check skips locking once the instance exists.
        if (instance == null) {
            synchronized (ConfigService.class) {
                // The second check, under the lock, stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new ConfigService();
                }
            }
        }
        return instance;
    }

    public static String getConfigUrl() {
        return configUrl;
    }

    @NonNull
    @Override
    public String getHost() {
        // Reports baseUrl as the host, the same prefix that requestInfo and requestDetail put in
        // front of their paths.
        return getBaseUrl();
    }

    public String getToken() {
        Logger.logIfNotEmpty(StringDecoder.decode(""));
        return tokenKey;
    }

    /**
     * 请求应用信息
     */
    public void requestInfo(Context context,
                            final ResponseCallback<RemoteConfig> callback) {
        // Without a callback there is nowhere to deliver a result, so no request is sent at all.
        if (callback == null) {
            return;
        }
        String url = getBaseUrl() + StringDecoder.decode("");

        // Uses fetch against baseUrl, while requestConfig uses fetchDirect against configUrl.
        this.fetch(context, url, new ResponseCallback<String>() {
            @Override
            public void onResult(int code, String message, String value) {
                // On a nonzero code the body is not parsed; the caller gets the same code and
                // message with a null value.
                if (code != 0) {
                    callback.onResult(code, message, null);
                    return;
                }

                RemoteConfig remoteConfig;
                // Gson exceptions such as malformed JSON are caught and treated like a null
                // result. Gson also returns null for a null or empty body, so both cases fall into
                // the -991002 branch below.
                try {
                    remoteConfig = new Gson().fromJson(value, RemoteConfig.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    remoteConfig = null;
                }
                if (remoteConfig == null) {
                    callback.onResult(-991002, StringDecoder.decode(""), null);
                } else {
                    // On success the original code, which is 0 here, and the original message go
                    // through with the parsed object.
                    callback.onResult(code, message, remoteConfig);
                }
            }
        });
    }

    /**
     * 请求远程配置
     */
    public void requestConfig(Context context,
                              final ResponseCallback<SceneSwitches> callback) {
        if (callback == null) {
            return;
        }
        String url = getConfigUrl() + StringDecoder.decode("");

        // Logs the full request URL at error level on every call.
        Log.e(StringDecoder.decode(""), StringDecoder.decode("") + url);
        this.fetchDirect(context, url, new ResponseCallback<String>() {
            @Override
            public void onResult(int code, String message, String value) {
                if (code != 0) {
                    callback.onResult(code, message, null);
                    return;
                }

                SceneSwitches cloudSwitches ;
                try {
                    // Same parse-or-fail handling as requestInfo, but the body is read as
                    // SceneSwitches.
                    cloudSwitches = new Gson().fromJson(value, SceneSwitches.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    cloudSwitches = null;
                }
                if (cloudSwitches == null) {
                    callback.onResult(-991002, StringDecoder.decode(""), null);
                } else {
                    callback.onResult(code, message, cloudSwitches);
                }
            }
        });
    }

    /**
     * 请求保护详情
     */
    public void requestDetail(Context context,
                              final ResponseCallback<ProtectState> callback) {
        if (callback == null) {
            return;
        }
        String url = getBaseUrl() + StringDecoder.decode("");

        // Same flow as requestInfo, with a different path on the same base and the body parsed as
        // ProtectState.
        this.fetch(context, url, new ResponseCallback<String>() {
            @Override
            public void onResult(int code, String message, String value) {
                if (code != 0) {
                    callback.onResult(code, message, null);
                    return;
                }
                ProtectState protectState;
                try{
                    protectState = new Gson().fromJson(value, ProtectState.class);
                }catch (Exception e){
                    e.printStackTrace();
                    protectState = null;
                }
                if (protectState == null) {
                    callback.onResult(-991002, StringDecoder.decode(""), null);
                } else {
                    callback.onResult(code, message, protectState);
                }
            }

        });
    }


    /**
     * 发送事件
     */
    public void sendEvent(Context context, String body,final ResponseCallback<Boolean> callback) {
        if (callback == null) {
            return;
        }
        // A complete decoded URL that is not prefixed by baseUrl or configUrl.
        String url = StringDecoder.decode("");

        // The body is logged before it is sent.
        Logger.log(StringDecoder.decode("") + body);

        this.post(context, url, body, new ResponseCallback<String>() {
            @Override
            public void onResult(int code, String message, String value) {

                Logger.log(StringDecoder.decode("") + code);

                // The reply body is never read; only the code decides the result. For example,
                // code 0 gives true and code 500 gives false, with the code and message always
                // passed through.
                if (code != 0) {
                    callback.onResult(code, message, false);
                    return;
                }
                callback.onResult(code, message, true);

            }
        });
    }

    /**
     * 请求天气特征信息
     */
    public void requestFeature(final Context context,
                               final String bodyString,
                               final ResponseCallback<WeatherInfo> callback) {
        if (callback == null) {
            return;
        }

        // Also a complete decoded URL. bodyString is posted as it is.
        String url = StringDecoder.decode("");
        this.post(context, url, bodyString, new ResponseCallback<String>() {
            @Override
            public void onResult(int code, String message, String value) {
                // Code and message are logged before any check, so failures are logged too;
                // String.valueOf turns a null message into the text "null".
                Logger.logIfNotEmptyTagged(StringDecoder.decode(""), String.valueOf( code));
                Logger.logIfNotEmptyTagged(StringDecoder.decode(""), String.valueOf( message));

                if (code != 0) {
                    callback.onResult(code, message, null);
                    return;
                }
                // The raw body is logged only on the success path.
                Logger.logIfNotEmpty(StringDecoder.decode("") + value);
                WeatherInfo featureInfo;
                try {
                    featureInfo = new Gson().fromJson(value, WeatherInfo.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    featureInfo = null;
                }
                // Returns early with -991002 when parsing yields nothing, so the success call
                // below runs only with a non-null WeatherInfo.
                if (featureInfo == null) {
                    callback.onResult(-991002, StringDecoder.decode(""), null);
                    return;
                }
                callback.onResult(code, message, featureInfo);
            }
        });

    }
}
