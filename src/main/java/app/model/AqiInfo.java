package app.model;

/**
 * The air quality part of WeatherInfo; nothing reads its fields.
 */
public class AqiInfo {
}
