package unnamed;

import com.elralio.weathersdk.models.search.AddressComponent;

import java.util.List;

/**
 * What an AddressSearchTask reports, on the main thread, for the keyword it searched.
 */
public interface SearchListener {
    void onAddressesFound(String keyword, List<AddressComponent> addresses);

    void onSearchFailed(String keyword, String message);
}
