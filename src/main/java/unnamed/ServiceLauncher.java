package unnamed;

import android.content.Context;
import android.content.Intent;

import com.elralio.app.services.LocationService;
import com.elralio.app.services.OnGoingNotificationService;

/**
 * Starts and stops the service that keeps the current address up to date; each time, the ongoing
 * notification is posted or removed to match its setting.
 */
public final class ServiceLauncher {

    public static void startWeatherUpdate(Context context) {
        context.startService(new Intent(context, LocationService.class));
        OnGoingNotificationService.start(context, new Intent());
    }

    public static void stopWeatherUpdate(Context context) {
        context.stopService(new Intent(context, LocationService.class));
        OnGoingNotificationService.start(context, new Intent());
    }
}
