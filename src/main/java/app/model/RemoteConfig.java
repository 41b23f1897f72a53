/*
 * Gson target for remote feature switches and intervals. It has getters only, so values come
 * solely from parsing or from direct field writes. The enable flags are ints, so JSON true or
 * false would fail to parse into them.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class RemoteConfig {

    @SerializedName("enable_video")
    public int enableVideo;

    @SerializedName("enable_native")
    public int enableNative;

    @SerializedName("enable_auto_accelerate")
    public int enableAutoAccelerate;

    /**
     * These two keys, plus splash_ad_interval, match keys in IntervalConfig with the same Java
     * types, so one JSON object can populate both classes.
     */
    @SerializedName("homepage_first_interval")
    public long homepageFirstInterval;

    @SerializedName("homepage_cyclic_interval")
    public long homepageCyclicInterval;

    @SerializedName("splash_ad_interval")
    public int splashAdInterval;

    public int getEnableAutoAccelerate() {
        return enableAutoAccelerate;
    }

    public int getEnableNative() {
        return enableNative;
    }

    public int getEnableVideo() {
        return enableVideo;
    }

    public long getHomepageFirstInterval() {
        return homepageFirstInterval;
    }

    public long getHomepageCyclicInterval() {
        return homepageCyclicInterval;
    }

    public int getSplashAdInterval() {
        return splashAdInterval;
    }
}
