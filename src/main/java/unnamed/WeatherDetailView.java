package unnamed;

import java.util.List;

/**
 * The place detail screen as WeatherDetailPresenter sees it.
 */
public interface WeatherDetailView extends BaseView {

    void showAddressTitle(String title);

    void showTemperature(String temperature);

    /**
     * iconRes is the drawable of the current weather.
     */
    void showWeatherIcon(int iconRes);

    void setBackgroundImage(int backgroundRes);

    void setCurrentlyDescription(String description);

    void showNext7Days(int bgRes, int iconRes, String summary);

    void showSummaryNextDay(String summary);

    void showNext24Hours(int bgRes, int iconRes, String summary);

    void showNextHourSummary(String summary);

    void showDetailsList(List<WeatherDetailItem> list, boolean asCard);

    void setContentVisible(boolean visible);

    void showRadar(String place, double latitude, double longitude);

    void showLoading();

    void onWeatherLoaded();

    /**
     * A unit or the time format changed: the shown values are formatted again.
     */
    void onUnitChanged();

    /**
     * The shown place was removed or changed in the store.
     */
    void notifyAddressChanged();

    /**
     * The user confirmed deleting the current-location place.
     */
    void onAddressDeleted();

    void showAddressSelectorId(long addressId);
}
