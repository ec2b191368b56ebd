package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.elralio.weathersdk.models.Address;
import com.elralio.weathersdk.models.weather.Daily;
import com.elralio.weathersdk.models.weather.DataDay;
import com.elralio.weathersdk.models.weather.WeatherEntity;

import java.util.List;

/**
 * The daily forecast of one stored address for the next-7-days screen.
 */
public class Next7DaysPresenter extends BasePresenter<Next7DaysView> {

    public Address address;

    public Next7DaysPresenter(Context context) {
        super(context);
    }

    /**
     * As AddressDetailPresenter: keeps the previous address when the extras lack ADDRESS_ID.
     */
    public void restoreAddress(Bundle extras) {
        if (extras != null && extras.containsKey("ADDRESS_ID")) {
            address = AddressManager.getInstance().getRepository().getAddressById(extras.getLong("ADDRESS_ID"));
        }
    }

    public final Daily getDaily() {
        if (address == null || address.getWeatherEntity() == null) {
            return null;
        }
        return address.getWeatherEntity().getDaily();
    }

    /**
     * All stored days, today first, or null when there are none.
     */
    public List<DataDay> getDailyForecast() {
        Daily daily = getDaily();
        if (daily == null || CollectionUtils.isEmpty(daily.getData())) {
            return null;
        }
        return daily.getData();
    }

    /**
     * The rows: the days after today (days 1 to 7 of the forecast), or null without them.
     */
    public List<DataDay> getDayItems() {
        List<DataDay> days = getDailyForecast();
        if (days == null || days.size() < 2) {
            return null;
        }
        return days.subList(1, days.size());
    }

    public String getTimezone() {
        if (address != null) {
            WeatherEntity weatherEntity = address.getWeatherEntity();
            if (weatherEntity != null) {
                return weatherEntity.getTimezone();
            }
        }
        return null;
    }

    /**
     * The title (null without an address) and, when days are stored, the week's summary.
     */
    public void refreshView() {
        getView().showAddressTitle(address != null ? address.getAddressName() : null);
        if (getDailyForecast() != null) {
            getView().showDailySummary(getDaily().getSummary());
        }
    }
}
