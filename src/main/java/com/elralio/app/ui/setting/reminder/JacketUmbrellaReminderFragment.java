/*
 * Screen for a jacket and umbrella reminder: an on/off switch, item checkboxes, temperature and
 * precipitation threshold bars, precipitation-type icons and a location list. Jacket, umbrella,
 * remind, threshold and location input goes to JacketUmbrellaReminderPresenter. The rain, snow and
 * mix icon checkboxes instead write straight into WeatherSession settings. The presenter is
 * attached in onViewCreated and detached in onDestroyView, and it drives the screen back through
 * the JacketUmbrellaReminderView setters. Tapping an icon or label toggles its checkbox, which
 * then runs the same checked-change handler as tapping the box itself.
 */
package com.elralio.app.ui.setting.reminder;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.android.utils.base.LBaseFragment;
import com.elralio.app.ui.notification.LocationSelectAdapter;
import com.elralio.weather.R;
import com.warkiz.widget.IndicatorSeekBar;

import java.text.DecimalFormat;

import unnamed.CollectionUtils;
import unnamed.JacketUmbrellaReminderPresenter;
import unnamed.JacketUmbrellaReminderView;
import com.warkiz.widget.OnSeekChangeListener;
import unnamed.ResourceUtils;
import com.warkiz.widget.SeekParams;
import unnamed.WeatherSession;

public class JacketUmbrellaReminderFragment extends LBaseFragment implements JacketUmbrellaReminderView, LocationSelectAdapter.SelectionListener {

    @BindView(R.id.cb_iconMix)
    public AppCompatCheckBox cbIconMix;

    @BindView(R.id.cb_iconRain)
    public AppCompatCheckBox cbIconRain;

    @BindView(R.id.cb_iconSnow)
    public AppCompatCheckBox cbIconSnow;

    @BindView(R.id.cb_jacket)
    public AppCompatCheckBox cbJacket;

    @BindView(R.id.cb_umbrella)
    public AppCompatCheckBox cbUmbrella;

    @BindView(R.id.isb_precipitation)
    public IndicatorSeekBar isbPrecipitation;

    @BindView(R.id.isb_temperature)
    public IndicatorSeekBar isbTemperature;

    @BindView(R.id.iv_rain)
    public ImageView ivRain;

    @BindView(R.id.iv_snow)
    public ImageView ivSnow;

    @BindView(R.id.iv_wintery_mix)
    public ImageView ivWinteryMix;

    @BindView(R.id.rv_locations)
    public RecyclerView rvLocations;

    @BindView(R.id.switch_severe_warning_enable)
    public SwitchCompat switchSevereWarningEnable;

