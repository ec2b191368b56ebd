/*
 * Converts dp to whole pixels: 2 dp at density 1.5 gives 3.
 */
package unnamed;

import android.content.res.Resources;

public final class DimensionUtils {

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
