package unnamed;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Reads a short text answer from an address, on the calling thread.
 */
public class UrlFetcher {

    public String fetch(String url) throws IOException {
        try (Response response = WeatherFetcher.CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body().string().trim();
        }
    }
}
