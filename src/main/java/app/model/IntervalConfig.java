/*
 * Gson target for a remote interval configuration, where each field maps to a snake_case JSON key
 * through @SerializedName. Renaming a Java field is therefore harmless, but changing a key string
 * breaks parsing of that value. Keys absent from the JSON leave numeric fields at 0 and lists
 * null. Three homepage setters return this for chaining, and the other setters return void.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IntervalConfig {

    @SerializedName("feed_ad_interval")
    public int feedAdInterval;

    @SerializedName("homepage_ad_interval")
    public int homepageAdInterval;

    @SerializedName("homepage_content_interval")
    public int homepageContentInterval;

    /**
     * The first and cyclic homepage intervals are long while the other intervals are int. Only
     * these two can hold values above 2147483647.
     */
    @SerializedName("homepage_first_interval")
    public long homepageFirstInterval;

    @SerializedName("homepage_cyclic_interval")
    public long homepageCyclicInterval;

    @SerializedName("local_push_interval")
    public int localPushInterval;

    @SerializedName("splash_ad_interval")
    public int splashAdInterval;

    /**
     * These count lists stay null when their key is missing, so check for null before indexing
     * them.
     */
    @SerializedName("clean_complete_num")
    public List<Integer> cleanCompleteNums;

    @SerializedName("leave_result_num")
    public List<Integer> leaveResultNums;

    /**
     * Unlike the two Integer lists, this one holds strings, so any numeric use of its entries is
     * left to callers.
     */
    @SerializedName("homepage_content_num")
    public List<String> homepageContentNums;

    /**
     * Returns this so it can be chained with the other two returning setters. For example:
     * setHomepageFirstInterval(a).setHomepageCyclicInterval(b).setHomepageAdInterval(c).
     */
    public IntervalConfig setHomepageCyclicInterval(long homepageCyclicInterval) {
        this.homepageCyclicInterval = homepageCyclicInterval;
        return this;
    }

    public IntervalConfig setHomepageAdInterval(int homepageAdInterval) {
        this.homepageAdInterval = homepageAdInterval;
        return this;
    }

    public int getFeedAdInterval() {
        return feedAdInterval;
    }

    public void setLocalPushInterval(int localPushInterval) {
        this.localPushInterval = localPushInterval;
    }

    public long getHomepageCyclicInterval() {
        return homepageCyclicInterval;
    }

    public int getHomepageAdInterval() {
        return homepageAdInterval;
    }

    public int getHomepageContentInterval() {
        return homepageContentInterval;
    }

    public long getHomepageFirstInterval() {
        return homepageFirstInterval;
    }

    public int getLocalPushInterval() {
        return localPushInterval;
    }

    public int getSplashAdInterval() {
        return splashAdInterval;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object's state.
     */
    public List<Integer> getCleanCompleteNums() {
        return cleanCompleteNums;
    }

    public IntervalConfig setHomepageFirstInterval(long homepageFirstInterval) {
        this.homepageFirstInterval = homepageFirstInterval;
        return this;
    }

    public void setHomepageContentInterval(int homepageContentInterval) {
        this.homepageContentInterval = homepageContentInterval;
    }

    public List<String> getHomepageContentNums() {
        return homepageContentNums;
    }

    public void setSplashAdInterval(int splashAdInterval) {
        this.splashAdInterval = splashAdInterval;
    }

    public void setCleanCompleteNums(List<Integer> cleanCompleteNums) {
        this.cleanCompleteNums = cleanCompleteNums;
    }

    public List<Integer> getLeaveResultNums() {
        return leaveResultNums;
    }

    public void setHomepageContentNums(List<String> homepageContentNums) {
        this.homepageContentNums = homepageContentNums;
    }

    public void setFeedAdInterval(int feedAdInterval) {
        this.feedAdInterval = feedAdInterval;
    }

    public void setLeaveResultNums(List<Integer> leaveResultNums) {
        this.leaveResultNums = leaveResultNums;
    }
}
