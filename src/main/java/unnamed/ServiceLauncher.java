package unnamed;

import android.content.Context;
import android.content.Intent;

import com.elralio.app.services.LocationService;

/**
 * Starts and stops the service that keeps the current address up to date.
 */
public final class ServiceLauncher {

    public static void startWeatherUpdate(Context context) {
        context.startService(new Intent(context, LocationService.class));
    }

    public static void stopWeatherUpdate(Context context) {
        context.stopService(new Intent(context, LocationService.class));
    }
}
