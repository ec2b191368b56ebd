package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.elralio.app.models.AddressItem;
import com.elralio.weathersdk.models.Address;
import com.google.android.utils.bus.MessageEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows the saved places, fetches their weather, keeps their order, and opens the place that a
 * notification asked for (ADDRESS_ID in the arguments).
 */
public class HomePresenter extends BasePresenter<HomeView> {
    public Bundle arguments;
    public boolean loaded;
    public int addressCount;

    public HomePresenter(Context context, Bundle arguments) {
        super(context);
        this.arguments = arguments;
    }

    @Override
    public void attachView(HomeView view) {
        super.attachView(view);
        EventBus.register(this);
        view.showAddresses(getAddresses());
        loaded = true;
        for (Address address : AddressManager.getInstance().getRepository().getAddresses()) {
            fetchWeather(address);
        }
        if (arguments != null && arguments.containsKey("ADDRESS_ID")) {
            view.openAddressDetail(arguments.getLong("ADDRESS_ID"));
        }
    }

    @Override
    public void detachView() {
        EventBus.unregister(this);
        super.detachView();
    }

    public boolean isLoadNeeded() {
        return !loaded;
    }

    /**
     * Places that come onto the list without weather get it fetched.
     */
    public void startLoading() {
        loaded = true;
        for (Address address : AddressManager.getInstance().getRepository().getAddresses()) {
            if (address.getWeatherEntity() == null) {
                fetchWeather(address);
            }
        }
    }

    public List<AddressItem> getAddresses() {
        List<AddressItem> items = new ArrayList<>();
        for (Address address : AddressManager.getInstance().getRepository().getAddresses()) {
            items.add(new AddressItem(address, context));
        }
        addressCount = items.size();
        return items;
    }

    public void reloadAddresses() {
        if (getView() != null) {
            getView().showAddresses(getAddresses());
        }
    }

    /**
     * Fetches a place's weather, its row showing the loading state meanwhile.
     */
    public void fetchWeather(Address address) {
        if (getView() != null) {
            getView().refreshAddressItem(address.getId());
        }
        new WeatherFetcher(context, new WeatherCallback() {
            @Override
            public void onWeatherLoaded(String addressName, long addressId) {
                showAddress(addressId);
            }

            @Override
            public void onWeatherFailed(String errorMsg, long addressId) {
                showAddress(addressId);
            }
        }).fetch(address.getLatitude(), address.getLongitude(), address.getId());
    }

    public void showAddress(long addressId) {
        Address address = AddressManager.getInstance().getRepository().getAddressById(addressId);
        if (getView() != null && address != null) {
            getView().onAddressUpdated(address, -1);
        }
    }

    /**
     * A place on the list shows its new weather. A place not on it yet, as one added by a search,
     * comes onto it at the next load, which scrolls to it.
     */
    public void onMessageEventWeatherDataChanged(MessageEvent event) {
        showAddress((Long) event.params[0]);
        if (getView() != null && AddressManager.getInstance().getRepository().getAddresses().size() > addressCount) {
            loaded = false;
            getView().onScrollToLastRequested();
        }
    }

    /**
     * The current place, stored or renamed by a lookup, shows at the next load.
     */
    public void onMessageEventCurrentLocationDataChange() {
        loaded = false;
    }

    public void onMessageEventTemperatureUnitChanged() {
        if (getView() != null) {
            getView().onAddressesChanged();
        }
    }

    public void saveOrder(List<Address> addresses) {
        AddressManager.getInstance().getRepository().saveOrder(addresses);
    }

    /**
     * The adapter has moved the row already: the order on screen is saved.
     */
    public void moveAddress(List<Address> addresses, int fromPosition, int toPosition) {
        saveOrder(addresses);
    }

    /**
     * Puts the dragged place at its final position in the saved order.
     */
    public void updateAddressPosition(int position, Address address, int count) {
        List<Address> addresses = AddressManager.getInstance().getRepository().getAddresses();
        for (int i = 0; i < addresses.size(); i++) {
            if (addresses.get(i).getId() == address.getId()) {
                addresses.add(Math.min(position, addresses.size() - 1), addresses.remove(i));
                break;
            }
        }
        saveOrder(addresses);
    }
}
