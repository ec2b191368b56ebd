/*
 * The temperature bar chart screen, which takes the stored weather and one bar per forecast day.
 */
package unnamed;

import com.elralio.weathersdk.models.weather.WeatherEntity;

import java.util.List;

public interface BarChartTemperatureView extends BaseView {
    void setWeather(WeatherEntity weatherEntity);

    void showTemperatures(List<TemperatureBarItem> temperatures);
}
