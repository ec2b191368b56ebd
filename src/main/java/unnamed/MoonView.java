package unnamed;

/**
 * The moon calendar screen as MoonCalendarPresenter sees it.
 */
public interface MoonView extends BaseView {

    void showMoonImage(int resource);

    void showDate(String date);

    void showMoonSummary(String summary);

    void showSelectedDay(int dayIndex);
}
