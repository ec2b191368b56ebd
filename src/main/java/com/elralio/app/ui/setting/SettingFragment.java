/*
 * Settings screen: a LockScreenPresenter loads the stored settings and pushes them back through
 * showSettings and the set*Checked callbacks. User changes reach the presenter through one shared
 * onCheckedChanged. Tapping a row flips its switch, so row clicks and direct switch taps take the
 * same path. onResume resyncs the lock screen, notification and daily news switches from
 * WeatherSession and LockScreenState. Other rows open sub-screens and dialogs or call the share,
 * feedback, rate and purchase helpers, and overlay and phone-state results are forwarded to the
 * presenter or answered with a toast. The presenter is attached in onViewCreated and detached in
 * onDestroyView.
 */
package com.elralio.app.ui.setting;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.utils.MyUtils;
import com.google.android.utils.ads.AdsManager;
import com.google.android.utils.base.LBaseFragment;
import com.google.android.utils.iap.PremiumManager;
import com.elralio.app.ui.main.MainActivity;
import com.elralio.app.ui.notification.SettingDailyNotificationFragment;
import com.elralio.app.ui.setting.reminder.JacketUmbrellaReminderFragment;
import com.elralio.app.ui.setting.severeWeatherWarning.SevereWeatherWarningFragment;
import com.elralio.app.ui.setting.unitsetting.UnitSettingsDialogFragment;
import com.elralio.app.ui.widget_guide.AppWidgetsGuideActivity;
import com.elralio.weather.R;

import unnamed.DialogHelper;
import unnamed.FragmentNavigator;
import unnamed.LockScreenPresenter;
import unnamed.LockScreenSettings;
import unnamed.LockScreenState;
import unnamed.LockScreenView;
import unnamed.NetworkChecker;
import unnamed.PermissionUtils;
import unnamed.ToastUtils;
import unnamed.WeatherSession;

