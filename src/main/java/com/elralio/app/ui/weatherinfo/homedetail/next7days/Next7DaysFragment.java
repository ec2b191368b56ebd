/*
 * Shows a list of the next seven days for one saved location, and opens a daily detail screen when
 * a row is tapped. The location id travels under "ADDRESS_ID" into a Next7DaysPresenter in
 * onViewCreated. Once attached, the presenter sends the summary and title back through
 * showDailySummary and showAddressTitle and supplies the day items and timezone for the list
 * adapter. A tap builds a DailyDetailFragment from the presenter's daily forecast, the tapped item
 * and the timezone, and adds it into R.id.content_main.
 */
package com.elralio.app.ui.weatherinfo.homedetail.next7days;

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
import com.elralio.app.ui.weatherinfo.dailydetail.DailyDetailFragment;
import com.elralio.app.ui.weatherinfo.homedetail.adapter.WeatherDayInfoAdapter;
import com.elralio.weather.R;

import unnamed.BaseListAdapter;
import unnamed.CollectionUtils;
import unnamed.FragmentNavigator;
import unnamed.Next7DaysPresenter;
import unnamed.Next7DaysView;

public class Next7DaysFragment extends LBaseFragment implements Next7DaysView, BaseListAdapter.OnItemClickListener {

  public static Next7DaysFragment newInstance(long locationId) {
    Bundle args = new Bundle();
    args.putLong("ADDRESS_ID", locationId);
    Next7DaysFragment fragment = new Next7DaysFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @BindView(R.id.rv_next_7_days) public RecyclerView rvNext7Days;
  @BindView(R.id.tb_weather_detail) public Toolbar toolbar;
  @BindView(R.id.tv_address_title) public TextView tvAddressTitle;
  @BindView(R.id.tv_next7days_weather_summary) public TextView tvSummary;
  @BindView(R.id.iv_background) public ImageView ivBackground;

  public Next7DaysPresenter presenter;
  /**
   * Kept as a field so onItemClick reads the tapped item from the same list the rows were built
   * from.
   */
  public WeatherDayInfoAdapter adapter;
  /**
   * Created on the first title update and reused, so each new title can cancel the marquee switch
   * still pending from the last.
   */
  public Handler handler;

  /**
   * Runs after the 3000 ms delay; the null check skips the switch if the bindings were cleared
   * first, and -1 repeats the marquee with no end.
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
   * Shows the title ellipsized at the end first, then after 3 seconds lets the runnable switch it
   * to a marquee; a call within those 3 seconds restarts the wait.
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
    return R.layout.fragment_next_7_days;
  }

  public final void setupToolbar() {
    // The toolbar is wired only when the activity reference is live and the activity already has a
    // support action bar; otherwise the toolbar gets no navigation listener and the title is left
    // as it was.
    if (activityRef.get() != null && activityRef.get().getSupportActionBar() != null) {
      activityRef.get().setSupportActionBar(toolbar);
      toolbar.setNavigationOnClickListener(new View.OnClickListener() {

        @Override public void onClick(View v) {
          activityRef.get().onBackPressed();
        }
      });

      // No title
      activityRef.get().getSupportActionBar().setTitle("");
    }
  }

  @Override public void onViewCreated(Bundle savedInstanceState) {

    presenter = new Next7DaysPresenter(activityRef.get());
    presenter.restoreAddress(getArguments());
    presenter.attachView(this);
    // Selection is what lets the marquee scroll once the runnable switches the ellipsize mode.
    tvAddressTitle.setSelected(true);
    ivBackground.setBackgroundResource(CollectionUtils.getBackgroundResId());

    setupToolbar();
    presenter.refreshView();

    LinearLayoutManager layoutManager = new LinearLayoutManager(activityRef.get());
    layoutManager.requestLayout();
    rvNext7Days.setLayoutManager(layoutManager);
    rvNext7Days.setNestedScrollingEnabled(false);
    // The last argument is false here; this adapter also gets this fragment as its click listener,
    // which onItemClick depends on.
    adapter = new WeatherDayInfoAdapter(activityRef.get(), presenter.getDayItems(), presenter.getTimezone(), false);
    adapter.setItemClickListener(this);
    rvNext7Days.setAdapter(adapter);
  }

  @Override public void showDailySummary(String summary) {
    tvSummary.setText(summary);
  }

  @Override public void showAddressTitle(String address) {
    tvAddressTitle.setText(address);
    scheduleTitleMarquee();
  }

  @Override public void onItemClick(View itemView, int position) {
    // Does nothing until onViewCreated has created the presenter and adapter, or while the adapter holds no
    // items.
    if (presenter != null && adapter != null && !CollectionUtils.isEmpty(adapter.getItems())) {
      // position is used directly as an index into adapter.getItems(), so it has to follow the
      // same order as the rows on screen.
      DailyDetailFragment fragment = DailyDetailFragment.newInstance(presenter.getDailyForecast(), adapter.getItems()
          .get(position), presenter.getTimezone());
      FragmentNavigator.addFragment(fragment, true, activityRef.get().getSupportFragmentManager(), R.id.content_main);
    }
  }
}
