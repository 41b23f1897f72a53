/*
 * Read-only Gson target with three boolean switches. A missing key leaves its switch false, and
 * numeric JSON values such as 1 fail to parse into these fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class SceneSwitches {

    @SerializedName("disable_all")
    public boolean disableAll;

    @SerializedName("disable_inapp_scene")
    public boolean disableInappScene;

    @SerializedName("disable_outapp_scene")
    public boolean disableOutappScene;

    public boolean getDisableAll() {
        return disableAll;
    }

    public boolean getDisableInappScene() {
        return disableInappScene;
    }

    public boolean getDisableOutappScene() {
        return disableOutappScene;
    }
}
