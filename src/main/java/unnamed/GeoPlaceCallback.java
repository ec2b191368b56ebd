package unnamed;

import com.elralio.weathersdk.models.GeoPlace;

/**
 * What the reverse lookup of coordinates (AddressGeocoder) and the permission request report.
 */
public interface GeoPlaceCallback {
    void onGeoPlaceFound(GeoPlace geoPlace);

    void onGeoPlaceError(String message);

    void onAddressError(String message);

    void onAddressAdded(String componentName, long addressId);
}
