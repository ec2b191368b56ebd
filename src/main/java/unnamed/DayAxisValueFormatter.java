package unnamed;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.elralio.weathersdk.models.weather.DataDay;

import java.util.List;

/**
 * Labels the x value i of a chart with the short weekday of day i, in the place's time zone.
 */
public class DayAxisValueFormatter extends ValueFormatter {
    public final List<DataDay> days;
    public final String timeZoneId;

    public DayAxisValueFormatter(List<DataDay> days, String timeZoneId) {
        this.days = days;
        this.timeZoneId = timeZoneId;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        if (days == null || index < 0 || index >= days.size()) {
            return "";
        }
        return DateFormatter.format(days.get(index).getTime() * 1000L, timeZoneId, "EEE");
    }
}
