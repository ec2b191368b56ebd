/*
 * Runs the home screen that lists saved places, where the user can open a place, drag or swipe
 * rows, add a place or go to settings. A HomePresenter is built for each view in onViewCreated,
 * attached there and detached in onDestroyView. It supplies the list and calls back through the
 * HomeView methods, which update placesAdapter. onResume asks for a load only once the presenter
 * exists. A scroll to the last row that the presenter requests waits for the next resume.
 */
package com.elralio.app.ui.weatherinfo.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.android.utils.ads.AdsManager;
import com.google.android.utils.base.LBaseFragment;
import com.google.android.utils.iap.PremiumManager;
import com.elralio.app.models.AddressItem;
import com.elralio.app.ui.main.MainActivity;
import com.elralio.app.ui.search.SearchLocationActivity;
import com.elralio.app.ui.setting.SettingsActivity;
import com.elralio.app.ui.weatherinfo.homedetail.HomeDetailFragment;
import com.elralio.weather.R;
import com.elralio.weathersdk.models.Address;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddressListAdapter;
import unnamed.CollectionUtils;
import unnamed.FragmentNavigator;
import unnamed.HomeItemAnimator;
import unnamed.HomePresenter;
import unnamed.HomeView;
import unnamed.Logger;
import unnamed.WeatherSession;

public class HomeFragment extends LBaseFragment implements HomeView, SwipeRefreshLayout.OnRefreshListener, AddressListAdapter.OnSettingsRequestListener, AddressListAdapter.OnItemMoveListener, AddressListAdapter.OnItemSwipeListener {

    @BindView(R.id.ivHome)
    public ImageView ivBackgroundHome;
    @BindView(R.id.iv_gift)
    public ImageView ivGift;
    @BindView(R.id.rv_my_places)
    public RecyclerView rvMyPlaces;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;
    public HomePresenter presenter;
    public Bundle arguments;
    public AddressListAdapter<AddressItem> placesAdapter;
    /**
     * Set by onScrollToLastRequested, and cleared only once the posted scroll finds an adapter.
     */
    public boolean scrollToLast;

