package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.elralio.weather.R;
import com.github.mikephil.charting.data.Entry;
import com.elralio.weathersdk.models.Address;
import com.elralio.weathersdk.models.weather.DataDay;
import com.elralio.weathersdk.models.weather.WeatherEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives a line chart one value of each day of its place's daily forecast: x is the day's index,
 * y the value of the chart type in the unit its axis labels show.
 */
public class WeatherLineChartPresenter extends BasePresenter<WeatherLineChartView> {
    public static final int PRECIPITATION = 1;
    public static final int PRESSURE = 2;
    public static final int WIND = 3;
    public static final int HUMIDITY = 4;
    public static final int DEW_POINT = 5;
    public static final int UV = 6;
    public static final int[] LINE_COLORS = {R.color.chart_precipitation, R.color.chart_pressure, R.color.chart_wind,
            R.color.chart_humidity, R.color.chart_dew_point, R.color.chart_uv};

    public long addressId;
    public int chartType;
    public boolean isFromGraphsScreen;
    public String timeZoneId;
    // One list for the presenter's life: the x-axis formatter keeps it
    public final List<DataDay> days = new ArrayList<>();

    public WeatherLineChartPresenter(Context context, Bundle args) {
        super(context);
        if (args != null) {
            addressId = args.getLong("ADDRESS_ID");
            chartType = args.getInt("LINE_CHART_TYPE", PRECIPITATION);
            isFromGraphsScreen = args.getBoolean("IS_FROM_GRAPHS_SCREEN");
        }
    }

    /**
     * Reads the forecast now, for the axes the view sets up next, and hands over the line on a
     * later pass of the main looper, once the chart is set up.
     */
    @Override
    public void attachView(WeatherLineChartView view) {
        super.attachView(view);
        view.setChartType(chartType);
        loadWeather();
        new Handler(Looper.getMainLooper()).post(this::showChart);
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
        loadWeather();
        showChart();
    }

    public final void loadWeather() {
        days.clear();
        Address address = AddressManager.getInstance().getRepository().getAddressById(addressId);
        WeatherEntity weather = address == null ? null : address.getWeatherEntity();
        if (weather != null && weather.getDaily() != null && weather.getDaily().getData() != null) {
            days.addAll(weather.getDaily().getData());
            timeZoneId = weather.getTimezone();
        }
    }

    public final void showChart() {
        WeatherLineChartView view = getView();
        if (view == null) {
            return;
        }
        if (days.isEmpty()) {
            view.clear();
            return;
        }
        List<Entry> points = new ArrayList<>();
        for (int i = 0; i < days.size(); i++) {
            points.add(new Entry(i, getValue(days.get(i))));
        }
        int lineColor = ContextCompat.getColor(context, LINE_COLORS[chartType - 1]);
        // the fill is the line's colour, see-through
        view.showData(points, lineColor, (lineColor & 0x00FFFFFF) | 0x55000000, true);
    }

    public final float getValue(DataDay day) {
        switch (chartType) {
            case PRESSURE:
                return (float) day.getPressure();
            case WIND:
                return (float) day.getWindSpeed();
            case HUMIDITY:
                return (float) (day.getHumidity() * 100);
            case DEW_POINT:
                return BarChartTemperaturePresenter.toChosenUnit(day.getDewPoint());
            case UV:
                return (float) day.getUvIndex();
            default:
                return (float) day.getPrecipIntensity();
        }
    }

    public int getLabelCount() {
        return days.size();
    }

    public List<DataDay> getDays() {
        return days;
    }

    public String getTimeZoneId() {
        return timeZoneId;
    }

    /**
     * The same rule as the bar chart's labels.
     */
    public boolean isWhiteText() {
        return !isFromGraphsScreen;
    }

    public void destroy() {
        detachView();
    }
}
