package com.elralio.weathersdk.models;

import com.elralio.weathersdk.models.weather.WeatherEntity;

/**
 * A saved place: its name, coordinates, whether it is the device's current location, its
 * background and its last fetched weather.
 */
public class Address {
    public long id;
    public String addressName;
    public double latitude;
    public double longitude;
    public boolean isCurrentAddress;
    public int background;
    public int position;
    public WeatherEntity weatherEntity;

    public long getId() {
        return id;
    }

    public String getAddressName() {
        return addressName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean getIsCurrentAddress() {
        return isCurrentAddress;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public WeatherEntity getWeatherEntity() {
        return weatherEntity;
    }
}
