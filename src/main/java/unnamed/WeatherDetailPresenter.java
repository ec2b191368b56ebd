/*
 * Drives a weather detail screen for one selected address. It keeps that address and its weather
 * entity, formats their values and pushes them to the attached view. The selector, switchAddress,
 * a server refresh and the weather-data event replace the address and entity and then call
 * refreshViews, which rebuilds the detail list, resets every section and binds current, daily and
 * hourly data. restoreState replaces them without redrawing. attachView sets placeholder text and
 * registers for bus events, and detachView unregisters.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.android.utils.MyUtils;
import com.google.android.utils.bus.MessageEvent;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elralio.weather.R;
import com.elralio.weathersdk.models.Address;
import com.elralio.weathersdk.models.weather.Currently;
import com.elralio.weathersdk.models.weather.DataDay;
import com.elralio.weathersdk.models.weather.DataHour;
import com.elralio.weathersdk.models.weather.Daily;
import com.elralio.weathersdk.models.weather.Hourly;
import com.elralio.weathersdk.models.weather.WeatherEntity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class WeatherDetailPresenter extends BasePresenter<WeatherDetailView> {

    /**
     * Address whose weather is shown. Each path that swaps in a non-null address also reloads
     * weatherEntity from it.
     */
    public Address address;
    /**
     * Null means there is no data. refreshViews and bindAll then hide the content, and the bind
     * methods return without drawing.
     */
    public WeatherEntity weatherEntity;
    /**
     * Placeholder for empty sections. It is set only in attachView when a view is present and
     * stays null until then.
     */
    public String emptyText;

    public WeatherDetailPresenter(Context context) {
        super(context);
    }

    /**
     * Nothing is offered when exactly one address exists. For the current-location address, with
     * that feature on, confirming only tells the view and leaves the repository alone. Any other
     * address is deleted from the repository and the view is told the addresses changed.
     */
    public void showDeleteAddressDialog() {
        if (getView() == null) {
            return;
        }

        List<Address> addresses = WeatherSession.getInstance().getAddresses();
        if (!CollectionUtils.isEmpty(addresses)) {
            if (addresses.size() == 1) {
                // Only one address left: show a message instead of deleting it
                DialogHelper.showMessage(context, null);
                return;
            }
        }

        // Do special treatment for current location
        if (WeatherSession.getInstance().getSettings().isCurrentLocationEnabled() && address.getIsCurrentAddress()) {
            DialogHelper.createConfirmDialog(context, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    getView().onAddressDeleted();
                }
            }, null).show();
        } else {
            DialogHelper.createDeleteDialog(context, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    AddressManager.getInstance().getRepository().deleteAddress(address);
                    getView().notifyAddressChanged();
                }
            }, null).show();
        }
    }

    /**
     * Only the current-location address triggers a notice. Other addresses, or no address, do
     * nothing.
     */
    public void refreshIfCurrentAddress() {
        if (getView() == null) {
            return;
        }

        if (address != null && address.getIsCurrentAddress()) {
            getView().notifyAddressChanged();
        }
    }

    public long getAddressId() {
        return address != null ? address.getId() : 0;
    }

    /**
     * Pairs each display name with a formatted value and an icon at the same index, for as many
     * rows as the shorter array allows. With no weather entity, items stays empty and so does the
     * result. A value stays null when its source (currently or the first day) is missing.
     */
    public List<WeatherDetailItem> buildWeatherDetails() {
        List<WeatherDetailItem> weatherDetailItems = new ArrayList<>();
        // Recycled after the loop, so it must stay open until every icon id has been read.
        TypedArray icons = context.getResources().obtainTypedArray(R.array.weather_icon_resources);
        String[] names = ResourceUtils.getStringArray(R.array.weather_detail_names);

        String[] items = new String[]{};
        // Keeps this default when currently is missing, and the humidity icon at index 0 is then
        // chosen from it.
        double humidity = WeatherConstants.DEFAULT_VALUE;
        if (weatherEntity != null) {
            Currently currently = weatherEntity.getCurrently();
            // Prints at most two decimals and drops trailing zeros, so 2.456 gives "2.46" and 3.0
            // gives "3".
            DecimalFormat decimalFormat = new DecimalFormat("#0.##");

            String humidityText = null;
            String precipitation = null;
            String apparentTemperature = null;
            String sunrise = null;
            String sunset = null;
            String ozone = null;
            String cloudCover = null;
            String pressure = null;
            String dewPoint = null;
            String uvIndex = null;

            if (currently != null) {
                humidity = currently.getHumidity();
                humidityText = WeatherUtils.formatPercent(context, humidity, false);
                precipitation = WeatherUtils.formatPrecipitation(context,
                        currently.getPrecipIntensity(), decimalFormat, false);
                // The stored value is in Fahrenheit: with Fahrenheit on it is rounded as is,
                // otherwise it goes through convertTemperature first. For example, 21.6 rounds to 22.
                if (WeatherSession.getInstance().getSettings().isFahrenheit()) {
                    apparentTemperature = Math.round(currently.getApparentTemperature())
                            + context.getString(R.string.unit_temperature);
                } else {
                    double temperature = WeatherUtils.convertTemperature(
                            currently.getApparentTemperature());
                    apparentTemperature = Math.round(temperature)
                            + context.getString(R.string.unit_temperature);
                }
                ozone = String.valueOf(currently.getOzone());
                cloudCover = WeatherUtils.formatCloudCover(currently.getCloudCover());
                pressure = WeatherUtils.formatPressure(context,
                        currently.getPressure(), decimalFormat, false, false);
                dewPoint = WeatherUtils.formatDewPoint(currently.getDewPoint());
                // The cast drops the fraction before the label is added. A UV index of 5.8 shows
                // as "5 (" followed by the formatted label and ")".
                uvIndex = (int) currently.getUvIndex() + " (" +
                        WeatherUtils.formatUvIndex(context, currently.getUvIndex()) + ")";
            }

            Daily daily = weatherEntity.getDaily();
            if (daily != null) {
                List<DataDay> days = daily.getData();
                if (!CollectionUtils.isEmpty(days)) {
                    // Sunrise and sunset come from the first day in the list.
                    DataDay dataDay = days.get(0);
                    if (dataDay != null) {
                        int timezoneOffset = WeatherUtils.getTimezoneOffset(weatherEntity.getTimezone());
                        long sunriseTime = dataDay.getSunriseTime();
                        long sunsetTime = dataDay.getSunsetTime();

                        if (WeatherSession.getInstance().getSettings().is12HourFormat()) {
                            // The times are in seconds, so they are multiplied by 1000 for
                            // milliseconds. "hh:mm a" gives a 12-hour time with an AM/PM marker,
                            // and "HH:mm" gives a 24-hour time.
                            sunrise = DateFormatter.format(sunriseTime * 1000,
                                    timezoneOffset, "hh:mm a");
                            sunset = DateFormatter.format(sunsetTime * 1000,
                                    timezoneOffset, "hh:mm a");
                        } else {
                            sunrise = DateFormatter.format(sunriseTime * 1000,
                                    timezoneOffset, "HH:mm");
                            sunset = DateFormatter.format(sunsetTime * 1000,
                                    timezoneOffset, "HH:mm");
                        }
                    }
                }
            }

            // The order of items is the same with the one of names
            items = new String[] {
                humidityText, precipitation, apparentTemperature,
                sunrise, sunset, ozone, cloudCover, pressure, uvIndex, dewPoint
            };
        }

        // With an entity, items has ten entries, so at most ten rows are built even if names is
        // longer.
        for (int i = 0; i < names.length && i < items.length; i++) {
            WeatherDetailItem weatherDetailItem;
            // Row 0 is humidity, so its icon is chosen from the humidity value rather than from
            // the typed array.
            if (i == 0) {
                weatherDetailItem = new WeatherDetailItem(
                        WeatherUtils.getHumidityIcon(humidity), items[i], names[i]);
            } else {
                // Every other row takes the typed-array icon at the same index, or ic_cloud when
                // that entry has no resource.
                weatherDetailItem = new WeatherDetailItem(
                        icons.getResourceId(i, R.drawable.ic_cloud), items[i], names[i]);
            }
            weatherDetailItems.add(weatherDetailItem);
        }

        icons.recycle();
        return weatherDetailItems;
    }

    /**
     * Starts a fetch only when there is a context, an address and a network connection. Both
     * callbacks are empty, so this presenter's state and view do not change when the fetch
     * finishes.
     */
    public void fetchWeather() {
        if (context == null || address == null) {
            return;
        }

        if (!NetworkUtils.isConnected()) {
            return;
        }

        WeatherFetcher weatherFetcher = new WeatherFetcher(context, new WeatherCallback() {
            @Override
            public void onWeatherLoaded(String source, long addressId) {
            }

            @Override
            public void onWeatherFailed(String source, long addressId) {
            }
        });
        weatherFetcher.fetch(address.getLatitude(), address.getLongitude(), address.getId());
    }

    public boolean hasWeatherEntity() {
        return weatherEntity != null;
    }

    /**
     * Shows the daily icon and summary, then the second day's summary. Index 1 is read only when
     * there are at least three days.
     */
    public final void bindDaily() {
        if (weatherEntity == null) {
            return;
        }

        Daily daily = weatherEntity.getDaily();
        if (daily != null) {
            getView().showNext7Days(WeatherUtils.getIconResource(context, daily.getIcon()),
                    WeatherUtils.getIconSummary(daily.getIcon(), daily.getSummary()), daily.getSummary());

            List<DataDay> days = daily.getData();
            if (!CollectionUtils.isEmpty(days)) {
                if (days.size() > 2) {
                    DataDay dataDay = days.get(1);
                    if (dataDay != null) {
                        getView().showSummaryNextDay(dataDay.getSummary());
                    }
                }
            }
        }
    }

    /**
     * Works like bindDaily for hourly data. The section shows only for a non-empty hour list, and
     * the second hour's summary only when there are at least three hours.
     */
    public final void bindHourly() {
        if (weatherEntity == null) {
            return;
        }

        Hourly hourly = weatherEntity.getHourly();
        if (hourly != null && !CollectionUtils.isEmpty(hourly.getData())) {
            getView().showNext24Hours(WeatherUtils.getIconResource(context, hourly.getIcon()),
                    WeatherUtils.getIconSummary(hourly.getIcon(), hourly.getSummary()),
                    hourly.getSummary());

            List<DataHour> hours = hourly.getData();
            if (CollectionUtils.isEmpty(hours)) {
                return;
            }
            if (hours.size() > 2) {
                DataHour dataHour = hours.get(1);
                getView().showNextHourSummary(WeatherUtils.getSummaryText(
                        dataHour.getSummary(), context));
            }
        }
    }

    /**
     * Does nothing when refreshing is disabled, and otherwise shows loading first. On success it
     * reloads the address by the id the fetch reports, redraws without the address-switch extras
     * and tells the view. On failure it only logs the source.
     */
    public void refreshFromServer() {
        if (MyUtils.isRefreshDisabled()) {
            return;
        }

        if (getView() != null) {
            getView().showLoading();
        }

        WeatherCallback fetchListener = new WeatherCallback() {
            @Override
            public void onWeatherLoaded(String source, long addressId) {
                address = AddressManager.getInstance().getRepository().getAddressById(addressId);
                if (address != null) {
                    weatherEntity = address.getWeatherEntity();
                }
                refreshViews(false);

                if (getView() != null) {
                    getView().onWeatherLoaded();
                }
            }

            @Override
            public void onWeatherFailed(String source, long addressId) {
                Logger.error(source);
            }
        };

        WeatherFetcher weatherFetcher = new WeatherFetcher(context, fetchListener);
        weatherFetcher.fetch(address.getLatitude(), address.getLongitude(), address.getId());
    }

    /**
     * Binds everything except the details list and does not reset first. When there is no entity
     * the content is hidden, but the title is still set.
     */
    public void bindAll() {
        bindCurrently();

        String addressName = this.address != null ? this.address.getAddressName() : null;
        getView().showAddressTitle(addressName);

        bindHourly();
        bindDaily();
        if (weatherEntity == null) {
            getView().setContentVisible(false);
        }
    }

    /**
     * Fills every section with placeholders and an empty icon key. refreshViews calls it before
     * binding, so a section that a bind method skips for missing data shows placeholders, not the
     * previous address's values.
     */
    public final void resetViews() {
        getView().showNext7Days(WeatherUtils.getIconResource(context, ""),
                WeatherUtils.getIconSummary("", ""), emptyText);
        getView().showSummaryNextDay(emptyText);

        getView().showNext24Hours(WeatherUtils.getIconResource(context, ""),
                WeatherUtils.getIconSummary("", ""), emptyText);
        getView().showNextHourSummary(emptyText);

        getView().showTemperature(emptyText);
        getView().showWeatherIcon(WeatherUtils.getIconSummary("", ""));
        getView().setCurrentlyDescription(emptyText);
        getView().setBackgroundImage(WeatherUtils.getIconName(""));
    }

    /**
     * Draws temperature, icon, description and background from the current conditions, and does
     * nothing when they are missing.
     */
    public final void bindCurrently() {
        if (weatherEntity == null || weatherEntity.getCurrently() == null) {
            return;
        }

        Currently currently = weatherEntity.getCurrently();
        updateTemperature(currently);
        getView().showWeatherIcon(
                WeatherUtils.getIconSummary(currently.getIcon(), currently.getSummary()));
        getView().setCurrentlyDescription(
                WeatherUtils.getSummaryText(currently.getSummary(), context));
        getView().setBackgroundImage(WeatherUtils.getIconName(currently.getIcon()));
    }

    /**
     * params[0] must be the address id as a Long. Events for another address, or with no view, are
     * ignored. Otherwise it reloads the address and entity the same way a successful server
     * refresh does.
     */
    public void onMessageEventWeatherDataChanged(MessageEvent event) {
        long addressId = (Long) event.params[0];
        if (addressId != address.getId() || getView() == null) {
            return;
        }

        address = AddressManager.getInstance().getRepository().getAddressById(addressId);
        if (address != null) {
            weatherEntity = address.getWeatherEntity();
        }

        refreshViews(false);
        if (getView() != null) {
            getView().onWeatherLoaded();
        }
    }

    public void onMessageEventPrecipitationFormatChanged() {
        getView().onUnitChanged();
    }

    public void onMessageEventPressureFormatChanged() {
        getView().onUnitChanged();
    }

    /**
     * Redraws the temperature in the new unit before telling the view.
     */
    public void onMessageEventTemperatureUnitChanged() {
        if (weatherEntity != null) {
            updateTemperature(weatherEntity.getCurrently());
        }

        getView().onUnitChanged();
    }

    public void onMessageEventTimeFormatChanged() {
        getView().onUnitChanged();
    }

    public void onMessageEventWindSpeedUnitChanged() {
        getView().onUnitChanged();
    }

    /**
     * The dialog position indexes the same list the names came from, so which picks the matching
     * address. Picking the address already shown does nothing. Another one updates the title,
     * swaps the address and entity, and refreshes with the switch extras.
     */
    public void showAddressSelector() {
        final List<Address> addresses = WeatherSession.getInstance().getAddresses();
        String[] names = getAddressNames(addresses);
        if (names == null) {
            return;
        }

        DialogHelper.showItemsDialog(context, names, new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                if (getView() == null) {
                    return;
                }

                Address selectedAddress = addresses.get(which);
                if (selectedAddress == null) {
                    return;
                }

                if (address == null || !Objects.equals(selectedAddress.getId(), address.getId())) {
                    getView().showAddressTitle(text.toString());
                    address = selectedAddress;
                    weatherEntity = address.getWeatherEntity();
                    refreshViews(true);
                }
            }
        });
    }

    /**
     * Returns null for an empty list, which makes showAddressSelector return without a dialog.
     * Otherwise the names follow the list order.
     */
    public final String[] getAddressNames(List<Address> addresses) {
        if (CollectionUtils.isEmpty(addresses)) {
            return null;
        }

        int count = addresses.size();
        String[] names = new String[count];
        for (int i = 0; i < count; i++) {
            Address address = addresses.get(i);
            names[i] = address.getAddressName();
        }
        return names;
    }

    /**
     * Opens the radar at the entity's coordinates, labelled with the address name. It needs both a
     * view and an entity.
     */
    public void showLocation() {
        if (getView() != null && weatherEntity != null) {
            getView().showRadar(address.getAddressName(),
                    weatherEntity.getLatitude(), weatherEntity.getLongitude());
        }
    }

    /**
     * Placeholder text and bus registration happen only if getView() returns a view after the
     * super call.
     */
    @Override
    public void attachView(WeatherDetailView view) {
        super.attachView(view);
        if (getView() != null) {
            emptyText = ResourceUtils.getString(R.string.abc_empty_value);
            EventBus.register(this);
        }
    }

    public final void updateTemperature(Currently currently) {
        if (currently != null) {
            getView().showTemperature(WeatherUtils.formatTemperature(currently.getTemperature()));
        }
    }

    @Override
    public void detachView() {
        EventBus.unregister(this);
        super.detachView();
    }

    /**
     * Reads the address id stored under WEATHER_DETAIL_DATA and uses it only when no address is
     * set yet, so an address chosen earlier is kept. The views are not redrawn here.
     */
    public void restoreState(Bundle state) {
        if (state != null && state.containsKey("WEATHER_DETAIL_DATA")) {
            if (this.address == null) {
                this.address = AddressManager.getInstance().getRepository().getAddressById(state.getLong("WEATHER_DETAIL_DATA"));
                if (this.address != null) {
                    this.weatherEntity = this.address.getWeatherEntity();
                }
            }
        }
    }

    // Switch to another address
    public void switchAddress(long addressId) {
        // An unknown id, no view, or the id already shown leaves everything as it is. Otherwise it
        // acts like picking that address in the selector.
        Address newAddress = AddressManager.getInstance().getRepository().getAddressById(addressId);
        if (newAddress != null && getView() != null && addressId != address.getId()) {
            getView().showAddressTitle(newAddress.getAddressName());
            address = newAddress;
            weatherEntity = address.getWeatherEntity();
            refreshViews(true);
        }
    }

    /**
     * Redraws from weatherEntity: the details list first, then placeholders, then each bind step
     * over them. On an address switch it also sends the selected id to the view and shows the
     * location's radar.
     */
    public final synchronized void refreshViews(boolean addressSwitched) {
        synchronized (this) {
            if (getView() == null) {
                return;
            }

            if (weatherEntity != null) {
                getView().setContentVisible(true);
                getView().showDetailsList(buildWeatherDetails(), addressSwitched);
                resetViews();
                bindCurrently();
                bindDaily();
                bindHourly();

                if (addressSwitched) {
                    getView().showAddressSelectorId(address.getId());
                    showLocation();
                }
            } else {
                getView().setContentVisible(false);
            }
        }
    }
}
