/*
 * Shows the next 24 hours of weather for one saved location. newInstance stores the location id
 * under "ADDRESS_ID", and onViewCreated passes those arguments to an AddressDetailPresenter,
 * attaches this fragment as its view and asks it to refresh. It then fills the list with an
 * adapter built from the presenter's hourly forecast, timezone and daily forecast. The presenter
 * sends text back through showHourlySummary and showAddressTitle, and each new title is ellipsized
 * at first and turns into an endless marquee three seconds later.
 */
package com.elralio.app.ui.weatherinfo.homedetail.next24hours;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.utils.base.LBaseFragment;
import com.elralio.app.ui.weatherinfo.homedetail.adapter.WeatherHourInfoAdapter;
import com.elralio.weather.R;

import unnamed.AddressDetailPresenter;
import unnamed.AddressDetailView;
import unnamed.CollectionUtils;
import unnamed.ListItemDecoration;

public class Next24HoursFragment extends LBaseFragment implements AddressDetailView {

  @BindView(R.id.rv_next_24_hours) public RecyclerView rvNext24Hours;
  @BindView(R.id.tb_weather_detail) public Toolbar toolbar;
  @BindView(R.id.tv_address_title) public TextView tvAddressTitle;
  @BindView(R.id.tv_next24h_weather_summary) public TextView tvNext24hSummary;
  @BindView(R.id.iv_background) public ImageView ivBackground;

  /**
   * Created on the first title update and reused, so a later update can cancel the marquee switch
   * that an earlier one left pending.
   */
  public Handler handler;
  public AddressDetailPresenter presenter;

  public Next24HoursFragment() {
  }

  public static Next24HoursFragment newInstance(long locationId) {
    Bundle args = new Bundle();
    Next24HoursFragment fragment = new Next24HoursFragment();
    args.putLong("ADDRESS_ID", locationId);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Runs on the handler's thread after the delay; the null check skips the switch if the bindings
   * were cleared in the meantime, and a repeat limit of -1 makes the marquee scroll with no end.
   */
  public Runnable marqueeRunnable = new Runnable() {

    @Override public void run() {
      if (tvAddressTitle != null) {
        tvAddressTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tvAddressTitle.setMarqueeRepeatLimit(-1);
        tvAddressTitle.setSingleLine(true);
        tvAddressTitle.setFocusable(true);
      }
    }
  };

  /**
   * Removing before posting means several titles set in quick succession give one switch, 3000 ms
   * after the last of them, rather than one per title.
   */
  public final void scheduleTitleMarquee() {
    tvAddressTitle.setEllipsize(TextUtils.TruncateAt.END);
    tvAddressTitle.setSingleLine(true);
    tvAddressTitle.setFocusable(true);
    if (handler == null) {
      handler = new Handler();
    }
    handler.removeCallbacks(marqueeRunnable);
    handler.postDelayed(marqueeRunnable, 3000L);
  }

  @Override public int getLayoutResId() {
    return R.layout.fragment_next_24_hours;
  }

  public final void setupToolbar() {
    activityRef.get().setSupportActionBar(toolbar);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {

      @Override public void onClick(View v) {
        activityRef.get().onBackPressed();
      }
    });

    // No title
    activityRef.get().getSupportActionBar().setTitle("");
  }

  @Override public void onViewCreated(Bundle savedInstanceState) {

    presenter = new AddressDetailPresenter(activityRef.get());
    presenter.restoreAddress(getArguments());
    presenter.attachView(this);
    // A TextView only scrolls its marquee while it is selected or focused, so this must be set for
    // the delayed MARQUEE ellipsize to move.
    tvAddressTitle.setSelected(true);
    ivBackground.setBackgroundResource(CollectionUtils.getBackgroundResId());

    setupToolbar();
    presenter.refreshView();

    // The adapter is built after refreshView, from whatever lists and timezone the presenter
    // returns at that moment.
    LinearLayoutManager layoutManager = new LinearLayoutManager(activityRef.get());
    layoutManager.requestLayout();
    rvNext24Hours.setLayoutManager(layoutManager);
    // Nested scrolling is off so this list does not hand its scroll to an enclosing scrolling
    // parent.
    rvNext24Hours.setNestedScrollingEnabled(false);
    WeatherHourInfoAdapter adapter = new WeatherHourInfoAdapter(getContext(), presenter.getHourlyForecast(),
        presenter.getTimezone(), presenter.getDailyForecast());
    rvNext24Hours.addItemDecoration(new ListItemDecoration());
    rvNext24Hours.setAdapter(adapter);
  }

  @Override public void showHourlySummary(String summary) {
    tvNext24hSummary.setText(summary);
  }

  @Override public void showAddressTitle(String address) {
    tvAddressTitle.setText(address);
    scheduleTitleMarquee();
  }
}
