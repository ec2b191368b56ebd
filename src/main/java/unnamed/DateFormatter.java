package unnamed;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats times given in milliseconds in a place's time zone.
 */
public final class DateFormatter {

    public static String format(long millis, String timeZoneId, String pattern) {
        return format(millis, CollectionUtils.parseTimeZone(timeZoneId), pattern);
    }

    /**
     * offsetMillis is the zone's offset from UTC.
     */
    public static String format(long millis, int offsetMillis, String pattern) {
        return format(millis, new java.util.SimpleTimeZone(offsetMillis, "UTC"), pattern);
    }

    public static String format(long millis, TimeZone timeZone, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(timeZone);
        return format.format(new Date(millis));
    }

    /**
     * The date in the device's medium date style, for example "Dec 16, 2026".
     */
    public static String formatDate(Context context, long millis, TimeZone timeZone) {
        java.text.DateFormat format = DateFormat.getMediumDateFormat(context);
        format.setTimeZone(timeZone);
        return format.format(new Date(millis));
    }
}
