/*
 * Launches the home screen through the launch intent the package manager gives for the app, and
 * checks that each screen and service the app starts resolves through the package manager. The two
 * helpers are shared: other tests call start when they must pause, stop or restart the home screen
 * through its controller, and launch when they need only the activity.
 */
package com.elralio.app;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.elralio.app.services.JacketUmbrellaRemindService;
import com.elralio.app.services.LocationService;
import com.elralio.app.services.LockScreenService;
import com.elralio.app.services.OnGoingNotificationService;
import com.elralio.app.services.RegisterLockScreenService;
import com.elralio.app.ui.main.MainActivity;
import com.elralio.app.ui.search.SearchLocationActivity;
import com.elralio.app.ui.setting.SettingsActivity;
import com.elralio.app.ui.widget_guide.AppWidgetsGuideActivity;
import com.elralio.weather.R;
import com.myweather.radar.RadarActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertNotNull;

public class MainActivityTest extends AppTestBase {

    /**
     * The activity comes back already created, started and resumed, because start has run setup on
     * its controller.
     */
    public static MainActivity launch() {
        return start().get();
    }

    public static ActivityController<MainActivity> start() {
        // The launch intent is asked of the package manager, not built by hand, so the test opens
        // the screen with the action and categories the manifest gives the launcher entry.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup runs create, start, postCreate, resume and visible in that order, so callers get a
        // screen that is already shown.
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    @Test
    public void theLauncherIntentOpensMainActivity() {
        MainActivity activity = launch();
        // content_main is also the container later tests look fragments up in, so finding it shows
        // the main layout was inflated.
        assertNotNull(activity.findViewById(R.id.content_main));
    }

    /**
     * A device starts only what the manifest declares (Robolectric starts any class it is given).
     */
    @Test
    public void everyScreenAndServiceTheAppStartsIsDeclared() {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager packageManager = app.getPackageManager();
        for (Class<?> screen : new Class<?>[]{MainActivity.class, SearchLocationActivity.class,
                SettingsActivity.class, AppWidgetsGuideActivity.class, RadarActivity.class}) {
            // resolveActivity gives null for a class the manifest does not declare, and the class
            // name as message names the missing entry.
            assertNotNull(screen.getName(), packageManager.resolveActivity(new Intent(app, screen), 0));
        }
        for (Class<?> service : new Class<?>[]{LocationService.class, OnGoingNotificationService.class,
                JacketUmbrellaRemindService.class, RegisterLockScreenService.class, LockScreenService.class}) {
            assertNotNull(service.getName(), packageManager.resolveService(new Intent(app, service), 0));
        }
    }
}
