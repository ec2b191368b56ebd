package com.elralio.app;

import android.content.Intent;

import com.elralio.app.ui.main.MainActivity;
import com.elralio.weather.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertNotNull;

public class MainActivityTest extends AppTestBase {

    public static MainActivity launch() {
        return start().get();
    }

    public static ActivityController<MainActivity> start() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    @Test
    public void theLauncherIntentOpensMainActivity() {
        MainActivity activity = launch();
        assertNotNull(activity.findViewById(R.id.content_main));
    }
}
