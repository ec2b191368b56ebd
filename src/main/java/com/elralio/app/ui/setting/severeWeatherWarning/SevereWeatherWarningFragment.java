/*
 * Shows one switch that reads the severe-warning flag from AppPreferences when the view is created
 * and writes it back on each change.
 */
package com.elralio.app.ui.setting.severeWeatherWarning;

import android.os.Bundle;

import androidx.appcompat.widget.SwitchCompat;

import com.elralio.weather.R;
import com.google.android.utils.base.LBaseFragment;

import unnamed.AppPreferences;

/**
 * The severe weather warning switch, the same setting the reminder screen shows.
 */
public class SevereWeatherWarningFragment extends LBaseFragment {

    public static SevereWeatherWarningFragment newInstance() {
        return new SevereWeatherWarningFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_severe_weather_warning;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        SwitchCompat warningSwitch = getView().findViewById(R.id.switch_severe_warning);
        // The checked state is set before the listener is attached, so loading the stored value
        // does not write it back.
        warningSwitch.setChecked(AppPreferences.getInstance().isSevereWarningEnabled());
        warningSwitch.setOnCheckedChangeListener((button, checked) -> AppPreferences.getInstance().setSevereWarningEnabled(checked));
    }
}
