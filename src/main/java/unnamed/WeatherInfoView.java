package unnamed;

/**
 * What the place detail screen offers its parts: the detail rows (DetailsAdapter) open the
 * details panel, and the rest is for the screen's own buttons and results.
 */
public interface WeatherInfoView {

    void showSummary(String summary);

    void setSelectedTime(long timestamp);

    void goBack();

    void showDetails();

    void hideDetails();

    void onRefreshDone();

    void openSettings();
}
