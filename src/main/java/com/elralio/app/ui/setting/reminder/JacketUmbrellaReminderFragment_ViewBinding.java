/*
 * Pairs ids in the fragment's layout with its fields and handlers. Checkboxes and the reminder
 * switch pass their new state through checked-change listeners, while labels, icons and the
 * severe-warning views call handlers that take no arguments, and several views share one handler.
 * The constructor runs once with the inflated root, and unbind undoes it once; calling unbind a
 * second time throws.
 */
package com.elralio.app.ui.setting.reminder;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.elralio.weather.R;
import com.warkiz.widget.IndicatorSeekBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Fills the fragment's view fields by id, routes the checkbox and switch changes and the clicks on
 * labels and icons to its handlers, and keeps each listened view so unbind can remove the listeners.
 */
public class JacketUmbrellaReminderFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment being bound. unbind sets it to null, and that is also how a second unbind
   * is detected.
   */
  private JacketUmbrellaReminderFragment target;

  /**
   * Each of these fields keeps a view that was given a listener, so unbind can remove exactly the
   * listeners added here. Views bound only as fields, such as the seek bars and the toolbar, are
   * not kept.
   */
  private View cbIconMixView;

  private View cbIconRainView;

  private View cbIconSnowView;

  private View cbJacketView;

  private View cbUmbrellaView;

  private View ivRainView;

  private View ivSnowView;

  private View ivWinteryMixView;

  private View switchEnableRemindView;

  private View tvJacketView;

  private View tvRainView;

  private View tvSnowView;

  private View tvUmbrellaView;

  private View tvWinteryMixView;

  /**
   * Unlike those above, this view and the three severe-warning views below are kept only for their
   * click listeners, because the fragment has no field for them.
   */
  private View ivJacketView;

  private View ivUmbrellaView;

  private View tvSevereWarningEnableView;

  private View ivSevereWarningEnableView;

  private View cvSevereWarningEnableView;

  /**
   * Every lookup here is required. The constructor either binds all views and listeners or throws
   * at the first missing one, and in that case the fields already set on the fragment stay set.
   */
  public JacketUmbrellaReminderFragment_ViewBinding(final JacketUmbrellaReminderFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent. The message names both
    // the field and the method, so the error shows what needed the view.
    view = Utils.findRequiredView(source, R.id.cb_iconMix, "field 'cbIconMix' and method 'onCheckedChangeIconMix'");
    // castView checks the type separately so the same view can be kept untyped for the listener
    // and typed for the field. A view of another class throws here.
    target.cbIconMix = Utils.castView(view, R.id.cb_iconMix, "field 'cbIconMix'", AppCompatCheckBox.class);
    cbIconMixView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the new checked state is passed on. The handler also runs when code calls
        // setChecked, not only when the user taps.
        target.onCheckedChangeIconMix(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_iconRain, "field 'cbIconRain' and method 'onCheckedChangeIconRain'");
    target.cbIconRain = Utils.castView(view, R.id.cb_iconRain, "field 'cbIconRain'", AppCompatCheckBox.class);
    cbIconRainView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChangeIconRain(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_iconSnow, "field 'cbIconSnow' and method 'onCheckedChangeIconSnow'");
    target.cbIconSnow = Utils.castView(view, R.id.cb_iconSnow, "field 'cbIconSnow'", AppCompatCheckBox.class);
    cbIconSnowView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChangeIconSnow(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_jacket, "field 'cbJacket' and method 'onCheckedChangeJacket'");
    target.cbJacket = Utils.castView(view, R.id.cb_jacket, "field 'cbJacket'", AppCompatCheckBox.class);
    cbJacketView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChangeJacket(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_umbrella, "field 'cbUmbrella' and method 'onCheckedChangeUmbrella'");
    target.cbUmbrella = Utils.castView(view, R.id.cb_umbrella, "field 'cbUmbrella'", AppCompatCheckBox.class);
    cbUmbrellaView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChangeUmbrella(isChecked);
      }
    });
    // The two seek bars are only looked up. No listener is set on them here, so unbind has nothing
    // to remove for them.
    target.isbPrecipitation = Utils.findRequiredViewAsType(source, R.id.isb_precipitation, "field 'isbPrecipitation'", IndicatorSeekBar.class);
    target.isbTemperature = Utils.findRequiredViewAsType(source, R.id.isb_temperature, "field 'isbTemperature'", IndicatorSeekBar.class);
    // The icon and the label of each precipitation type share one handler, so a tap on either
    // iv_rain or tv_rain calls onClickRain.
    view = Utils.findRequiredView(source, R.id.iv_rain, "field 'ivRain' and method 'onClickRain'");
    target.ivRain = Utils.castView(view, R.id.iv_rain, "field 'ivRain'", ImageView.class);
    ivRainView = view;
    // ButterKnife's debouncing listener drops a tap that arrives before the re-enable step posted
    // by the previous tap runs. Its flag is shared by all these listeners, so fast taps on two
    // different views also count as one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRain();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_snow, "field 'ivSnow' and method 'onClickSnow'");
    target.ivSnow = Utils.castView(view, R.id.iv_snow, "field 'ivSnow'", ImageView.class);
    ivSnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSnow();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wintery_mix, "field 'ivWinteryMix' and method 'onClickWinteryMix'");
    target.ivWinteryMix = Utils.castView(view, R.id.iv_wintery_mix, "field 'ivWinteryMix'", ImageView.class);
    ivWinteryMixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWinteryMix();
      }
    });
    target.rvLocations = Utils.findRequiredViewAsType(source, R.id.rv_locations, "field 'rvLocations'", RecyclerView.class);
    // This switch gets no listener here, unlike switchEnableRemind below. The tv, iv and cv
    // severe-warning views further down are bound to onClickSevereWeatherWarning.
    target.switchSevereWarningEnable = Utils.findRequiredViewAsType(source, R.id.switch_severe_warning_enable, "field 'switchSevereWarningEnable'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.switch_enable_remind, "field 'switchEnableRemind' and method 'onCheckedChangeRemind'");
    target.switchEnableRemind = Utils.castView(view, R.id.switch_enable_remind, "field 'switchEnableRemind'", SwitchCompat.class);
    switchEnableRemindView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Like the checkboxes, this handler also runs when code calls setChecked on the switch.
        target.onCheckedChangeRemind(isChecked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // tvJacket is both a field and a click source. iv_jacket is bound further down for clicks
    // only, and both views call onClickJacket.
    view = Utils.findRequiredView(source, R.id.tv_jacket, "field 'tvJacket' and method 'onClickJacket'");
    target.tvJacket = Utils.castView(view, R.id.tv_jacket, "field 'tvJacket'", TextView.class);
    tvJacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickJacket();
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvMaxPrecipitation = Utils.findRequiredViewAsType(source, R.id.tv_max_precipitation, "field 'tvMaxPrecipitation'", TextView.class);
    target.tvMaxTemperature = Utils.findRequiredViewAsType(source, R.id.tv_max_temperature, "field 'tvMaxTemperature'", TextView.class);
    target.tvMinPrecipitation = Utils.findRequiredViewAsType(source, R.id.tv_min_precipitation, "field 'tvMinPrecipitation'", TextView.class);
    target.tvMinTemperature = Utils.findRequiredViewAsType(source, R.id.tv_min_temperature, "field 'tvMinTemperature'", TextView.class);
    // This is the second binding of onClickRain, for the label that pairs with iv_rain.
    view = Utils.findRequiredView(source, R.id.tv_rain, "field 'tvRain' and method 'onClickRain'");
    target.tvRain = Utils.castView(view, R.id.tv_rain, "field 'tvRain'", TextView.class);
    tvRainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRain();
      }
    });
    target.tvRemindJacket = Utils.findRequiredViewAsType(source, R.id.tv_remind_jacket, "field 'tvRemindJacket'", TextView.class);
    target.tvRemindUmbrella = Utils.findRequiredViewAsType(source, R.id.tv_remind_umbrella, "field 'tvRemindUmbrella'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_snow, "field 'tvSnow' and method 'onClickSnow'");
    target.tvSnow = Utils.castView(view, R.id.tv_snow, "field 'tvSnow'", TextView.class);
    tvSnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSnow();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_umbrella, "field 'tvUmbrella' and method 'onClickUmbrella'");
    target.tvUmbrella = Utils.castView(view, R.id.tv_umbrella, "field 'tvUmbrella'", TextView.class);
    tvUmbrellaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUmbrella();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wintery_mix, "field 'tvWinteryMix' and method 'onClickWinteryMix'");
    target.tvWinteryMix = Utils.castView(view, R.id.tv_wintery_mix, "field 'tvWinteryMix'", TextView.class);
    tvWinteryMixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWinteryMix();
      }
    });
    // The message names only the method because no field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_jacket, "method 'onClickJacket'");
    ivJacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickJacket();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_umbrella, "method 'onClickUmbrella'");
    ivUmbrellaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUmbrella();
      }
    });
    // A tap on the tv, iv or cv severe-warning view calls the same handler, with no argument to
    // say which view was tapped.
    view = Utils.findRequiredView(source, R.id.tv_severe_warning_enable, "method 'onClickSevereWeatherWarning'");
    tvSevereWarningEnableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSevereWeatherWarning();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_severe_warning_enable, "method 'onClickSevereWeatherWarning'");
    ivSevereWarningEnableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSevereWeatherWarning();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_severe_warning_enable, "method 'onClickSevereWeatherWarning'");
    cvSevereWarningEnableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSevereWeatherWarning();
      }
    });
  }

  /**
   * Clears the fragment's fields first, then each stored view's listener, in the order the views
   * were bound.
   */
  @Override
  public void unbind() {
    JacketUmbrellaReminderFragment target = this.target;
    // Reading target into a local and nulling the field before any other work makes a second call
    // fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields that got no listener, such as the seek bars, rvLocations, the toolbar and the min and
    // max labels, are cleared here too, so every field set in the constructor ends up null.
    target.cbIconMix = null;
    target.cbIconRain = null;
    target.cbIconSnow = null;
    target.cbJacket = null;
    target.cbUmbrella = null;
    target.isbPrecipitation = null;
    target.isbTemperature = null;
    target.ivRain = null;
    target.ivSnow = null;
    target.ivWinteryMix = null;
    target.rvLocations = null;
    target.switchSevereWarningEnable = null;
    target.switchEnableRemind = null;
    target.toolbar = null;
    target.tvJacket = null;
    target.tvLocation = null;
    target.tvMaxPrecipitation = null;
    target.tvMaxTemperature = null;
    target.tvMinPrecipitation = null;
    target.tvMinTemperature = null;
    target.tvRain = null;
    target.tvRemindJacket = null;
    target.tvRemindUmbrella = null;
    target.tvSnow = null;
    target.tvUmbrella = null;
    target.tvWinteryMix = null;

    ((CompoundButton) cbIconMixView).setOnCheckedChangeListener(null);
    // No null checks are needed: every stored view came from a required lookup, so all of them are
    // non-null while target is set. Checkbox and switch views are cast to CompoundButton to clear
    // their checked-change listener; the other views clear a click listener.
    cbIconMixView = null;
    ((CompoundButton) cbIconRainView).setOnCheckedChangeListener(null);
    cbIconRainView = null;
    ((CompoundButton) cbIconSnowView).setOnCheckedChangeListener(null);
    cbIconSnowView = null;
    ((CompoundButton) cbJacketView).setOnCheckedChangeListener(null);
    cbJacketView = null;
    ((CompoundButton) cbUmbrellaView).setOnCheckedChangeListener(null);
    cbUmbrellaView = null;
    ivRainView.setOnClickListener(null);
    ivRainView = null;
    ivSnowView.setOnClickListener(null);
    ivSnowView = null;
    ivWinteryMixView.setOnClickListener(null);
    ivWinteryMixView = null;
    ((CompoundButton) switchEnableRemindView).setOnCheckedChangeListener(null);
    switchEnableRemindView = null;
    tvJacketView.setOnClickListener(null);
    tvJacketView = null;
    tvRainView.setOnClickListener(null);
    tvRainView = null;
    tvSnowView.setOnClickListener(null);
    tvSnowView = null;
    tvUmbrellaView.setOnClickListener(null);
    tvUmbrellaView = null;
    tvWinteryMixView.setOnClickListener(null);
    tvWinteryMixView = null;
    ivJacketView.setOnClickListener(null);
    ivJacketView = null;
    ivUmbrellaView.setOnClickListener(null);
    ivUmbrellaView = null;
    tvSevereWarningEnableView.setOnClickListener(null);
    tvSevereWarningEnableView = null;
    ivSevereWarningEnableView.setOnClickListener(null);
    ivSevereWarningEnableView = null;
    // Once the last listener is cleared, the binding holds no views.
    cvSevereWarningEnableView.setOnClickListener(null);
    cvSevereWarningEnableView = null;
  }
}
