/*
 * Loads and saves the daily notification screen's settings through AppPreferences and shows them
 * on a DailyNotificationView. attachView fills the screen with both slot times, both place names
 * and the switch state. Each save method writes the setting first and then updates the view, but
 * only while a view is attached. Choosing a place opens a dialog whose items report newly checked
 * rows into a shared one-element array. saveLocation then uses that item to pick the place it
 * stores.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.elralio.app.ui.notification.LocationSelectAdapter;
import com.elralio.weather.R;
import com.elralio.weathersdk.models.Address;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Loads and saves the daily notification settings: the on/off switch and a time and a place for
 * the morning and for the afternoon.
 */
public class DailyNotificationPresenter extends BasePresenter<DailyNotificationView> {

    public DailyNotificationPresenter(Context context) {
        super(context);
    }

    /**
     * Settings are fetched on each call rather than kept in a field.
     */
    public AppPreferences getSettings() {
        return AppPreferences.getInstance();
    }

    @Override
    public void attachView(DailyNotificationView view) {
        super.attachView(view);
        AppPreferences settings = getSettings();
        view.setMorningTime(formatTime(settings.getMorningHour(), settings.getMorningMinute()));
        view.setAfternoonTime(formatTime(settings.getAfternoonHour(), settings.getAfternoonMinute()));
        // true selects the morning slot and false the afternoon slot, as in setLocationName.
        view.setLocationName(true, getAddressName(settings.getMorningAddressId()));
        view.setLocationName(false, getAddressName(settings.getAfternoonAddressId()));
        // Greys out the time and place rows whenever the notification switch is off.
        view.setLocationEnabled(settings.isNotificationEnabled());
    }

    public AlarmTime getAlarmTime(boolean morning) {
        AppPreferences settings = getSettings();
        return morning ? new AlarmTime(settings.getMorningHour(), settings.getMorningMinute())
                : new AlarmTime(settings.getAfternoonHour(), settings.getAfternoonMinute());
    }

    /**
     * The time is stored first, so the view always shows the value that was saved.
     */
    public void saveMorningTime(int hour, int minute) {
        getSettings().setMorningTime(hour, minute);
        if (getView() != null) {
            getView().setMorningTime(formatTime(hour, minute));
        }
    }

    public void saveAfternoonTime(int hour, int minute) {
        getSettings().setAfternoonTime(hour, minute);
        if (getView() != null) {
            getView().setAfternoonTime(formatTime(hour, minute));
        }
    }

    public void setNotificationEnabled(boolean enabled) {
        getSettings().setNotificationEnabled(enabled);
        if (getView() != null) {
            getView().setLocationEnabled(enabled);
        }
    }

    /**
     * Lists the saved places in a dialog, the slot's place checked. OK saves the place checked last
     * (a slot has one place); with none checked the slot keeps its place.
     */
    public void showLocationSelect(final LocationSelectAdapter adapter, final boolean morning) {
        long savedId = morning ? getSettings().getMorningAddressId() : getSettings().getAfternoonAddressId();
        // A one-element array, so the anonymous items below can write to it while the variable
        // itself stays final.
        final LocationItem[] lastChecked = new LocationItem[1];
        List<LocationItem> items = new ArrayList<>();
        for (Address address : WeatherSession.getInstance().getAddresses()) {
            // A row starts checked when its id equals the slot's saved id.
            items.add(new LocationItem(address.getAddressName(), address.getId() == savedId, address.getId()) {
                @Override
                public void setSelected(boolean selected) {
                    // Only a change from unchecked to checked is recorded, so the row checked most
                    // recently wins. For example, if A is checked at start and the user checks C,
                    // C is recorded.
                    if (selected && !isSelected()) {
                        lastChecked[0] = this;
                    }
                    super.setSelected(selected);
                }
            });
        }
        adapter.replaceItems(items);
        new MaterialDialog.Builder(context)
                .title(R.string.txt_choose_place)
                .adapter(adapter, new LinearLayoutManager(context))
                .positiveText(android.R.string.ok)
                .negativeText(android.R.string.cancel)
                .onPositive((dialog, which) -> saveLocation(adapter.getItems(), lastChecked[0], morning))
                .show();
    }

    public void saveLocation(List<LocationItem> items, LocationItem lastChecked, boolean morning) {
        // The recorded row counts only if it is still checked. Otherwise the first checked row in
        // list order is used, such as the row that was checked when the dialog opened.
        LocationItem chosen = lastChecked != null && lastChecked.isSelected() ? lastChecked : null;
        for (LocationItem item : items) {
            if (chosen == null && item.isSelected()) {
                chosen = item;
            }
        }
        // With no row checked, the slot keeps its stored place and the screen is left as it was.
        if (chosen == null) {
            return;
        }
        if (morning) {
            getSettings().setMorningAddressId(chosen.getAddressId());
        } else {
            getSettings().setAfternoonAddressId(chosen.getAddressId());
        }
        if (getView() != null) {
            getView().setLocationName(morning, chosen.getName());
        }
    }

    /**
     * The saved place's name, or the hint to choose one when the slot has none.
     */
    public String getAddressName(long addressId) {
        Address address = AddressManager.getInstance().getRepository().getAddressById(addressId);
        // The id -1 of an unset slot, or the id of a place no longer in the repository, finds no
        // address and shows the hint instead.
        return address != null ? address.getAddressName() : context.getString(R.string.txt_choose_place);
    }

    /**
     * "07:05", or in the 12-hour form "07:05 AM" (hours 00 to 11, as the screen's hints write them).
     */
    public String formatTime(int hour, int minute) {
        if (getSettings().isTwelveHourClock()) {
            // For example, hour 19 and minute 5 give "07:05 PM" and hour 7 gives "07:05 AM".
            // Locale.US keeps the digits and the AM/PM letters ASCII on any device.
            return String.format(Locale.US, "%02d:%02d %s", hour % 12, minute, hour < 12 ? "AM" : "PM");
        }
        return String.format(Locale.US, "%02d:%02d", hour, minute);
    }
}
