/*
 * Fetches a place's forecast from the configured weather server in the background and checks that
 * it parses as a forecast. It then stores the raw text on the address, posts the weather-changed
 * event and calls back. The caller's looper is captured before the request, so every result,
 * success or failure, goes through deliver back to that thread.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.elralio.weathersdk.models.Address;
import com.elralio.weathersdk.models.weather.WeatherEntity;
import com.google.android.utils.bus.MessageEvent;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks the weather server for the forecast at a place's coordinates, stores it on the address,
 * posts the weather-changed event and reports to the callback: on the calling thread when it has a
 * looper, otherwise on the network thread. A failed fetch leaves the stored weather as it was.
 */
public class WeatherFetcher {
    /**
     * One client serves the app; UrlFetcher also makes its calls through it, so both pass the same
     * interceptor.
     */
    public static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .addInterceptor(new HttpInterceptor())
            .build();

    public final Context context;
    public final WeatherCallback callback;

    public WeatherFetcher(Context context, WeatherCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void fetch(double latitude, double longitude, final long addressId) {
        // Read on the calling thread, because OkHttp runs its callbacks on its own threads, where
        // this would give a different looper.
        final Looper looper = Looper.myLooper();
        HttpUrl base = HttpUrl.parse(AppPreferences.getInstance().getWeatherServerUrl());
        // A server setting that does not parse as an http or https address ends here, and no
        // request is made.
        if (base == null) {
            deliver(looper, () -> callback.onWeatherFailed("bad weather server address", addressId));
            return;
        }
        HttpUrl url = base.newBuilder()
                .addPathSegment("forecast")
                .addQueryParameter("lat", String.valueOf(latitude))
                .addQueryParameter("lon", String.valueOf(longitude))
                .build();
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(looper, () -> callback.onWeatherFailed(e.getMessage(), addressId));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once and must be read before close; the response code
                // is still readable afterwards.
                final String body = response.body() == null ? null : response.body().string();
                response.close();
                if (!response.isSuccessful() || body == null) {
                    deliver(looper, () -> callback.onWeatherFailed("HTTP " + response.code(), addressId));
                    return;
                }
                try {
                    // Parsed only to reject text that is not a forecast; the raw body is saved,
                    // not the parsed object.
                    AddressRepository.GSON.fromJson(body, WeatherEntity.class);
                } catch (RuntimeException e) {
                    deliver(looper, () -> callback.onWeatherFailed(e.getMessage(), addressId));
                    return;
                }
                AddressRepository repository = AddressManager.getInstance().getRepository();
                // Saved before the event is posted, so listeners that reload from the store find
                // the new forecast.
                repository.saveWeather(addressId, body);
                Address address = repository.getAddressById(addressId);
                final String name = address == null ? null : address.getAddressName();
                EventBus.post(new MessageEvent(MessageEvent.WEATHER_DATA_CHANGED, addressId));
                deliver(looper, () -> callback.onWeatherLoaded(name, addressId));
            }
        });
    }

    /**
     * With no looper, as on a plain background thread, the result runs at once on the thread
     * calling deliver.
     */
    public static void deliver(Looper looper, Runnable result) {
        if (looper == null) {
            result.run();
        } else {
            new Handler(looper).post(result);
        }
    }
}
