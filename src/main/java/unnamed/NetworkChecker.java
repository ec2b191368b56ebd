/*
 * Groups device checks behind one shared instance: whether a network is connected, whether the app
 * may draw over other apps, and whether the lock screen's service runs. requestOverlayPermission
 * opens the system settings for the overlay permission, and an activity caller receives the
 * outcome in onActivityResult under REQUEST_OVERLAY_PERMISSION. startService starts
 * RegisterLockScreenService, which isServiceRunning checks by its class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;

import com.blankj.utilcode.util.ServiceUtils;
import com.elralio.app.services.RegisterLockScreenService;

/**
 * The network, the permission to draw over other apps, and the lock screen's service.
 */
public class NetworkChecker {
    /**
     * The request code passed to startActivityForResult, to be matched in the activity's
     * onActivityResult.
     */
    public static final int REQUEST_OVERLAY_PERMISSION = 1112;
    /**
     * Created when the class loads, so getInstance always returns this one object.
     */
    public static final NetworkChecker instance = new NetworkChecker();

    public static NetworkChecker getInstance() {
        return instance;
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // False when the service is missing, when no network is active, or when the active one is
        // not yet connected.
        return info != null && info.isConnected();
    }

    public boolean hasOverlayPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /**
     * Opens the system screen that grants this app the overlay permission; an activity gets the
     * result under REQUEST_OVERLAY_PERMISSION.
     */
    public void requestOverlayPermission(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
        // Only an activity can receive a result; other contexts need FLAG_ACTIVITY_NEW_TASK to
        // start an activity, and then no result comes back.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_OVERLAY_PERMISSION);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public boolean isServiceRunning(Context context) {
        return ServiceUtils.isServiceRunning(RegisterLockScreenService.class);
    }

    public void startService(Context context) {
        context.startService(new Intent(context, RegisterLockScreenService.class));
    }
}
