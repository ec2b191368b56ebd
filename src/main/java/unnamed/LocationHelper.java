package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device's last known fix.
 */
public final class LocationHelper {

    /**
     * The newest of the providers' last known fixes; null without one or without permission.
     */
    public static Location getLastLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null || !PermissionUtils.hasLocationPermission(context)) {
            return null;
        }
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            } catch (SecurityException e) {
                Logger.error(e);
            }
        }
        return newest;
    }

    /**
     * Marks a receiver of location results.
     */
    public interface LocationListener {
    }
}
