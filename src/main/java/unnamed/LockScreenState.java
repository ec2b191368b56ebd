package unnamed;

import android.content.Context;

/**
 * Whether the daily weather news is on.
 */
public final class LockScreenState {

    public static boolean isActive(Context context) {
        return AppPreferences.getInstance().isDailyNewsEnabled();
    }

    public static boolean isDailyNewsEnabled(Context context) {
        return isActive(context);
    }

    public static void setActive(Context context, boolean active) {
        AppPreferences.getInstance().setDailyNewsEnabled(active);
    }
}
