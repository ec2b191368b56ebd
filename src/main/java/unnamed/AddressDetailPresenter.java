/*
 * Loads one saved address by the id in a bundle and hands slices of its weather data to the detail
 * view. restoreAddress has to run before the getters, since each of them returns null while
 * address is null. The daily and hourly getters return subList views of the weather entity's own
 * lists rather than new lists. refreshView pushes the title and then the hourly summary into the
 * attached view.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.elralio.weathersdk.models.Address;
import com.elralio.weathersdk.models.weather.DataDay;
import com.elralio.weathersdk.models.weather.DataHour;
import com.elralio.weathersdk.models.weather.Hourly;
import com.elralio.weathersdk.models.weather.WeatherEntity;

import java.util.List;

public class AddressDetailPresenter extends BasePresenter<AddressDetailView> {

    public Address address;

    public AddressDetailPresenter(Context context) {
        super(context);
    }

    /**
     * A null bundle or a missing "ADDRESS_ID" key leaves address as it was, so a value from an
     * earlier call survives.
     */
    public void restoreAddress(Bundle extras) {
        if (extras != null && extras.containsKey("ADDRESS_ID")) {
            final long addressId = extras.getLong("ADDRESS_ID");
            address = AddressManager.getInstance().getRepository().getAddressById(addressId);
        }
    }

    /**
     * Returns the first two daily entries, and only when there are at least two. For example, 7
     * days gives indices 0 and 1, while 1 day gives null.
     */
    public List<DataDay> getDailyForecast() {
        if (address != null) {
            final WeatherEntity weatherEntity = address.getWeatherEntity();
            if (weatherEntity == null || weatherEntity.getDaily() == null
                    || CollectionUtils.isEmpty(weatherEntity.getDaily().getData())
                    || weatherEntity.getDaily().getData().size() < 2) {
                return null;
            }
            return weatherEntity.getDaily().getData().subList(0, 2);
        }

        return null;
    }

    /**
     * Skips index 0 and returns the next 24 hourly entries, so the list needs at least 25 entries.
     * For example, 48 entries give indices 1 to 24, while 24 entries give null.
     */
    public List<DataHour> getHourlyForecast() {
        if (address != null) {
            final WeatherEntity weatherEntity = address.getWeatherEntity();
            if (weatherEntity == null) {
                return null;
            }
            final Hourly hourly = weatherEntity.getHourly();
            if (hourly == null) {
                return null;
            }

            if (!CollectionUtils.isEmpty(hourly.getData())
                    && hourly.getData().size() >= 25) {
                return hourly.getData().subList(1, 25);
            }
            return null;
        }

        return null;
    }

    public String getTimezone() {
        if (address != null) {
            final WeatherEntity weatherEntity = address.getWeatherEntity();
            if (weatherEntity != null) {
                return weatherEntity.getTimezone();
            }
        }

        return null;
    }

    /**
     * The summary is shown only when the hourly data list is non-empty, and it needs an attached
     * view.
     */
    public final void showHourlySummary() {
        if (address == null || address.getWeatherEntity() == null) {
            return;
        }
        final Hourly hourly = address.getWeatherEntity().getHourly();
        if (hourly != null && !CollectionUtils.isEmpty(hourly.getData())) {
            getView().showHourlySummary(hourly.getSummary());
        }
    }

    /**
     * The title is set even with no address, in which case the view receives a null name.
     */
    public void refreshView() {
        String addressName = null;
        if (address != null) {
            addressName = address.getAddressName();
        }
        getView().showAddressTitle(addressName);
        showHourlySummary();
    }
}
