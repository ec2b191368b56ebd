/*
 * One day of the daily forecast: every field of Currently, plus the day's low and high
 * temperatures and its sunrise and sunset times.
 */
package com.elralio.weathersdk.models.weather;

public class DataDay extends Currently {
    public double temperatureMin;
    public double temperatureMax;
    public long sunriseTime;
    public long sunsetTime;

    public double getTemperatureMin() {
        return temperatureMin;
    }

    public double getTemperatureMax() {
        return temperatureMax;
    }

    public long getSunriseTime() {
        return sunriseTime;
    }

    public long getSunsetTime() {
        return sunsetTime;
    }
}
