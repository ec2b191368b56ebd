/*
 * Shows the weather detail screen for one saved place: a header with the address, summary, icon
 * and temperature, cards for the next 24 hours and next 7 days, a grid of detail items, a pager of
 * graphs and a radar view. The presenter is built in onCreate from the fragment arguments, before
 * any view exists, and then drives the screen by calling the show and set methods back as data
 * arrives. onViewCreated needs that presenter for binding, the detail list and the graph adapter's
 * address id. Clicks either route to the presenter or replace the content_main container with
 * another screen for the same address id. A settings result with request code 777 or an address
 * result with code 888 comes back through onActivityResult and is handed to the presenter.
 */
package com.elralio.app.ui.weatherinfo.homedetail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.utils.base.LBaseFragment;
import com.myweather.radar.AmberRadarView;
import com.myweather.radar.RadarActivity;
import com.elralio.app.ui.setting.SettingsActivity;
import com.elralio.app.ui.weatherinfo.graphs.GraphsFragment;
import com.elralio.app.ui.weatherinfo.homedetail.next24hours.Next24HoursFragment;
import com.elralio.app.ui.weatherinfo.homedetail.next7days.Next7DaysFragment;
import com.elralio.app.ui.weatherinfo.moonviewer.MoonViewerFragment;
import com.elralio.weather.R;
import com.elralio.weathersdk.models.Address;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddressManager;
import unnamed.DialogHelper;
import unnamed.CollectionUtils;
import unnamed.WeatherDetailItem;
import unnamed.DetailsAdapter;
import unnamed.GraphsAdapter;
import unnamed.FragmentNavigator;
import unnamed.WeatherDetailPresenter;
import unnamed.WeatherInfoView;
import unnamed.WeatherDetailView;
import unnamed.WeatherSession;
import unnamed.ToastUtils;

