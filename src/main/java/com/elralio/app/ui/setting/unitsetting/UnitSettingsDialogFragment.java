/*
 * Builds a dialog of five radio groups, one per display unit and one for the clock format, each
 * first checked to its stored choice. Every group goes through bind, which turns the checked
 * button's position into an index, hands it to a saver that writes the preference, and posts a
 * named event on the bus. A choice is stored as soon as it is checked; the OK button only closes
 * the dialog.
 */
package com.elralio.app.ui.setting.unitsetting;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.elralio.weather.R;
import com.google.android.utils.bus.MessageEvent;

import unnamed.AppPreferences;
import unnamed.EventBus;

/**
 * Units of temperature, pressure, precipitation and wind speed, and the time format. Each change
 * is saved and posts the matching unit event.
 */
public class UnitSettingsDialogFragment extends DialogFragment {

    public static UnitSettingsDialogFragment newInstance() {
        return new UnitSettingsDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_unit_settings, null);
        final AppPreferences preferences = AppPreferences.getInstance();
        // Boolean settings map to indexes 0 and 1: picking the second temperature button calls
        // setFahrenheit(true) and posts TemperatureUnitChanged.
        bind(view, R.id.rg_temperature, preferences.isFahrenheit() ? 1 : 0, "TemperatureUnitChanged",
                index -> preferences.setFahrenheit(index == 1));
        bind(view, R.id.rg_pressure, preferences.getPressureUnit(), "PressureFormatChanged", preferences::setPressureUnit);
        bind(view, R.id.rg_precipitation, preferences.getPrecipitationUnit(), "PrecipitationFormatChanged",
                preferences::setPrecipitationUnit);
        bind(view, R.id.rg_wind_speed, preferences.getWindSpeedUnit(), "WindSpeedUnitChanged", preferences::setWindSpeedUnit);
        bind(view, R.id.rg_time_format, preferences.isTwelveHourClock() ? 1 : 0, "TimeFormatChanged",
                index -> preferences.setTwelveHourClock(index == 1));
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.lbl_unit_settings)
                .setView(view)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    /**
     * Checks the saved choice of a group, then saves and announces each new one.
     */
    public static void bind(View view, int groupId, int saved, final String event, final UnitSaver saver) {
        final RadioGroup group = view.findViewById(groupId);
        // saved must be a child index of the group, since getChildAt returns null past the last
        // child and getId would then throw. Checking before the listener is attached keeps this
        // first check from saving or posting anything.
        group.check(group.getChildAt(saved).getId());
        group.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            // The index is the button's position among the group's direct children, so the button
            // order in the layout must match the stored values.
            saver.save(radioGroup.indexOfChild(radioGroup.findViewById(checkedId)));
            EventBus.post(new MessageEvent(event));
        });
    }

    public interface UnitSaver {
        void save(int index);
    }
}