    @BindView(R.id.switch_enable_remind)
    public SwitchCompat switchEnableRemind;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.tv_jacket)
    public TextView tvJacket;

    @BindView(R.id.tv_location)
    public TextView tvLocation;

    @BindView(R.id.tv_max_precipitation)
    public TextView tvMaxPrecipitation;

    @BindView(R.id.tv_max_temperature)
    public TextView tvMaxTemperature;

    @BindView(R.id.tv_min_precipitation)
    public TextView tvMinPrecipitation;

    @BindView(R.id.tv_min_temperature)
    public TextView tvMinTemperature;

    @BindView(R.id.tv_rain)
    public TextView tvRain;

    @BindView(R.id.tv_remind_jacket)
    public TextView tvRemindJacket;

    @BindView(R.id.tv_remind_umbrella)
    public TextView tvRemindUmbrella;

    @BindView(R.id.tv_snow)
    public TextView tvSnow;

    @BindView(R.id.tv_umbrella)
    public TextView tvUmbrella;

    @BindView(R.id.tv_wintery_mix)
    public TextView tvWinteryMix;

    /**
     * Created in onViewCreated and null before that, which is why most handlers check it.
     */
    public JacketUmbrellaReminderPresenter presenter;
    public LocationSelectAdapter locationAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_jacket_umbrella_reminder;
    }

    public static JacketUmbrellaReminderFragment newInstance() {
        return new JacketUmbrellaReminderFragment();
    }

    /**
     * Icon flags are saved at once to the shared settings with no presenter involved.
     */
    @OnCheckedChanged({R.id.cb_iconMix})
    public void onCheckedChangeIconMix(boolean checked) {
        WeatherSession.getInstance().getSettings().setIconMixEnabled(checked);
    }

    @OnCheckedChanged({R.id.cb_iconRain})
    public void onCheckedChangeIconRain(boolean checked) {
        WeatherSession.getInstance().getSettings().setIconRainEnabled(checked);
    }

    @OnCheckedChanged({R.id.cb_iconSnow})
    public void onCheckedChangeIconSnow(boolean checked) {
        WeatherSession.getInstance().getSettings().setIconSnowEnabled(checked);
    }

    @OnCheckedChanged({R.id.cb_jacket})
    public void onCheckedChangeJacket(boolean checked) {
        // Checked-change events that arrive before onViewCreated creates the presenter are dropped
        // rather than saved.
        if (presenter != null) {
            presenter.setJacketEnabled(checked);
        }
    }

    @OnCheckedChanged({R.id.switch_enable_remind})
    public void onCheckedChangeRemind(boolean checked) {
        if (presenter != null) {
            presenter.setRemindEnabled(checked);
        }
    }

    @OnCheckedChanged({R.id.cb_umbrella})
    public void onCheckedChangeUmbrella(boolean checked) {
        if (presenter != null) {
            presenter.setUmbrellaEnabled(checked);
        }
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // The presenter must exist before the adapter, because the adapter is filled from
        // presenter.getLocations(). Both are built with the activity from activityRef.
        presenter = new JacketUmbrellaReminderPresenter(activityRef.get());
        locationAdapter = new LocationSelectAdapter(activityRef.get(), presenter.getLocations(), this, false);

        presenter.attachView(this);

        setupToolbar();

        LinearLayoutManager layoutManager = new LinearLayoutManager(activityRef.get());
        layoutManager.requestLayout();
        rvLocations.setHasFixedSize(true);
        rvLocations.setLayoutManager(layoutManager);
        rvLocations.setNestedScrollingEnabled(false);

        rvLocations.setAdapter(locationAdapter);

        // ${PROGRESS} is IndicatorSeekBar's placeholder for the current value. The temperature
        // bubble reads, for example, 12 followed by the temperature unit string and suffix; the
        // precipitation bubble reads, for example, 40%.
        isbTemperature.setIndicatorTextFormat("${PROGRESS}" + ResourceUtils.getString(R.string.unit_temperature) + CollectionUtils.getUnitSuffix());
        isbPrecipitation.setIndicatorTextFormat("${PROGRESS}%");

        isbTemperature.setOnSeekChangeListener(new OnSeekChangeListener() {

            @Override
            public void onSeeking(SeekParams seekParams) {
                if (presenter != null && seekParams != null) {
                    // The temperature bar feeds setTemperatureThreshold and the precipitation bar feeds
                    // setPrecipitationThreshold. Both fire continuously while dragging, not just on
                    // release.
                    presenter.setTemperatureThreshold(seekParams.progress);
                }
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

            }
        });

        isbPrecipitation.setOnSeekChangeListener(new OnSeekChangeListener() {

            @Override
            public void onSeeking(SeekParams seekParams) {
                if (presenter != null && seekParams != null) {
                    presenter.setPrecipitationThreshold(seekParams.progress);
                }
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

            }
        });

        // Initial icon states come from the stored settings. If setChecked changes a box, its
        // checked-change handler writes the same value straight back.
        cbIconRain.setChecked(WeatherSession.getInstance().getSettings().isIconRainEnabled());

        cbIconSnow.setChecked(WeatherSession.getInstance().getSettings().isIconSnowEnabled());

        cbIconMix.setChecked(WeatherSession.getInstance().getSettings().isIconMixEnabled());

    }

    /**
     * Makes the toolbar the activity's action bar with an empty title and routes the navigation
     * icon to the activity's back handling. Does nothing when activityRef.get() is null.
     */
    public final void setupToolbar() {
        if (activityRef.get() != null) {

            activityRef.get().setSupportActionBar(toolbar);

            toolbar.setNavigationOnClickListener(view -> activityRef.get().onBackPressed());

            if (activityRef.get().getSupportActionBar() != null) {
                activityRef.get().getSupportActionBar().setTitle("");
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching stops the presenter from calling the view setters after this fragment's views
        // are gone.
        presenter.detachView();
    }

    @Override
    public void onSelectionChanged() {
        // The adapter's whole item list is sent on each change, not just the row that changed.
        if (presenter != null && locationAdapter != null)
            presenter.setSelectedLocations(locationAdapter.getItems());
    }

    @Override
    public void setJacketChecked(boolean jacketChecked) {
        // If this changes the box, onCheckedChangeJacket fires and passes the same value back to
        // the presenter.
        cbJacket.setChecked(jacketChecked);
    }

    @OnClick({R.id.tv_jacket, R.id.iv_jacket})
    public void onClickJacket() {
        // Setting the checkbox fires onCheckedChangeJacket, so tapping the label or icon saves
        // through the presenter just like tapping the box.
        cbJacket.setChecked(!cbJacket.isChecked());
    }

    @OnClick({R.id.tv_rain, R.id.iv_rain})
    public void onClickRain() {
        cbIconRain.setChecked(!cbIconRain.isChecked());
    }

    @OnClick({R.id.tv_severe_warning_enable, R.id.iv_severe_warning_enable,R.id.cv_severe_warning_enable})
    public void onClickSevereWeatherWarning() {
        // Any of the three views flips the severe-warning switch's checked state.
        switchSevereWarningEnable.setChecked(!switchSevereWarningEnable.isChecked());
    }

    @OnClick({R.id.tv_snow, R.id.iv_snow})
    public void onClickSnow() {
        cbIconSnow.setChecked(!cbIconSnow.isChecked());
    }

    @OnClick({R.id.tv_umbrella, R.id.iv_umbrella})
    public void onClickUmbrella() {
        cbUmbrella.setChecked(!cbUmbrella.isChecked());
    }

    @OnClick({R.id.tv_wintery_mix, R.id.iv_wintery_mix})
    public void onClickWinteryMix() {
        cbIconMix.setChecked(!cbIconMix.isChecked());
    }

    /**
     * Greys or restores the jacket and umbrella rows with the given color. When enabled and a
     * presenter exists, it reloads locations and settings instead of enabling the threshold
     * sections itself. Otherwise it applies enabled and color to both sections directly, so
     * enabled true with a null presenter also takes the else branch and turns them on.
     */
    @Override
    public void setReminderEnabled(boolean enabled, int color) {
        tvJacket.setTextColor(color);
        tvUmbrella.setTextColor(color);
        cbJacket.setEnabled(enabled);
        cbUmbrella.setEnabled(enabled);

        if (enabled && presenter != null) {
            presenter.loadLocations();
            presenter.loadSettings();
        } else {
            setTemperatureEnabled(enabled, color);
            setPrecipitationEnabled(enabled, color);
        }

        tvLocation.setTextColor(color);
        if (locationAdapter != null) {
            locationAdapter.setTextColor(color);
            locationAdapter.setEnabled(enabled);
            // Redraws every row so each one picks up the new color and enabled state.
            locationAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void setSevereWarningChecked(boolean checked) {
        switchSevereWarningEnable.setChecked(checked);
    }

    @Override
    public void setRemindChecked(boolean checked) {
        switchEnableRemind.setChecked(checked);
    }

    @Override
    public void setTemperatureEnabled(boolean enabled, int color) {
        tvMaxTemperature.setTextColor(color);
        tvMinTemperature.setTextColor(color);
        isbTemperature.setEnabled(enabled);
        tvRemindJacket.setTextColor(color);
    }

    @Override
    public void setPrecipitationEnabled(boolean enabled, int color) {

        tvMaxPrecipitation.setTextColor(color);
        tvMinPrecipitation.setTextColor(color);
        isbPrecipitation.setEnabled(enabled);

        tvRemindUmbrella.setTextColor(color);
        cbIconRain.setEnabled(enabled);
        cbIconSnow.setEnabled(enabled);
        cbIconMix.setEnabled(enabled);
        tvRain.setTextColor(color);
        tvSnow.setTextColor(color);
        tvWinteryMix.setTextColor(color);
        // Image alpha runs from 0 to 255. At 255 the icons draw fully opaque; at 50 they draw at
        // about 20 percent (50/255), matching the disabled text.
        if (enabled) {
            ivRain.setImageAlpha(255);
            ivSnow.setImageAlpha(255);
            ivWinteryMix.setImageAlpha(255);

        } else {
            ivRain.setImageAlpha(50);
            ivSnow.setImageAlpha(50);
            ivWinteryMix.setImageAlpha(50);
        }
    }

    @Override
    public void updateMinTemperature(double minTemperature) {
        // DecimalFormat("#") prints no fraction digits and rounds half-even, so 2.5 shows as 2 and
        // -3.5 as -4. The seek bar minimum keeps the unrounded value.
        DecimalFormat decimalFormat = new DecimalFormat("#");
        isbTemperature.setMin((float) minTemperature);
        tvMinTemperature.setText(decimalFormat.format(minTemperature) + ResourceUtils.getString(R.string.unit_temperature) + CollectionUtils.getUnitSuffix());
    }

    @Override
    public void updateMaxTemperature(double maxTemperature) {
        // Uses the same rounding as the minimum, so the label can differ from the bar's exact
        // float maximum; for example, 30.6 shows as 31.
        isbTemperature.setMax((float) maxTemperature);
        DecimalFormat decimalFormat = new DecimalFormat("#");
        tvMaxTemperature.setText(decimalFormat.format(maxTemperature) + ResourceUtils.getString(R.string.unit_temperature) + CollectionUtils.getUnitSuffix());
    }

    @Override
    public void setTemperatureProgress(int progress) {
        isbTemperature.setProgress(progress);
    }

    @Override
    public void setPrecipitationProgress(int progress) {
        isbPrecipitation.setProgress(progress);
    }

    @Override
    public void setUmbrellaChecked(boolean umbrellaChecked) {
        cbUmbrella.setChecked(umbrellaChecked);
    }
}
