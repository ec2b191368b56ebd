package unnamed;

import com.elralio.app.models.AddressItem;
import com.elralio.weathersdk.models.Address;

import java.util.List;

/**
 * The home list of saved places as its presenter sees it.
 */
public interface HomeView extends BaseView {
    void showAddresses(List<AddressItem> addresses);

    void refreshAddressItem(long addressId);

    void onAddressUpdated(Address newData, int responsePosition);

    void onAddressesChanged();

    void onItemChanged(int position);

    void onScrollToLastRequested();

    void openAddressDetail(long addressId);
}
