package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.elralio.weathersdk.models.Address;
import com.elralio.weathersdk.models.weather.DataDay;
import com.elralio.weathersdk.models.weather.WeatherEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives the temperature bar chart the stored weather of its place and a bar per day of the daily
 * forecast, in the chosen unit.
 */
public class BarChartTemperaturePresenter extends BasePresenter<BarChartTemperatureView> {

    public long addressId;
    public boolean isFromGraphsScreen;

    public BarChartTemperaturePresenter(Context context, Bundle args) {
        super(context);
        if (args != null) {
            addressId = args.getLong("ADDRESS_ID");
            isFromGraphsScreen = args.getBoolean("IS_FROM_GRAPHS_SCREEN");
        }
    }

    @Override
    public void attachView(BarChartTemperatureView view) {
        super.attachView(view);
        loadWeather();
    }

    /**
     * Whether the labels are white: on the detail screen the charts lie on the place's background
     * picture; the graphs screen is a light page with dark labels.
     */
    public boolean isWhiteText() {
        return !isFromGraphsScreen;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
        loadWeather();
    }

    /**
     * Does nothing while no view is attached or the place has no stored weather.
     */
    public final void loadWeather() {
        BarChartTemperatureView view = getView();
        Address address = AddressManager.getInstance().getRepository().getAddressById(addressId);
        if (view == null || address == null || address.getWeatherEntity() == null) {
            return;
        }
        WeatherEntity weather = address.getWeatherEntity();
        view.setWeather(weather);
        if (weather.getDaily() != null && !CollectionUtils.isEmpty(weather.getDaily().getData())) {
            view.showTemperatures(buildItems(weather.getDaily().getData()));
        }
    }

    public static List<TemperatureBarItem> buildItems(List<DataDay> days) {
        int absoluteMin = Integer.MAX_VALUE;
        int absoluteMax = Integer.MIN_VALUE;
        for (DataDay day : days) {
            absoluteMin = Math.min(absoluteMin, toChosenUnit(day.getTemperatureMin()));
            absoluteMax = Math.max(absoluteMax, toChosenUnit(day.getTemperatureMax()));
        }
        // A span of 0 (every day alike) would divide by zero when the bars are sized
        int range = Math.max(1, absoluteMax - absoluteMin);
        List<TemperatureBarItem> items = new ArrayList<>();
        for (DataDay day : days) {
            items.add(new TemperatureBarItem(toChosenUnit(day.getTemperatureMin()),
                    toChosenUnit(day.getTemperatureMax()), absoluteMax, range));
        }
        return items;
    }

    /**
     * The stored weather is in degrees Fahrenheit.
     */
    public static int toChosenUnit(double fahrenheit) {
        return (int) Math.round(AppPreferences.getInstance().isFahrenheit()
                ? fahrenheit : CollectionUtils.fahrenheitToCelsius(fahrenheit));
    }

    public void destroy() {
        detachView();
    }
}
