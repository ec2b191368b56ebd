package unnamed;

/**
 * The daily notification settings screen.
 */
public interface DailyNotificationView extends BaseView {
    void setMorningTime(String time);

    void setAfternoonTime(String time);

    /**
     * Shows the name of the morning's (or the afternoon's) place on its button.
     */
    void setLocationName(boolean morning, String name);

    /**
     * Enables the time and place rows, or greys them out.
     */
    void setLocationEnabled(boolean enable);

    void refreshNotificationSwitch();
}
