/*
 * Thin wrappers over android.util.Log that put every message under one tag, so filtering by TAG
 * shows all of them.
 */
package unnamed;

import android.util.Log;

import java.util.Arrays;

/**
 * The app's log, under the tag "Weather".
 */
public final class Logger {
    public static final String TAG = "Weather";

    public static void debug(Object message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void error(Object message) {
        // A Throwable is logged with its stack trace; anything else is logged as text through
        // String.valueOf.
        if (message instanceof Throwable) {
            Log.e(TAG, "", (Throwable) message);
        } else {
            Log.e(TAG, String.valueOf(message));
        }
    }

    public static void log(Object... values) {
        // The values are joined by Arrays.toString, so log("a", 3) logs "[a, 3]" at info level.
        Log.i(TAG, Arrays.toString(values));
    }
}
