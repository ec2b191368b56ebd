/*
 * Shows a moon calendar for one saved location: a row of weekday labels over a seven-column grid
 * of days, plus a moon image, a date and a summary. onViewCreated passes the "ADDRESS_ID" argument
 * to a MoonCalendarPresenter, attaches this fragment and builds both grids from the presenter's
 * labels, days, timezone id, time and selected index. A tapped cell only forwards its position to
 * the presenter. The show methods are the view callbacks that update the text, the image and the
 * selected cell.
 */
package com.elralio.app.ui.weatherinfo.moonviewer;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.utils.base.LBaseFragment;
import com.elralio.app.ui.weatherinfo.moonviewer.adapter.DailyAdapter;
import com.elralio.app.ui.weatherinfo.moonviewer.adapter.MoonCalendarAdapter;
import com.elralio.weather.R;

import unnamed.BaseListAdapter;
import unnamed.MoonCalendarPresenter;
import unnamed.MoonView;

public class MoonViewerFragment extends LBaseFragment implements MoonView, BaseListAdapter.OnItemClickListener {

  public static MoonViewerFragment newInstance(long locationId) {
    MoonViewerFragment fragment = new MoonViewerFragment();
    Bundle args = new Bundle();
    args.putLong("ADDRESS_ID", locationId);
    fragment.setArguments(args);
    return fragment;
  }

  @BindView(R.id.iv_moon) public ImageView ivMoon;
  @BindView(R.id.rv_daily) public RecyclerView rvDaily;
  @BindView(R.id.rv_moon_calendarView) public RecyclerView rvMoonCalendar;
  @BindView(R.id.tb_weather_detail) public Toolbar toolbar;
  @BindView(R.id.tv_date) public TextView tvDate;
  @BindView(R.id.tv_moon_summary) public TextView tvMoonSummary;

  public MoonCalendarPresenter presenter;
  /**
   * Kept as a field because showSelectedDay moves the selection on this adapter after it is
   * created.
   */
  public MoonCalendarAdapter calendarAdapter;

  @Override public int getLayoutResId() {
    return R.layout.fragment_moon_viewer;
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

    presenter = new MoonCalendarPresenter(activityRef.get());
    presenter.readArguments(getArguments());
    presenter.attachView(this);

    setupToolbar();

    // Seven columns in both grids keep each label in rvDaily above the matching column of calendar
    // cells.
    rvDaily.setLayoutManager(new GridLayoutManager(activityRef.get(), 7));
    DailyAdapter dailyAdapter = new DailyAdapter(activityRef.get(), presenter.getWeekDayLabels());
    // A fixed size lets RecyclerView skip measuring itself again when the adapter contents change.
    rvDaily.setHasFixedSize(true);
    rvDaily.setAdapter(dailyAdapter);

    rvMoonCalendar.setLayoutManager(new GridLayoutManager(activityRef.get(), 7));
    // The adapter starts from the presenter's selected index; showSelectedDay later changes it
    // through setSelectedPosition.
    calendarAdapter = new MoonCalendarAdapter(activityRef.get(), presenter.getDays(),
        presenter.getTimeZoneId(), presenter.getTimeMillis(), presenter.getSelectedIndex());
    calendarAdapter.setItemClickListener(this);
    rvMoonCalendar.setAdapter(calendarAdapter);

    // Make the moon image square once its height is known
    ViewTreeObserver vto = ivMoon.getViewTreeObserver();
    // Copies the height layout parameter into width, so a fixed height of 300 px gives a 300 by
    // 300 px box; a value such as MATCH_PARENT would be copied unchanged rather than as a pixel
    // size.
    vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

      @Override public void onGlobalLayout() {
        ViewGroup.LayoutParams params = ivMoon.getLayoutParams();
        params.width = params.height;
        ivMoon.setLayoutParams(params);
        // Removing the listener makes the change run once, because setLayoutParams causes a new
        // layout pass that would call it again.
        ivMoon.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }
    });
  }

  @Override public void showDate(String date) {
    tvDate.setText(date);
  }

  @Override public void showMoonSummary(String summary) {
    tvMoonSummary.setText(summary);
  }

  @Override public void showMoonImage(int resource) {
    ivMoon.setImageResource(resource);
  }

  /**
   * The grid position is passed on unchanged as the day index.
   */
  @Override public void onItemClick(View itemView, int position) {
    presenter.selectDay(position);
  }

  /**
   * Needs onViewCreated to have run first, since calendarAdapter is created there.
   */
  @Override public void showSelectedDay(int dayIndex) {
    calendarAdapter.setSelectedPosition(dayIndex);
  }
}
