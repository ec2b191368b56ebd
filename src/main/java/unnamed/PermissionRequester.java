package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;

/**
 * Asks for the location permission where a screen can ask; elsewhere, or when the permission is
 * there already, reports that no lookup could be made.
 */
public class PermissionRequester {
    public static final int REQUEST_LOCATION_PERMISSION = 1113;

    public final Context context;
    public final GeoPlaceCallback listener;

    public PermissionRequester(Context context, GeoPlaceCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    public void request() {
        if (context instanceof Activity && !PermissionUtils.hasLocationPermission(context)) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    REQUEST_LOCATION_PERMISSION);
        } else if (listener != null) {
            listener.onGeoPlaceError(PermissionUtils.hasLocationPermission(context)
                    ? "no network and no location fix" : "location permission not granted");
        }
    }
}
