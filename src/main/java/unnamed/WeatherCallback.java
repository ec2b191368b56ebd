package unnamed;

/**
 * What a WeatherFetcher reports once the forecast for an address is stored, or could not be had.
 */
public interface WeatherCallback {
    void onWeatherLoaded(String addressName, long addressId);

    void onWeatherFailed(String errorMsg, long addressId);
}
