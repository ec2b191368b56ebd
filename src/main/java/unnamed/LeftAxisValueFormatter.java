/*
 * Turns a chart value into text with at most one decimal, or two for precipitation. When
 * needShowUnit is set, it then wraps the text in the chart type's format string. The chart type
 * codes come from WeatherLineChartPresenter.
 */
package unnamed;

import com.github.mikephil.charting.formatter.ValueFormatter;
import android.content.Context;

import com.elralio.weather.R;

import java.text.DecimalFormat;

/**
 * Labels a value of a line chart, with its unit when asked: inches of rain an hour, hPa, mph,
 * percent, degrees in the chosen unit, or the bare UV index.
 */
public class LeftAxisValueFormatter extends ValueFormatter {
    public final int chartType;
    public final Context context;
    public final boolean needShowUnit;

    public LeftAxisValueFormatter(int chartType, Context context, boolean needShowUnit) {
        this.chartType = chartType;
        this.context = context;
        this.needShowUnit = needShowUnit;
    }

    @Override
    public String getFormattedValue(float value) {
        // Trailing zeros are dropped: 3.456 gives 3.5 and 1013.0 gives 1013, while for
        // precipitation 0.456 gives 0.46.
        String text = new DecimalFormat(chartType == WeatherLineChartPresenter.PRECIPITATION ? "#0.##" : "#0.#").format(value);
        if (!needShowUnit) {
            return text;
        }
        switch (chartType) {
            case WeatherLineChartPresenter.PRECIPITATION:
                return context.getString(R.string.format_precipitation, text);
            case WeatherLineChartPresenter.PRESSURE:
                return context.getString(R.string.format_pressure, text);
            case WeatherLineChartPresenter.WIND:
                return context.getString(R.string.format_wind, text);
            case WeatherLineChartPresenter.HUMIDITY:
                return context.getString(R.string.format_percent, text);
            case WeatherLineChartPresenter.DEW_POINT:
                // Dew point gets the current temperature unit appended directly rather than going
                // through a format string.
                return text + CollectionUtils.getTemperatureUnit();
            default:
                // Any other type code comes back as the plain number.
                return text;
        }
    }
}
