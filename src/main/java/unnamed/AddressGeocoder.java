/*
 * Reverse geocoding. geocode builds the reverse URL from the place server setting and sends it on
 * the shared WeatherFetcher client. It parses the reply into a GeoPlace, caches it in the store
 * and reports the result. Every outcome, including a bad server address, reaches the callback on
 * the main thread through mainHandler.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.elralio.weathersdk.models.GeoPlace;

import java.io.IOException;
import java.text.DecimalFormat;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Turns coordinates into a place name with the place server's reverse lookup
 * (GET {place server}/reverse?lat=&lon=), keeps it in the store by the coordinates rounded as
 * AddressLookup rounds them, and reports it on the main thread.
 */
public class AddressGeocoder {
    public final Context context;
    public final GeoPlaceCallback callback;
    /**
     * Bound to the main looper, so callback methods run on the UI thread even though OkHttp
     * answers on its own threads.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AddressGeocoder(Context context, GeoPlaceCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void geocode(final double latitude, final double longitude) {
        HttpUrl base = HttpUrl.parse(AppPreferences.getInstance().getPlaceServerUrl());
        // HttpUrl.parse returns null for text that is not an http or https URL, so no request is
        // sent.
        if (base == null) {
            fail("bad place server address");
            return;
        }
        HttpUrl url = base.newBuilder()
                .addPathSegment("reverse")
                .addQueryParameter("lat", String.valueOf(latitude))
                .addQueryParameter("lon", String.valueOf(longitude))
                .build();
        WeatherFetcher.CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full before close, because a response body can be read only
                // once and not after closing.
                String body = response.body() == null ? null : response.body().string();
                response.close();
                // A non-2xx status is an error even when the connection worked; a 404, for
                // example, reports "HTTP 404".
                if (!response.isSuccessful() || body == null) {
                    fail("HTTP " + response.code());
                    return;
                }
                final GeoPlace place;
                try {
                    place = AddressRepository.GSON.fromJson(body, GeoPlace.class);
                } catch (RuntimeException e) {
                    fail(e.getMessage());
                    return;
                }
                // An empty reply parses to null. Both that and a place without a full name are
                // reported as errors, and nothing is cached.
                if (place == null || place.full_address_name == null) {
                    fail("no place name");
                    return;
                }
                // "#.0000" keeps four decimals, so nearby points share one cache row. For example,
                // 48.85837 gives "48.8584" and 0.5 gives ".5000". DecimalFormat uses the default
                // locale's separator, which may be a comma.
                DecimalFormat df = new DecimalFormat("#.0000");
                AddressManager.getInstance().getRepository().saveGeoPlace(df.format(latitude), df.format(longitude), place);
                mainHandler.post(() -> {
                    if (callback != null) {
                        callback.onGeoPlaceFound(place);
                    }
                });
            }
        });
    }

    /**
     * Posts the error to the main thread; a null callback drops it.
     */
    public void fail(final String message) {
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onGeoPlaceError(message);
            }
        });
    }
}
