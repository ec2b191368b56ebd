package unnamed;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Builds the place search request for a keyword: GET {place server}/search?q=keyword.
 */
public class AddressFinder {

    /**
     * Null when the place server setting is not a valid http(s) address.
     */
    public Request find(String keyword) {
        HttpUrl base = HttpUrl.parse(AppPreferences.getInstance().getPlaceServerUrl());
        if (base == null) {
            return null;
        }
        HttpUrl url = base.newBuilder()
                .addPathSegment("search")
                .addQueryParameter("q", keyword == null ? "" : keyword)
                .build();
        return new Request.Builder().url(url).build();
    }
}
