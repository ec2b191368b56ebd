package com.elralio.weathersdk.models.search;

/**
 * One place found by the place search.
 */
public class AddressComponent {
    public String formatted_address;
    public double lat;
    public double lng;
}
