package unnamed;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ColorUtils;
import com.elralio.app.services.JacketUmbrellaRemindService;
import com.elralio.weather.R;
import com.elralio.weathersdk.models.Address;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads and saves the jacket and umbrella reminder settings. The jacket threshold is stored in
 * degrees Fahrenheit, the unit of the weather the service compares it with; the screen shows it,
 * and the temperature bar's range, in the unit the settings choose.
 */
public class JacketUmbrellaReminderPresenter extends BasePresenter<JacketUmbrellaReminderView> {
    /**
     * The temperature bar's range in degrees Fahrenheit (about -18 to 38 degrees Celsius).
     */
    public static final int MIN_TEMPERATURE = 0;
    public static final int MAX_TEMPERATURE = 100;

    /**
     * The saved places as the screen's list shows them; loadLocations updates their flags.
     */
    public final List<LocationItem> locations = new ArrayList<>();

    public JacketUmbrellaReminderPresenter(Context context) {
        super(context);
    }

    public AppPreferences getSettings() {
        return AppPreferences.getInstance();
    }

    @Override
    public void attachView(JacketUmbrellaReminderView view) {
        super.attachView(view);
        boolean enabled = getSettings().isReminderEnabled();
        view.setSevereWarningChecked(getSettings().isSevereWarningEnabled());
        loadLocations();
        loadSettings();
        view.setRemindChecked(enabled);
        view.setReminderEnabled(enabled, getTextColor(enabled));
    }

    /**
     * The saved places, the ones the reminder is for checked.
     */
    public List<LocationItem> getLocations() {
        locations.clear();
        for (Address address : WeatherSession.getInstance().getAddresses()) {
            locations.add(new LocationItem(address.getAddressName(), false, address.getId()));
        }
        loadLocations();
        return locations;
    }

    public void loadLocations() {
        List<Long> ids = getSettings().getReminderAddressIds();
        for (LocationItem item : locations) {
            item.setSelected(ids.contains(item.getAddressId()));
        }
    }

    public void setSelectedLocations(List<LocationItem> items) {
        List<Long> ids = new ArrayList<>();
        for (LocationItem item : items) {
            if (item.isSelected()) {
                ids.add(item.getAddressId());
            }
        }
        getSettings().setReminderAddressIds(ids);
    }

    /**
     * Shows the saved switches and thresholds. The values are read before the view is set, since
     * setting a switch or bar reports back here.
     */
    public void loadSettings() {
        JacketUmbrellaReminderView view = getView();
        if (view == null) {
            return;
        }
        AppPreferences settings = getSettings();
        boolean enabled = settings.isReminderEnabled();
        boolean jacket = settings.isJacketReminderEnabled();
        boolean umbrella = settings.isUmbrellaReminderEnabled();
        int temperature = toShownTemperature(settings.getJacketTemperatureThreshold());
        int precipitation = settings.getPrecipProbabilityThreshold();

        view.setJacketChecked(jacket);
        view.setUmbrellaChecked(umbrella);
        view.updateMinTemperature(toShownUnit(MIN_TEMPERATURE));
        view.updateMaxTemperature(toShownUnit(MAX_TEMPERATURE));
        view.setTemperatureProgress(temperature);
        view.setPrecipitationProgress(precipitation);
        view.setTemperatureEnabled(enabled && jacket, getTextColor(enabled && jacket));
        view.setPrecipitationEnabled(enabled && umbrella, getTextColor(enabled && umbrella));
    }

    /**
     * Turning the reminder on has the service check the chosen places' weather.
     */
    public void setRemindEnabled(boolean enabled) {
        boolean wasEnabled = getSettings().isReminderEnabled();
        getSettings().setReminderEnabled(enabled);
        if (enabled && !wasEnabled) {
            JacketUmbrellaRemindService.enqueueService(context, new Intent());
        }
        if (getView() != null) {
            getView().setReminderEnabled(enabled, getTextColor(enabled));
        }
    }

    public void setJacketEnabled(boolean enabled) {
        getSettings().setJacketReminderEnabled(enabled);
        boolean shown = enabled && getSettings().isReminderEnabled();
        if (getView() != null) {
            getView().setTemperatureEnabled(shown, getTextColor(shown));
        }
    }

    public void setUmbrellaEnabled(boolean enabled) {
        getSettings().setUmbrellaReminderEnabled(enabled);
        boolean shown = enabled && getSettings().isReminderEnabled();
        if (getView() != null) {
            getView().setPrecipitationEnabled(shown, getTextColor(shown));
        }
    }

    /**
     * Saves the jacket threshold from the bar's value in the unit shown. A value that shows the
     * stored threshold keeps it, so showing a threshold does not round it.
     */
    public void setTemperatureThreshold(int progress) {
        AppPreferences settings = getSettings();
        if (progress != toShownTemperature(settings.getJacketTemperatureThreshold())) {
            settings.setJacketTemperatureThreshold(settings.isFahrenheit() ? progress : (int) Math.round(progress * 9 / 5.0 + 32));
        }
    }

    /**
     * Saves the precipitation probability threshold, in percent.
     */
    public void setPrecipitationThreshold(int progress) {
        getSettings().setPrecipProbabilityThreshold(progress);
    }

    public double toShownUnit(double fahrenheit) {
        return getSettings().isFahrenheit() ? fahrenheit : CollectionUtils.fahrenheitToCelsius(fahrenheit);
    }

    public int toShownTemperature(int fahrenheit) {
        return (int) Math.round(toShownUnit(fahrenheit));
    }

    public static int getTextColor(boolean enabled) {
        return ColorUtils.getColor(enabled ? R.color.white : R.color.dark_grey);
    }
}
