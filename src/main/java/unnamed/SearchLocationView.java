package unnamed;

import com.elralio.weathersdk.models.search.AddressComponent;

import java.util.List;

/**
 * The search screen as its presenter sees it.
 */
public interface SearchLocationView extends BaseView {

    void showAddresses(List<AddressComponent> addressComponents);

    void showProgress();

    void hideProgress();

    void setRecentAddressVisibility(int visibility);

    void closeScreen();
}