public class SettingFragment
		extends LBaseFragment
		implements LockScreenView, CompoundButton.OnCheckedChangeListener
{


	@BindView(R.id.switch_daily_weather_news)
		public SwitchCompat switchButtonEnableDailyWeatherNews;
	@BindView(R.id.switch_enable_going_notification)
		public SwitchCompat switchButtonEnableNotification;
	@BindView(R.id.switch_enable_location)
		public SwitchCompat switchButtonEnableLocation;
	@BindView(R.id.switch_enable_lock_screen)
		public SwitchCompat switchButtonEnableLockScreen;
	@BindView(R.id.tb_setting)
		public Toolbar toolbar;
	@BindView(R.id.tv_version)
		public TextView tvVersion;
	@BindView(R.id.btn_getpro)
		public View btnGetPro;
	@BindView(R.id.btn_promotion_app)
		public View btnPromotionApp;
	@BindView(R.id.btn_rate_us)
		public View btnRateUs;

	public LockScreenPresenter presenter;


	/**
	 * Stores the flag under "OPEN_APP_SETTINGS"; onViewCreated reads it back and passes it to the
	 * presenter.
	 */
	public static SettingFragment newInstance(boolean openAppSetting)
	{

		Bundle args = new Bundle();
		args.putBoolean("OPEN_APP_SETTINGS", openAppSetting);
		SettingFragment fragment = new SettingFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getLayoutResId()
	{
		return R.layout.fragment_settings;
	}

	@Override
	public void onViewCreated(Bundle savedInstanceState)
	{
		// loadSettings runs before the switch listeners are attached, so any switch updates it
		// makes during this call do not reach onCheckedChanged.
		presenter = new LockScreenPresenter(activityRef.get());
		presenter.attachView(this);
		presenter.loadSettings();
		// Premium users do not see the get-pro and promotion buttons.
		if (PremiumManager.isPremium())
		{
			btnGetPro.setVisibility(View.GONE);
			btnPromotionApp.setVisibility(View.GONE);
		}
		if (MainActivity.hideRateUs)
		{
			btnRateUs.setVisibility(View.GONE);
		}

		// setSkipDisable is called only when the argument was supplied, for example through
		// newInstance.
		if (getArguments() != null && getArguments().containsKey("OPEN_APP_SETTINGS"))
		{
			boolean openAppSetting = getArguments().getBoolean("OPEN_APP_SETTINGS");
			presenter.setSkipDisable(openAppSetting);
		}
		setupToolbar();
		switchButtonEnableLocation.setOnCheckedChangeListener(this);
		switchButtonEnableLockScreen.setOnCheckedChangeListener(this);
		switchButtonEnableNotification.setOnCheckedChangeListener(this);
		switchButtonEnableDailyWeatherNews.setOnCheckedChangeListener(this);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// The listeners are attached by now. CompoundButton.setChecked notifies them only when the
		// state actually changes, so this resync reaches the presenter only when the shown state
		// differed from the stored one.
		switchButtonEnableLockScreen.setChecked(WeatherSession.getInstance().getSettings().isLockScreenEnabled());
		switchButtonEnableNotification.setChecked(WeatherSession.getInstance().getSettings().isNotificationEnabled());
		switchButtonEnableDailyWeatherNews.setChecked(LockScreenState.isDailyNewsEnabled(activityRef.get()));
	}

	public final void setupToolbar()
	{
		if (activityRef.get() != null)
		{
			activityRef.get().setSupportActionBar(toolbar);

			// activityRef is read again on each navigation click, not captured once.
			toolbar.setNavigationOnClickListener(v -> activityRef.get().onBackPressed());




			if (activityRef.get().getSupportActionBar() != null)
			{
				// Clears the action bar title so the toolbar shows no text.
				activityRef.get().getSupportActionBar().setTitle("");
			}
		}
	}

	@Override
	public void showSettings(LockScreenSettings settings)
	{
		// Each setChecked here can call onCheckedChanged, and so the presenter, when it changes a
		// switch's state.
		setLocationChecked(settings.location);
		setLockScreenEnabled(settings.lockScreen);
		setNotificationEnabled(settings.notification);
		if (switchButtonEnableDailyWeatherNews.isChecked() != settings.dailyWeatherNews)
		{
			switchButtonEnableDailyWeatherNews.setChecked(settings.dailyWeatherNews);
		}
	}

	@Override
	public void setLocationChecked(boolean enable)
	{
		switchButtonEnableLocation.setChecked(enable);
	}

	@Override
	public void setLockScreenChecked(boolean enable)
	{
		switchButtonEnableLockScreen.setChecked(enable);
	}

	@Override
	public void setDailyNewsChecked(boolean isChecked, boolean isRollback)
	{
		// Without rollback the switch is updated silently, without notifying the presenter
		if (!isRollback)
		{
			switchButtonEnableDailyWeatherNews.setOnCheckedChangeListener(null);
		}
		// The fragment is always restored as the listener afterwards, so a rollback update also
		// reaches onCheckedChanged when the state changes.
		switchButtonEnableDailyWeatherNews.setChecked(isChecked);
		switchButtonEnableDailyWeatherNews.setOnCheckedChangeListener(this);
	}

	@Override
	public void showVersion(String version)
	{
		tvVersion.setText(version);
	}

	@Override
	public void onDestroyView()
	{
		// Detaches before super.onDestroyView so the presenter stops calling into the views once
		// they are released.
		presenter.detachView();
		super.onDestroyView();
	}

	@OnClick
	public void onShareApp()
	{
		MyUtils.shareApp(activityRef.get());
	}

	@OnClick
	public void onFeedBack()
	{
		MyUtils.sendFeedback(activityRef.get());
	}

	@OnClick
	public void onShowGiftAds()
	{
		AdsManager.showAds(activityRef.get(), 3, this);
	}

	@OnClick
	public void onRateUs()
	{
		MyUtils.rateApp(activityRef.get(), R.drawable.app_icon);
	}

	@OnClick
	public void onMoreApp()
	{
		MyUtils.moreApps("DemoPublisher");
	}

	@OnClick
	public void onClickGetPro()
	{
		activityRef.get().getPremiumManager().purchase(false);
	}

	@OnClick
	public void onClickSettingCurrentLocation()
	{
		// Flips the switch; the presenter is updated through onCheckedChanged, not called
		// directly.
		switchButtonEnableLocation.setChecked(!switchButtonEnableLocation.isChecked());
	}

	@OnClick
	public void onClickSettingLockScreen()
	{
		switchButtonEnableLockScreen.setChecked(!switchButtonEnableLockScreen.isChecked());
	}

	@OnClick
	public void onClickSettingOngoingNotification()
	{
		switchButtonEnableNotification.setChecked(!switchButtonEnableNotification.isChecked());
	}

	@OnClick
	public void onClickChangeLanguage()
	{
		if (presenter != null)
		{
			presenter.updateLocale();
		}
	}

	@OnClick
	public void onChangeTypeUnLockScreen()
	{
		presenter.showItemChooser();
	}

	@OnClick
	public void onClickChangeWeatherWidgets()
	{
		Intent intent = new Intent(getActivity(), AppWidgetsGuideActivity.class);
		startActivity(intent);
	}

	@OnClick
	public void onClickChangeWeatherNews()
	{
		switchButtonEnableDailyWeatherNews.setChecked(!switchButtonEnableDailyWeatherNews.isChecked());
	}

	@OnClick
	public void onSetupDailyNotification()
	{
		FragmentNavigator.addFragment(
				SettingDailyNotificationFragment.newInstance(),
				true,
				activityRef.get().getSupportFragmentManager(),
				R.id.content_main);
	}

	@OnClick
	public void onClickUnitSetting()
	{
		// Removes any fragment already tagged "dialog" and adds the transaction to the back stack.
		// After 500 ms, DialogFragment.show adds the new dialog to the same transaction and
		// commits it.
		final FragmentTransaction transaction = activityRef.get().getSupportFragmentManager().beginTransaction();
		Fragment previous = activityRef.get().getSupportFragmentManager().findFragmentByTag("dialog");
		if (previous != null)
		{
			transaction.remove(previous);
		}
		transaction.addToBackStack(null);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run()
			{
				UnitSettingsDialogFragment.newInstance().show(transaction, "dialog");
			}
		}, 500L);
	}

	@OnClick
	public void onClickJacketUmbrellaReminder()
	{
		FragmentNavigator.addFragment(
				JacketUmbrellaReminderFragment.newInstance(),
				true,
				activityRef.get().getSupportFragmentManager(),
				R.id.content_main);
	}

	@OnClick
	public void onClickSevereWeatherWarning()
	{
		FragmentNavigator.addFragment(
				SevereWeatherWarningFragment.newInstance(),
				true,
				activityRef.get().getSupportFragmentManager(),
				R.id.content_main);
	}

	public final void setLockScreenEnabled(boolean isEnabled)
	{
		switchButtonEnableLockScreen.setChecked(isEnabled);
	}

	public final void setNotificationEnabled(boolean isEnabled)
	{
		switchButtonEnableNotification.setChecked(isEnabled);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		// Routes by view id; changes from any other button are ignored.
		switch (buttonView.getId())
		{
			case R.id.switch_enable_location:
				presenter.setCurrentLocationEnabled(isChecked);
				break;
			case R.id.switch_enable_lock_screen:
				presenter.setLockScreenEnabled(isChecked);
				break;
			case R.id.switch_enable_going_notification:
				presenter.setNotificationEnabled(isChecked);
				break;
			case R.id.switch_daily_weather_news:
				presenter.setDailyNewsEnabled(isChecked);
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Overlay permission results go to checkOverlayPermission, and the news overlay request
		// goes to verifyLockScreenDelayed; other request codes are only passed to super.
		if (requestCode == NetworkChecker.REQUEST_OVERLAY_PERMISSION)
		{
			presenter.checkOverlayPermission();
		}
		else if (requestCode == DialogHelper.REQUEST_OVERLAY_FOR_NEWS)
		{
			presenter.verifyLockScreenDelayed();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Acts only for request code 1010 and looks only at the first result. When it was denied
		// and PermissionUtils says a rationale for READ_PHONE_STATE should be shown, a toast
		// explains the denial; otherwise nothing more happens.
		if (requestCode == 1010
				&& grantResults.length > 0
				&& grantResults[0] != PackageManager.PERMISSION_GRANTED)
		{
			if (PermissionUtils.shouldShowRationale(activityRef.get(), Manifest.permission.READ_PHONE_STATE))
			{
				ToastUtils.show(getString(R.string.lbl_alert_phone_state_permission_denied));
			}
		}
	}


}
