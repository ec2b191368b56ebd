/*
 * Holds one moment of weather as plain public fields that Gson fills from the weather JSON stored
 * per place. DataHour and DataDay extend it for each hourly and daily entry, so every getter only
 * returns a field. The field names are the JSON keys, so renaming a field stops it from being read
 * from JSON saved earlier.
 */
package com.elralio.weathersdk.models.weather;

/**
 * Conditions at one moment: the current ones, and each hour of the hourly forecast.
 */
public class Currently {
    /**
     * Gson leaves any key missing from the JSON at its default, zero for numbers and null for
     * strings.
     */
    public long time;
    public String summary;
    public String icon;
    public double temperature;
    public double apparentTemperature;
    public double humidity;
    public double precipIntensity;
    public double precipProbability;
    public String precipType;
    public double ozone;
    public double cloudCover;
    public double pressure;
    public double dewPoint;
    public double uvIndex;
    public double windSpeed;

    public long getTime() {
        return time;
    }

    public String getSummary() {
        return summary;
    }

    public String getIcon() {
        return icon;
    }

    public double getTemperature() {
        return temperature;
    }

    public double getApparentTemperature() {
        return apparentTemperature;
    }

    public double getHumidity() {
        return humidity;
    }

    public double getPrecipIntensity() {
        return precipIntensity;
    }

    public double getPrecipProbability() {
        return precipProbability;
    }

    public String getPrecipType() {
        return precipType;
    }

    public double getOzone() {
        return ozone;
    }

    public double getCloudCover() {
        return cloudCover;
    }

    public double getPressure() {
        return pressure;
    }

    public double getDewPoint() {
        return dewPoint;
    }

    public double getUvIndex() {
        return uvIndex;
    }

    public double getWindSpeed() {
        return windSpeed;
    }
}
