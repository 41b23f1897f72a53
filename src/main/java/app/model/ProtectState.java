/*
 * Gson-mapped state holding an int protectTime, a long activeTime and an int disableAll. Each JSON
 * key is identical to its field name.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class ProtectState {
    @SerializedName("protectTime")
    public int protectTime;

    @SerializedName("activeTime")
    public long activeTime;
    /**
     * This is an int under the camelCase key disableAll, unlike the boolean disable_all in
     * SceneSwitches. JSON for this key must therefore be numeric, since true or false fails to
     * parse.
     */
    @SerializedName("disableAll")
    public int disableAll;

    public long getActiveTime() {
        return activeTime;
    }

    public void setProtectTime(int protectTime) {
        this.protectTime = protectTime;
    }

    public int getProtectTime() {
        return protectTime;
    }

    public void setActiveTime(long activeTime) {
        this.activeTime = activeTime;
    }

    public int getDisableAll() {
        return disableAll;
    }

    public void setDisableAll(int disableAll) {
        this.disableAll = disableAll;
    }
}
