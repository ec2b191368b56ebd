package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.elralio.weather.R;
import com.elralio.weathersdk.models.search.AddressComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches places as the user types or submits, and saves the chosen one with its weather.
 * Only the answer to the newest search is shown; answers to earlier ones are dropped.
 */
public class SearchLocationPresenter extends BasePresenter<SearchLocationView> implements SearchListener, WeatherCallback {

    public final AddressSearcher searcher;
    public String lastKeyword;
    public boolean submitted;
    public boolean adding;

    public SearchLocationPresenter(Context context) {
        super(context);
        searcher = new AddressSearcher(context, this);
    }

    /**
     * While typing: the label that submits the text shows, and the places matching it so far are
     * listed.
     */
    public void loadSuggestions(String text) {
        SearchLocationView view = getView();
        if (view != null) {
            view.setRecentAddressVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
        searchAddress(text, false);
    }

    /**
     * A submitted search also says when nothing was found or the search failed.
     */
    public void searchAddress(String text, boolean submit) {
        SearchLocationView view = getView();
        if (view == null) {
            return;
        }
        submitted = submit;
        lastKeyword = text == null ? "" : text.trim();
        if (lastKeyword.isEmpty()) {
            view.hideProgress();
            view.showAddresses(new ArrayList<AddressComponent>());
            return;
        }
        view.showProgress();
        searcher.search(lastKeyword);
    }

    @Override
    public void onAddressesFound(String keyword, List<AddressComponent> addresses) {
        SearchLocationView view = getView();
        if (view == null || !TextUtils.equals(keyword, lastKeyword)) {
            return;
        }
        view.hideProgress();
        view.showAddresses(addresses);
        if (submitted && addresses.isEmpty()) {
            ToastUtils.show(R.string.msg_no_place_found);
        }
    }

    @Override
    public void onSearchFailed(String keyword, String message) {
        Logger.error("Place search failed: " + message);
        SearchLocationView view = getView();
        if (view == null || !TextUtils.equals(keyword, lastKeyword)) {
            return;
        }
        view.hideProgress();
        view.showAddresses(new ArrayList<AddressComponent>());
        if (submitted) {
            ToastUtils.show(R.string.msg_place_search_failed);
        }
    }

    /**
     * Saves the place, then closes the screen once its weather is stored or could not be had.
     */
    public void selectAddress(AddressComponent address) {
        SearchLocationView view = getView();
        if (view == null || address == null || adding) {
            return;
        }
        adding = true;
        long addressId = AddressManager.getInstance().getRepository()
                .addAddress(address.formatted_address, "", address.lat, address.lng, false);
        view.showProgress();
        new WeatherFetcher(context, this).fetch(address.lat, address.lng, addressId);
    }

    @Override
    public void onWeatherLoaded(String addressName, long addressId) {
        closeScreen();
    }

    @Override
    public void onWeatherFailed(String errorMsg, long addressId) {
        Logger.error(errorMsg);
        closeScreen();
    }

    public void closeScreen() {
        SearchLocationView view = getView();
        if (view != null) {
            view.hideProgress();
            view.closeScreen();
        }
    }
}
