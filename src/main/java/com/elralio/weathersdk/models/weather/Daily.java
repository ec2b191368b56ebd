/*
 * The daily forecast: a summary and icon, plus one DataDay per day in data, all read by Gson.
 */
package com.elralio.weathersdk.models.weather;

import java.util.List;

public class Daily {
    public String summary;
    public String icon;
    public List<DataDay> data;

    public String getSummary() {
        return summary;
    }

    public String getIcon() {
        return icon;
    }

    public List<DataDay> getData() {
        return data;
    }
}
