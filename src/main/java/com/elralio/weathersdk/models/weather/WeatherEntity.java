/*
 * All the weather of one place as Gson reads it from the stored JSON: coordinates, time zone,
 * current conditions, and the hourly and daily forecasts. Any part absent from the JSON comes back
 * null from its getter.
 */
package com.elralio.weathersdk.models.weather;

public class WeatherEntity {
    public double latitude;
    public double longitude;
    public String timezone;
    public Currently currently;
    public Hourly hourly;
    public Daily daily;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getTimezone() {
        return timezone;
    }

    public Currently getCurrently() {
        return currently;
    }

    public Hourly getHourly() {
        return hourly;
    }

    public Daily getDaily() {
        return daily;
    }
}