public class HomeDetailFragment extends LBaseFragment implements WeatherDetailView,
        ViewPager.OnPageChangeListener, SwipeRefreshLayout.OnRefreshListener, WeatherInfoView {

    /**
     * Created in onCreate and detached in onDestroy; several handlers check it for null because
     * they can run outside that span.
     */
    public WeatherDetailPresenter presenter;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_background)
    public ImageView ivBackground;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_address_title)
    public TextView tvAddressTitle;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.tv_summary)
    public TextView tvSummary;
    @BindView(R.id.iv_weather)
    public ImageView ivWeather;
    @BindView(R.id.tv_temperature)
    public TextView tvTemperature;
    @BindView(R.id.tv_unit_temp)
    public TextView tvUnitTemperature;
    @BindView(R.id.rll_next_7_days)
    public RelativeLayout rllNext7Days;
    @BindView(R.id.tv_next_7_days_summary)
    public TextView tvNext7DaysSummary;
    @BindView(R.id.iv_weather_icon_next_7_days)
    public ImageView ivWeatherIconNext7Days;
    @BindView(R.id.iv_bg_img_next_7_days)
    public ImageView ivBgImageNext7Days;
    @BindView(R.id.rll_next_24_hours)
    public RelativeLayout rllNext24Hours;
    @BindView(R.id.tv_next_24h_summary)
    public TextView tvNext24hSummary;
    @BindView(R.id.iv_weather_icon_next_24_hours)
    public ImageView ivWeatherIconNext24Hours;
    @BindView(R.id.iv_bg_img_next_24_hours)
    public ImageView ivBgImageNext24Hours;
    @BindView(R.id.tv_no_data)
    public TextView tvNoData;
    @BindView(R.id.tv_next_hour_summary)
    public TextView tvNextHourSummary;
    @BindView(R.id.tv_summary_next_day)
    public TextView tvSummaryNextDay;
    @BindView(R.id.rvw_weather_info_detail)
    public RecyclerView rvWeatherInfoDetail;
    @BindView(R.id.iv_more_weather_info)
    public ImageView ivMoreWeatherInfo;
    @BindView(R.id.rll_weather_info)
    public RelativeLayout rllWeatherInfo;
    @BindView(R.id.view_pager_graphs)
    public ViewPager viewPagerGraphs;
    @BindView(R.id.tv_title_of_graph)
    public TextView tvTitleOfGraph;
    @BindView(R.id.tv_more)
    public TextView tvMore;
    @BindView(R.id.lnl_details)
    public LinearLayout lnlDetails;
    @BindView(R.id.radarView)
    public AmberRadarView mAmberRadarView;
    /**
     * Grid adapter built once in onViewCreated; later lists arrive through setData, not by
     * replacing the adapter.
     */
    public DetailsAdapter detailsAdapter;
    /**
     * Assigned only in onViewCreated, so it keeps that first list; the details dialog shows this
     * list even after the adapter has received newer data.
     */
    public List<WeatherDetailItem> details;
    /**
     * Built in setupGraphs with the presenter's address id; showAddressSelectorId later overwrites
     * that id in place.
     */
    public GraphsAdapter graphsAdapter;
    // Switches the address title to an endlessly scrolling marquee
    public Runnable marqueeRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs three seconds after startMarquee posts it, when the view may already be
            // unbound; the check makes the run a no-op then.
            if (tvAddressTitle != null) {
                tvAddressTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                tvAddressTitle.setMarqueeRepeatLimit(-1);
                tvAddressTitle.setSingleLine(true);
                // A marquee only scrolls while the view is selected or focused; onViewCreated
                // already marks the title selected.
                tvAddressTitle.setFocusable(true);
            }
        }
    };
    /**
     * Starts empty and nothing in this class adds to it; it goes with index 0 or 1 to
     * CollectionUtils.getBackgroundImage, whose handling of that decides the card images.
     */
    public List<Integer> backgroundIds = new ArrayList<>();
    /**
     * Created lazily in startMarquee, so it posts to the looper of the thread that first shows a
     * title.
     */
    public Handler marqueeHandler;

    /**
     * The id is stored under the key that onCreate passes to presenter.restoreState and that
     * showAddressSelectorId rewrites, so a recreated fragment shows the last chosen place.
     */
    public static HomeDetailFragment newInstance(long locationId) {
        HomeDetailFragment fragment = new HomeDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("WEATHER_DETAIL_DATA", locationId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with resume in onResume so the radar only works while the screen is in front.
        if (mAmberRadarView != null){
            mAmberRadarView.pause();
        }
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // Must come first: the calls below ask the presenter for the address id and the detail
        // list.
        presenter.bindAll();
        // The pager starts on page 0, so only the right arrow is shown.
        updateNavArrows(0);
        tvAddressTitle.setSelected(true);
        ivBackground.setBackgroundResource(CollectionUtils.getDefaultBackground());
        setupToolbar();
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.red_strip);
        // Detail items are laid out three to a row.
        rvWeatherInfoDetail.setLayoutManager(new GridLayoutManager(activityRef.get(), 3));
        details = presenter.buildWeatherDetails();
        detailsAdapter = new DetailsAdapter(activityRef.get(), details);
        detailsAdapter.setListener(this);
        rvWeatherInfoDetail.setAdapter(detailsAdapter);
        // Set up before showLocation, so graph pages exist when the presenter starts pushing data.
        setupGraphs();
        presenter.showLocation();
        // The details panel stays hidden until the presenter calls showDetails.
        lnlDetails.setVisibility(View.GONE);
    }

    /**
     * Shared by the "more graph" text, which opens it directly, and the more icon, which first
     * checks that weather data exists.
     */
    public final void openGraphs() {
        GraphsFragment fragment = GraphsFragment.newInstance(presenter.getAddressId());
        FragmentNavigator.replaceFragment(fragment, true, activityRef.get().getSupportFragmentManager(), R.id.content_main);
    }

    public final void setupGraphs() {
        // Uses the child fragment manager, so the graph pages are owned by this fragment.
        graphsAdapter = new GraphsAdapter(getChildFragmentManager(), presenter.getAddressId(), getContext());
        viewPagerGraphs.setAdapter(graphsAdapter);
        viewPagerGraphs.addOnPageChangeListener(this);
        // Page 0's title is set here because the pager does not report its initial page through
        // onPageSelected.
        tvTitleOfGraph.setText(graphsAdapter.getPageTitle(0));
    }

    // Shows the title ellipsized first and starts the marquee after a delay
    public final void startMarquee() {
        // The title first shows ellipsized; the posted runnable later switches it to a marquee.
        tvAddressTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvAddressTitle.setSingleLine(true);
        tvAddressTitle.setFocusable(true);
        if (marqueeHandler == null) {
            marqueeHandler = new Handler();
        }
        // Dropping any pending run before posting restarts the delay; titles set at 0 s and 1 s
        // give one switch at 4 s instead of two.
        marqueeHandler.removeCallbacks(marqueeRunnable);
        marqueeHandler.postDelayed(marqueeRunnable, 3000);
    }

    public final void setupToolbar() {
        // The toolbar title is blanked below because the address is shown in its own text view.
        activityRef.get().setSupportActionBar(toolbar);
        toolbar.setOverflowIcon(ContextCompat.getDrawable(activityRef.get(), R.drawable.ic_more_vert_white_24dp));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation icon acts like the back key.
                activityRef.get().onBackPressed();
            }
        });
        if (activityRef.get().getSupportActionBar() != null)
            activityRef.get().getSupportActionBar().setTitle("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected would not be
        // called.
        this.setHasOptionsMenu(true);
        // Built here, before the view, and given the arguments so it knows which address to load.
        presenter = new WeatherDetailPresenter(activityRef.get());
        presenter.restoreState(getArguments());
        presenter.attachView(this);
    }

    /**
     * Called by the swipe gesture; the spinner is stopped later by onWeatherLoaded or
     * onRefreshDone.
     */
    public void onRefresh() {
        if (presenter != null) {
            presenter.showLocation();
            presenter.fetchWeather();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home_detail;
    }

    @Override
    public void showAddressTitle(String title) {
        // Each new title restarts the ellipsize-then-marquee sequence.
        if (tvAddressTitle != null) {
            tvAddressTitle.setText(title);
            startMarquee();
        }
    }

    @Override
    public void showSummary(String summary) {
        if (tvSummary != null)
            tvSummary.setText(summary);
    }

    @Override
    public void showWeatherIcon(int iconResource) {
        if (ivWeather != null)
            ivWeather.setImageResource(iconResource);
    }

    @Override
    public void showTemperature(String temp) {
        // The unit suffix comes from CollectionUtils, not from the presenter, so it follows the
        // current setting even if temp does not.
        if (tvTemperature != null && tvUnitTemperature != null) {
            tvTemperature.setText(temp);
            tvUnitTemperature.setText(CollectionUtils.getUnitSuffix());
        }
    }

    @Override
    public void showNext7Days(int bgRes, int iconRes, String summary) {
        // All four views must be bound; if any is missing, nothing on the card changes.
        if (tvNext7DaysSummary != null && ivWeatherIconNext7Days != null
                && rllNext7Days != null && ivBgImageNext7Days != null) {
            tvNext7DaysSummary.setText(summary);
            ivWeatherIconNext7Days.setImageResource(iconRes);
            CollectionUtils.applyBackground(rllNext7Days, bgRes);
            // The 7-day card uses entry 1 of backgroundIds, the 24-hour card entry 0.
            int resourceId = CollectionUtils.getBackgroundImage(backgroundIds, 1);
            // The same resource id is passed in both image slots.
            CollectionUtils.loadImage(activityRef.get(), resourceId, resourceId, ivBgImageNext7Days);
        }
    }

    @Override
    public void showNext24Hours(int bgRes, int iconRes, String summary) {
        if (tvNext24hSummary != null && ivWeatherIconNext24Hours != null
                && rllNext24Hours != null && ivBgImageNext24Hours != null) {
            tvNext24hSummary.setText(summary);
            ivWeatherIconNext24Hours.setImageResource(iconRes);
            CollectionUtils.applyBackground(rllNext24Hours, bgRes);
            // Entry 0, matching the 7-day card's entry 1.
            int resourceId = CollectionUtils.getBackgroundImage(backgroundIds, 0);
            CollectionUtils.loadImage(activityRef.get(), resourceId, resourceId, ivBgImageNext24Hours);
        }
    }

    @Override
    public void showNextHourSummary(String nextHourSummary) {
        if (tvNextHourSummary != null)
            tvNextHourSummary.setText(nextHourSummary);
    }

    @Override
    public void showSummaryNextDay(String summaryNextDay) {
        if (tvSummaryNextDay != null)
            tvSummaryNextDay.setText(summaryNextDay);
    }

    @Override
    public void setContentVisible(boolean visible) {
        // The two views swap: visible=false hides the swipe layout with all content and shows the
        // no-data text.
        if (tvNoData != null && swipeRefreshLayout != null) {
            if (visible) {
                tvNoData.setVisibility(View.GONE);
                swipeRefreshLayout.setVisibility(View.VISIBLE);
            } else {
                tvNoData.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showDetailsList(List<WeatherDetailItem> list, boolean asCard) {
        // The guard checks the field set in onViewCreated together with the adapter, while the
        // data pushed in is the presenter's new list.
        if (details != null)
            detailsAdapter.setData(list);
    }

    @OnClick(R.id.rll_next_24_hours)
    public void onClickNext24Hours() {
        // Opens the hourly screen for the same address id in place of this one.
        Next24HoursFragment fragment = Next24HoursFragment.newInstance(presenter.getAddressId());
        FragmentNavigator.replaceFragment(fragment, true, activityRef.get().getSupportFragmentManager(), R.id.content_main);
    }

    @OnClick(R.id.rll_next_7_days)
    public void onClickNext7Days() {
        Next7DaysFragment fragment = Next7DaysFragment.newInstance(presenter.getAddressId());
        FragmentNavigator.replaceFragment(fragment, true, activityRef.get().getSupportFragmentManager(), R.id.content_main);
    }

    @OnClick(R.id.tv_title)
    public void onClickTitle() {
        // The presenter decides how the address choice is shown.
        presenter.showAddressSelector();
    }

    @OnClick(R.id.iv_next)
    public void onClickNextGraph() {
        // Moves one page forward; the resulting page change reaches onPageSelected, which updates
        // the title and arrows.
        if (viewPagerGraphs.getCurrentItem() < graphsAdapter.getCount()) {
            viewPagerGraphs.setCurrentItem(viewPagerGraphs.getCurrentItem() + 1);
        }
    }

    @OnClick(R.id.iv_previous)
    public void onClickPreviousGraph() {
        // Stops at page 0.
        if (viewPagerGraphs.getCurrentItem() > 0) {
            viewPagerGraphs.setCurrentItem(viewPagerGraphs.getCurrentItem() - 1);
        }
    }

    @OnClick(R.id.tv_more_details)
    public void onClickDetails() {
        // Shows the list captured in onViewCreated.
        DialogHelper.showDetailsDialog(activityRef.get(), details);
    }

    @OnClick(R.id.tv_more_graph)
    public void onClickMoreGraphs() {
        openGraphs();
    }

    @OnClick(R.id.ivw_more)
    public void onClickGraphs() {
        if (presenter != null) {
            // Without loaded weather there is nothing to graph, so a toast is shown instead.
            if (presenter.hasWeatherEntity()) {
                openGraphs();
            } else {
                ToastUtils.show(R.string.abc_no_items);
            }
        }
    }

    @OnClick(R.id.ll_more_weather_info)
    public void onClickMoreWeatherInfo() {
        // Toggles the extra panel; when open, the arrow is rotated 180 degrees and the label reads
        // hide.
        if (rllWeatherInfo.getVisibility() == View.GONE) {
            rllWeatherInfo.setVisibility(View.VISIBLE);
            ivMoreWeatherInfo.setRotation(180);
            tvMore.setText(R.string.hide);
        } else {
            rllWeatherInfo.setVisibility(View.GONE);
            ivMoreWeatherInfo.setRotation(0);
            tvMore.setText(R.string.abc_more);
        }
    }


    @Override
    public void setBackgroundImage(int currentResourceID) {
        if (ivBackground != null)
            ivBackground.setImageResource(currentResourceID);
    }

    @Override
    public void setSelectedTime(long timestamp) {
        if (graphsAdapter != null) {
            // Pages read the selected time only when the adapter asks them to redraw, hence the
            // notify call.
            graphsAdapter.setSelectedTime(timestamp);
            graphsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void goBack() {
        // Also used by notifyAddressChanged and onAddressDeleted.
        activityRef.get().onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Detached before the base teardown, so the presenter stops calling into this view.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void showDetails() {
        if (lnlDetails != null)
            lnlDetails.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDetails() {
        // Hiding also gives the grid a fresh list from the presenter.
        if (detailsAdapter != null && lnlDetails != null) {
            lnlDetails.setVisibility(View.GONE);
            detailsAdapter.setData(presenter.buildWeatherDetails());
        }
    }

    @Override
    public void onRefreshDone() {
        // Stops the spinner first, then asks the presenter to reload from the server.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (presenter != null) {
            presenter.refreshFromServer();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (presenter != null && resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 888: {
                    if (data != null) {
                        // Missing extra yields address id 0, which is passed on as is.
                        long addressId = data.getLongExtra("ADDRESS_ID", 0);
                        presenter.switchAddress(addressId);
                    }
                    break;
                }

                // Request code 777 is the settings screen started from the menu and from
                // openSettings.
                case 777: {
                    // Only when current location is off after settings does the presenter get
                    // asked to refresh the current address.
                    if (!WeatherSession.getInstance().getPreferences().isCurrentLocationEnabled()) {
                        presenter.refreshIfCurrentAddress();
                    }
                    break;
                }
            }
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void showRadar(final String place, final double latitude, final double longitude) {
        // Posting defers radar setup to a later turn of the calling thread's looper; the check
        // then skips it if the fragment was detached in the meantime.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (!isDetached()){
                    if (mAmberRadarView != null){
                        mAmberRadarView.init();
                        mAmberRadarView.loadRadar(place, latitude, longitude);
                    }
                }
            }
        });

    }

    /**
     * Required by the pager listener; scrolling needs no handling.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // Both must exist, since this can fire during setup or teardown.
        if (tvTitleOfGraph != null && graphsAdapter != null) {
            tvTitleOfGraph.setText(graphsAdapter.getPageTitle(position));
            updateNavArrows(position);
        }
    }

    // Hides the arrow that would lead past the first or the last graph page
    public final void updateNavArrows(int position) {
        if (ivLeft != null && ivRight != null) {
            // Both arrows are reset to visible first, so leaving an end page brings the hidden one
            // back; for position 3 both stay visible.
            ivLeft.setVisibility(View.VISIBLE);
            ivRight.setVisibility(View.VISIBLE);
            if (position == 0) {
                ivLeft.setVisibility(View.INVISIBLE);
            } else if (position == 6) {
                ivRight.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Clearing first keeps items already in the menu from appearing twice next to this
        // screen's items.
        menu.clear();
        menuInflater.inflate(R.menu.weather_detail_menu, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_settings:
                // Request code 777 leads back to the settings branch of onActivityResult.
                startActivityForResult(new Intent(activityRef.get(),
                        SettingsActivity.class), 777);
                break;
            case R.id.abc_delete:
                presenter.showDeleteAddressDialog();
                break;
            case R.id.action_moon:
                // Like the graphs icon, the moon screen needs loaded weather; otherwise a toast is
                // shown.
                if (presenter.hasWeatherEntity()) {
                    MoonViewerFragment fragment = MoonViewerFragment.
                            newInstance(presenter.getAddressId());
                    FragmentNavigator.replaceFragment(fragment, true, activityRef.get().getSupportFragmentManager(), R.id.content_main);
                } else {
                    ToastUtils.show(R.string.abc_no_items);
                }
                break;
        }
        // The base result is returned for every item, handled or not.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void openSettings() {
        // Same request code as the menu entry, so both routes share one result path.
        startActivityForResult(new Intent(activityRef.get(),
                SettingsActivity.class), 777);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAmberRadarView != null){
            // Counterpart of the pause in onPause.
            mAmberRadarView.resume();
        }
    }

    @OnClick(R.id.btn_radar)
    public void showRadarScreen() {
        // Reads the address from the repository by the presenter's id; if none is found, the tap
        // does nothing.
        Address address = AddressManager.getInstance().getRepository().getAddressById(presenter.getAddressId());
        if (address != null)
            RadarActivity.start(activityRef.get(), address.getAddressName(), address.getLatitude()
                    , address.getLongitude());
    }

    @Override
    public void setCurrentlyDescription(String description) {
        // Written to the same view as showSummary.
        showSummary(description);
    }

    @Override
    public void showLoading() {
        // Shows the swipe spinner without a gesture, for loads the presenter starts itself.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void onWeatherLoaded() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onUnitChanged() {
        // A unit change rebuilds the grid, recomputes the temperature from the current conditions
        // when weather is loaded, and redraws the graphs.
        if (detailsAdapter != null) {
            detailsAdapter.setData(presenter.buildWeatherDetails());
        }
        if (presenter.weatherEntity != null) {
            presenter.updateTemperature(presenter.weatherEntity.getCurrently());
        }
        if (graphsAdapter != null) {
            graphsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The shown place is gone or changed: back to the list of places.
     */
    @Override
    public void notifyAddressChanged() {
        goBack();
    }

    /**
     * Deleting the current-location place turns the current location off.
     */
    @Override
    public void onAddressDeleted() {
        // Current location is switched off before the address repository is reset, then the screen
        // closes.
        WeatherSession.getInstance().getSettings().setCurrentLocationEnabled(false);
        AddressManager.getInstance().getRepository().resetAddresses();
        goBack();
    }

    /**
     * Keeps the chosen place in the arguments, so a recreated screen shows it, and draws its graphs.
     */
    @Override
    public void showAddressSelectorId(long addressId) {
        // Writing into the existing arguments bundle changes what restoreState receives after
        // recreation.
        if (getArguments() != null) {
            getArguments().putLong("WEATHER_DETAIL_DATA", addressId);
        }
        if (graphsAdapter != null) {
            // Set directly on the adapter, then redrawn so every graph page uses the new id.
            graphsAdapter.addressId = addressId;
            graphsAdapter.notifyDataSetChanged();
        }
    }
}
