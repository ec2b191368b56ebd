/*
 * Reads and writes the daily-news flag in the same AppPreferences store that LockScreenPrefs uses.
 */
package unnamed;

import android.content.Context;

/**
 * Whether the daily weather news is on.
 */
public final class LockScreenState {

    public static boolean isDailyNewsEnabled(Context context) {
        return AppPreferences.getInstance().isDailyNewsEnabled();
    }

    public static void setDailyNewsEnabled(Context context, boolean enabled) {
        AppPreferences.getInstance().setDailyNewsEnabled(enabled);
    }
}
