/*
 * Gson target for one weather reading: a city name, a skycon string, a nested AqiInfo object, and
 * current, maximum and minimum temperatures as doubles. The fields are public, with matching
 * getters and setters.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class WeatherInfo {

    @SerializedName("city")
    public String city;

    @SerializedName("skycon")
    public String skycon;

    /**
     * Writing value = here means the same as the plain form used on the other fields. The nested
     * AqiInfo is parsed through its own mapping and stays null when the key is absent.
     */
    @SerializedName(value = "aqi")
    public AqiInfo aqi;

    /**
     * A missing temperature key leaves 0.0, which cannot be told apart from a real reading of
     * zero.
     */
    @SerializedName("temperature")
    public double temperature;

    @SerializedName("temperature_max")
    public double temperatureMax;

    @SerializedName("temperature_min")
    public double temperatureMin;

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public String getSkycon() {
        return skycon;
    }

    public double getTemperature() {
        return temperature;
    }

    public double getTemperatureMax() {
        return temperatureMax;
    }

    public double getTemperatureMin() {
        return temperatureMin;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }

    public void setSkycon(String skycon) {
        this.skycon = skycon;
    }

    public void setTemperatureMin(double temperatureMin) {
        this.temperatureMin = temperatureMin;
    }

    public AqiInfo getAqi() {
        return aqi;
    }

    public void setTemperatureMax(double temperatureMax) {
        this.temperatureMax = temperatureMax;
    }

    public void setAqi(AqiInfo aqi) {
        this.aqi = aqi;
    }
}
