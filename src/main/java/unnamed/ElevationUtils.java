package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ElevationUtils {

    private ElevationUtils() {}

    public static float getElevation(View view) {
        return ViewCompat.getElevation(view);
    }

    public static void setElevation(View view, float elevation) {
        ViewCompat.setElevation(view, elevation);
    }
}
