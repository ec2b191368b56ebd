package com.elralio.weathersdk.models;

/**
 * A reverse-geocoded place name, kept by its rounded coordinates.
 */
public class GeoPlace {
    public String full_address_name;
    public String short_address_name;

    public String getFull_address_name() {
        return full_address_name;
    }

    public String getShort_address_name() {
        return short_address_name;
    }
}
