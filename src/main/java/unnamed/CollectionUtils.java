package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.elralio.weather.R;

import java.util.Collection;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;

/**
 * Small helpers the screens and services share.
 */
public final class CollectionUtils {
    public static final int[] BACKGROUNDS = {R.drawable.bg_place_1, R.drawable.bg_place_2, R.drawable.bg_place_3};
    public static final Random RANDOM = new Random();

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static int getRandomBackgroundId() {
        return BACKGROUNDS[RANDOM.nextInt(BACKGROUNDS.length)];
    }

    public static int getDefaultBackground() {
        return R.drawable.bg_place_1;
    }

    public static int getBackgroundResId() {
        return R.drawable.bg_place_2;
    }

    public static int getLockScreenBackground() {
        return R.drawable.bg_place_3;
    }

    /**
     * The background at index, or the default one when the list has none there.
     */
    public static int getBackgroundImage(List<Integer> backgroundIds, int index) {
        if (backgroundIds != null && index >= 0 && index < backgroundIds.size()) {
            return backgroundIds.get(index);
        }
        return getDefaultBackground();
    }

    public static void applyBackground(View view, int backgroundRes) {
        view.setBackgroundResource(backgroundRes);
    }

    public static void loadImage(Context context, int resourceId, int placeholderId, ImageView imageView) {
        imageView.setImageResource(resourceId != 0 ? resourceId : placeholderId);
    }

    public static double fahrenheitToCelsius(double fahrenheit) {
        return (fahrenheit - 32) * 5 / 9;
    }

    /**
     * "C" or "F", the letter shown after the degree sign.
     */
    public static String getUnitSuffix() {
        return AppPreferences.getInstance().isFahrenheit() ? "F" : "C";
    }

    public static String getTemperatureUnit() {
        return ResourceUtils.getString(R.string.unit_temperature) + getUnitSuffix();
    }

    public static TimeZone parseTimeZone(String timeZoneId) {
        return timeZoneId == null ? TimeZone.getDefault() : TimeZone.getTimeZone(timeZoneId);
    }

    /**
     * The name of the moon phase for a lunar index from 0 (new moon) to 7.
     */
    public static String getPhaseName(Context context, int lunarIndex) {
        return context.getResources().getStringArray(R.array.moon_phase_names)[lunarIndex];
    }

    /**
     * Asks the app's home screen widgets to redraw with the stored weather.
     */
    public static void updateWidgets(Context context) {
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
