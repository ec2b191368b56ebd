/*
 * Connects the place detail layout to HomeDetailFragment: the constructor finds every required
 * view, stores it in a fragment field, and for ten views attaches a debounced listener that calls
 * one of the fragment's handler methods. Two of those clickable views are also fragment fields;
 * the other eight exist only as click targets. unbind reverses both halves, nulling the fragment's
 * fields and then detaching each stored listener, and throws if called a second time.
 */
package com.elralio.app.ui.weatherinfo.homedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.elralio.weather.R;
import com.myweather.radar.AmberRadarView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the place detail screen's views and its click handlers. The clickable views are kept so
 * unbind can detach their listeners; unbind may run only once.
 */
public class HomeDetailFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; its null state is the only guard against
     * unbinding twice.
     */
    public HomeDetailFragment target;
    /**
     * The clickable views are held here, not only on the fragment, because unbind still needs them
     * after it has nulled the fragment's fields; rllNext7Days and next7DaysView are the same view
     * object.
     */
    public View next7DaysView;
    public View next24HoursView;
    public View titleView;
    public View nextView;
    public View previousView;
    public View moreDetailsView;
    public View moreGraphView;
    public View graphsView;
    public View moreWeatherInfoView;
    public View radarButtonView;

    /**
     * source is the inflated root; every lookup throws if its id is missing or the view has the
     * wrong type, naming the field or method from the quoted string, so the layout must carry all
     * of these ids.
     */
    public HomeDetailFragment_ViewBinding(final HomeDetailFragment target, View source) {
        this.target = target;

        // Scratch reference reused for each clickable view in turn; its value is copied into the
        // matching field right after each lookup.
        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'", TextView.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
        target.ivWeather = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'ivWeather'", ImageView.class);
        target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
        target.tvUnitTemperature = Utils.findRequiredViewAsType(source, R.id.tv_unit_temp, "field 'tvUnitTemperature'", TextView.class);
        // Both a field and a click target.
        view = Utils.findRequiredView(source, R.id.rll_next_7_days, "field 'rllNext7Days' and method 'onClickNext7Days'");
        // castView checks the type of the view already found, so one lookup serves both the field
        // and the listener.
        target.rllNext7Days = Utils.castView(view, R.id.rll_next_7_days, "field 'rllNext7Days'", RelativeLayout.class);
        next7DaysView = view;
        // Butter Knife's debouncing listener drops a second click, on this or any other debounced
        // view, that arrives before the main thread re-enables clicks, so a fast double tap runs
        // the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target here is the final constructor parameter, so the listener keeps calling
                // the fragment even after this.target is cleared; only detaching the listener in
                // unbind ends that.
                target.onClickNext7Days();
            }
        });
        target.tvNext7DaysSummary = Utils.findRequiredViewAsType(source, R.id.tv_next_7_days_summary, "field 'tvNext7DaysSummary'", TextView.class);
        target.ivWeatherIconNext7Days = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon_next_7_days, "field 'ivWeatherIconNext7Days'", ImageView.class);
        target.ivBgImageNext7Days = Utils.findRequiredViewAsType(source, R.id.iv_bg_img_next_7_days, "field 'ivBgImageNext7Days'", ImageView.class);
        // Both a field and a click target.
        view = Utils.findRequiredView(source, R.id.rll_next_24_hours, "field 'rllNext24Hours' and method 'onClickNext24Hours'");
        // Same pattern as rllNext7Days: one view serves as the field and the click target, and is
        // kept in next24HoursView for unbind.
        target.rllNext24Hours = Utils.castView(view, R.id.rll_next_24_hours, "field 'rllNext24Hours'", RelativeLayout.class);
        next24HoursView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickNext24Hours();
            }
        });
        target.tvNext24hSummary = Utils.findRequiredViewAsType(source, R.id.tv_next_24h_summary, "field 'tvNext24hSummary'", TextView.class);
        target.ivWeatherIconNext24Hours = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon_next_24_hours, "field 'ivWeatherIconNext24Hours'", ImageView.class);
        target.ivBgImageNext24Hours = Utils.findRequiredViewAsType(source, R.id.iv_bg_img_next_24_hours, "field 'ivBgImageNext24Hours'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.tvNextHourSummary = Utils.findRequiredViewAsType(source, R.id.tv_next_hour_summary, "field 'tvNextHourSummary'", TextView.class);
        target.tvSummaryNextDay = Utils.findRequiredViewAsType(source, R.id.tv_summary_next_day, "field 'tvSummaryNextDay'", TextView.class);
        target.rvWeatherInfoDetail = Utils.findRequiredViewAsType(source, R.id.rvw_weather_info_detail, "field 'rvWeatherInfoDetail'", RecyclerView.class);
        target.ivMoreWeatherInfo = Utils.findRequiredViewAsType(source, R.id.iv_more_weather_info, "field 'ivMoreWeatherInfo'", ImageView.class);
        target.rllWeatherInfo = Utils.findRequiredViewAsType(source, R.id.rll_weather_info, "field 'rllWeatherInfo'", RelativeLayout.class);
        target.viewPagerGraphs = Utils.findRequiredViewAsType(source, R.id.view_pager_graphs, "field 'viewPagerGraphs'", ViewPager.class);
        target.tvTitleOfGraph = Utils.findRequiredViewAsType(source, R.id.tv_title_of_graph, "field 'tvTitleOfGraph'", TextView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        target.lnlDetails = Utils.findRequiredViewAsType(source, R.id.lnl_details, "field 'lnlDetails'", LinearLayout.class);
        target.mAmberRadarView = Utils.findRequiredViewAsType(source, R.id.radarView, "field 'mAmberRadarView'", AmberRadarView.class);
        // Views bound only for their clicks, with no field on the fragment.
        view = Utils.findRequiredView(source, R.id.tv_title, "method 'onClickTitle'");
        titleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickTitle();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_next, "method 'onClickNextGraph'");
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickNextGraph();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_previous, "method 'onClickPreviousGraph'");
        previousView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPreviousGraph();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more_details, "method 'onClickDetails'");
        moreDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDetails();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more_graph, "method 'onClickMoreGraphs'");
        moreGraphView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickMoreGraphs();
            }
        });
        // ivw_more calls onClickGraphs, while tv_more_graph above calls onClickMoreGraphs; the two
        // views reach different handlers.
        view = Utils.findRequiredView(source, R.id.ivw_more, "method 'onClickGraphs'");
        graphsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickGraphs();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_more_weather_info, "method 'onClickMoreWeatherInfo'");
        moreWeatherInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickMoreWeatherInfo();
            }
        });
        // Last clickable view; like the others it must be released in unbind or its listener keeps
        // the fragment reachable from the view.
        view = Utils.findRequiredView(source, R.id.btn_radar, "method 'showRadarScreen'");
        radarButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showRadarScreen();
            }
        });
    }

    /**
     * Runs once per binding; afterwards the fragment's view fields are null and the ten views
     * carry no listener, so clicks on them do nothing.
     */
    @Override
    public void unbind() {
        HomeDetailFragment target = this.target;
        // The check comes before any field is touched, so a second call throws without changing
        // anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields lets the views be collected while the fragment itself
        // lives on.
        target.toolbar = null;
        target.ivBackground = null;
        target.swipeRefreshLayout = null;
        target.tvAddressTitle = null;
        target.ivLeft = null;
        target.ivRight = null;
        target.tvSummary = null;
        target.ivWeather = null;
        target.tvTemperature = null;
        target.tvUnitTemperature = null;
        target.rllNext7Days = null;
        target.tvNext7DaysSummary = null;
        target.ivWeatherIconNext7Days = null;
        target.ivBgImageNext7Days = null;
        target.rllNext24Hours = null;
        target.tvNext24hSummary = null;
        target.ivWeatherIconNext24Hours = null;
        target.ivBgImageNext24Hours = null;
        target.tvNoData = null;
        target.tvNextHourSummary = null;
        target.tvSummaryNextDay = null;
        target.rvWeatherInfoDetail = null;
        target.ivMoreWeatherInfo = null;
        target.rllWeatherInfo = null;
        target.viewPagerGraphs = null;
        target.tvTitleOfGraph = null;
        target.tvMore = null;
        target.lnlDetails = null;
        target.mAmberRadarView = null;

        // Each anonymous listener holds the fragment; setting null removes that link from the
        // view, and then the binding forgets the view.
        next7DaysView.setOnClickListener(null);
        next7DaysView = null;
        next24HoursView.setOnClickListener(null);
        next24HoursView = null;
        titleView.setOnClickListener(null);
        titleView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        previousView.setOnClickListener(null);
        previousView = null;
        moreDetailsView.setOnClickListener(null);
        moreDetailsView = null;
        moreGraphView.setOnClickListener(null);
        moreGraphView = null;
        graphsView.setOnClickListener(null);
        graphsView = null;
        moreWeatherInfoView.setOnClickListener(null);
        moreWeatherInfoView = null;
        radarButtonView.setOnClickListener(null);
        radarButtonView = null;
    }
}
