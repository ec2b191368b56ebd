/*
 * The hourly forecast: a summary and icon, plus one DataHour per hour; data stays null when the
 * JSON lacks that list.
 */
package com.elralio.weathersdk.models.weather;

import java.util.List;

public class Hourly {
    public String summary;
    public String icon;
    public List<DataHour> data;

    public String getSummary() {
        return summary;
    }

    public String getIcon() {
        return icon;
    }

    public List<DataHour> getData() {
        return data;
    }
}
