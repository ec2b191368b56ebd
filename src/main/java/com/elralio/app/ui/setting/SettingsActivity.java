/*
 * Hosts a single SettingFragment in content_main, forwards activity results to whichever fragment
 * occupies that container, and reports RESULT_OK when the user backs out.
 */
package com.elralio.app.ui.setting;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.elralio.app.ui.base.AppBaseActivity;
import com.elralio.weather.R;

import unnamed.FragmentNavigator;

public class SettingsActivity extends AppBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Only the presence of the extra matters; its value is never read, and a null intent
        // counts as absent.
        boolean isOpenAppSetting = getIntent() != null && getIntent().hasExtra("OPEN_APP_SETTINGS");
        SettingFragment fragment = SettingFragment.newInstance(isOpenAppSetting);
        FragmentNavigator.addFragment(fragment, false, getSupportFragmentManager(), R.id.content_main);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_main);
        if (fragment != null) {
            fragment.onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    public void onBackPressed() {
        // Set before super.onBackPressed so the result is already in place when the activity
        // finishes.
        setResult(RESULT_OK, new Intent());
        super.onBackPressed();
    }
}