    /**
     * Extras are copied into the arguments only when the intent and its extras are non-null.
     * Otherwise the fragment has no arguments, and the presenter gets null.
     */
    public static HomeFragment newInstance(Intent intent) {
        HomeFragment fragment = new HomeFragment();
        if (intent != null && intent.getExtras() != null) {
            Bundle data = intent.getExtras();
            fragment.setArguments(data);
        }
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passing false loads only when the presenter reports that a load is needed.
        loadAddresses(false);
        if (scrollToLast && rvMyPlaces != null) {
            // Posted so the scroll runs later on the UI thread rather than inside onResume. The
            // target index is the count minus one.
            rvMyPlaces.post(() -> {
                if (rvMyPlaces.getAdapter() != null) {
                    rvMyPlaces.smoothScrollToPosition(rvMyPlaces.getAdapter().getItemCount() - 1);
                    scrollToLast = false;
                }
            });
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @OnClick(R.id.imv_add_location)
    public void addLocation() {
        // Searching needs the network. Offline, the host is cast to MainActivity to show the
        // error, so this fragment must live in a MainActivity.
        if (NetworkUtils.isConnected()) {
            startActivity(new Intent(activityRef.get(), SearchLocationActivity.class));
        } else {
            ((MainActivity) activityRef.get()).showNetworkError();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are held until onViewCreated builds the presenter.
        arguments = getArguments();

    }

    @Override
    public void onItemChanged(int position) {
        if (placesAdapter != null) {
            placesAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onScrollToLastRequested() {
        scrollToLast = true;
    }

    @Override
    public void onRefresh() {
        // Pull to refresh reloads nothing: the spinner stops at once and the current row order is
        // handed to the presenter to save.
        swipeRefreshLayout.setRefreshing(false);
        presenter.saveOrder(placesAdapter.getAddresses());
    }


    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // The arguments are consumed by the presenter and then dropped, so a recreated view does
        // not reuse them. Each view gets its own adapter, whose touch helper drags its rows.
        placesAdapter = new AddressListAdapter<>(new ArrayList<>(), this);
        presenter = new HomePresenter(getContext(), arguments);
        arguments = null;
        presenter.attachView(this);
        ivBackgroundHome.setImageResource(CollectionUtils.getRandomBackgroundId());
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.red_strip);
        rvMyPlaces.setLayoutManager(new SmoothScrollLinearLayoutManager(activityRef.get()));
        rvMyPlaces.setHasFixedSize(true);
        rvMyPlaces.setAdapter(placesAdapter);
        rvMyPlaces.setItemAnimator(new HomeItemAnimator());
        placesAdapter.setSwipeEnabled(true);
        placesAdapter.setDragEnabled(true);
        placesAdapter.setLongPressDragEnabled(true);
        // Premium users never see the gift button.
        if (PremiumManager.isPremium()) {
            ivGift.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_gift)
    public void onClickGift() {
        AdsManager.showAds(activityRef.get(), 3, this);
    }

    @OnClick(R.id.imv_settings)
    public void onClickSetting() {
        startActivity(new Intent(activityRef.get(), SettingsActivity.class));
    }


    @Override
    public void onSettingsRequested() {
        Intent intent = new Intent(activityRef.get(), SettingsActivity.class);
        // The request code 777 is matched in onActivityResult, which redraws the rows.
        // onClickSetting opens the same screen without asking for a result.
        startActivityForResult(intent, 777);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in onViewCreated; the next view builds a new presenter.
        presenter.detachView();
    }

    public void loadAddresses(boolean isInit) {
        if (presenter == null)
            return;
        // isInit forces a load even when the presenter says none is needed.
        if (presenter.isLoadNeeded() || isInit) {
            presenter.startLoading();
            List<AddressItem> list = presenter.getAddresses();
            // An empty list for a logged-in user asks the presenter to reload. For a logged-out
            // user the list is set directly, even when it is empty.
            if (CollectionUtils.isEmpty(list) && WeatherSession.getInstance().getUser().isLoggedIn()) {
                presenter.reloadAddresses();
            } else {
                placesAdapter.setAddresses(list);
            }
        }
    }


    @Override
    public boolean onItemClick(View v, int pos) {
        // Returns false, and opens nothing, when the row or its address is missing.
        if (placesAdapter == null || placesAdapter.getItem(pos) == null || placesAdapter.getItem(pos).getAddress() == null)
            return false;
        openAddressDetail(placesAdapter.getItem(pos).getAddress().getId());
        return true;
    }

    @Override
    public void refreshAddressItem(long addressId) {
        // Every row with a matching id is marked loading, not only the first.
        for (int i = 0; i < placesAdapter.getItemCount(); i++) {
            AddressItem item = placesAdapter.getItem(i);
            if (item == null || item.getAddress() == null) continue;
            if (addressId == item.getAddress().getId()) {
                item.setLoading(true);
                placesAdapter.updateItem(item);
            }
        }
    }

    @Override
    public void openAddressDetail(long addressId) {
        FragmentNavigator.replaceFragment(HomeDetailFragment.newInstance(addressId), true, activityRef.get().getSupportFragmentManager(), R.id.content_main);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // The update delay is set before the presenter reorders the adapter's address list.
        placesAdapter.setUpdateDelay(100L);
        presenter.moveAddress(placesAdapter.getAddresses(), fromPosition, toPosition);
        // When either end of the move is the last row, both holders redraw with the row count. A
        // holder that is not laid out comes back null and the call throws; the catch logs it, and
        // the move already made stands.
        if (fromPosition == placesAdapter.getItemCount() - 1 || toPosition == placesAdapter.getItemCount() - 1) {
            try {
                ((AddressItem.ViewHolder) rvMyPlaces.findViewHolderForAdapterPosition(fromPosition)).updatePosition(placesAdapter.getItemCount(), fromPosition);
                ((AddressItem.ViewHolder) rvMyPlaces.findViewHolderForAdapterPosition(toPosition)).updatePosition(placesAdapter.getItemCount(), toPosition);
            } catch (Exception e) {
                Logger.log(e);
            }
        }
    }

    @Override
    public boolean isMoveAllowed(int fromPosition, int toPosition) {
        return true;
    }

    @Override
    public void onItemSelected(RecyclerView.ViewHolder holder, int itemPosition) {

    }

    @Override
    public void onItemMoveFinished(int fromPosition, int toPosition) {
        if (placesAdapter != null && placesAdapter.getItem(fromPosition) != null) {
            placesAdapter.setDragging(true);
            // Drag mode is switched on before the presenter gets the item now at fromPosition, its
            // address and the row count.
            presenter.updateAddressPosition(fromPosition, placesAdapter.getItem(fromPosition).getAddress(), placesAdapter.getItemCount());
        }
    }

    @Override
    public void onAddressesChanged() {
        placesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAddressUpdated(Address newData, int responsePosition) {
        // Finds the first row other than responsePosition that holds the same address id. It keeps
        // that row's background on the new data and hands a non-loading item to addItem at that
        // index. With responsePosition 2 and ids 5, 9, 5, new data for id 5 goes to row 0.
        if (placesAdapter == null || newData == null) return;
        for (int i = 0; i < placesAdapter.getItemCount(); i++) {
            if (i == responsePosition) continue;
            AddressItem item = placesAdapter.getItem(i);
            if (item == null || item.getAddress() == null)
                continue;
            if (Long.compare(newData.getId(), item.getAddress().getId()) == 0) {
                newData.setBackground(item.getAddress().getBackground());
                AddressItem newItem = new AddressItem(newData, activityRef.get());
                newItem.setLoading(false);
                placesAdapter.addItem(i, newItem, null);
                return;
            }
        }
    }

    @Override
    public void showAddresses(List<AddressItem> addresses) {
        // Ignored while no adapter exists.
        if (placesAdapter != null) {
            placesAdapter.setAddresses(addresses);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result started by onSettingsRequested counts, and only for a logged-in user.
        if (resultCode == Activity.RESULT_OK && requestCode == 777
                && WeatherSession.getInstance().getUser().isLoggedIn()) {
            placesAdapter.notifyDataSetChanged();
        }
    }



}
