package unnamed;

/**
 * The next-7-days screen as Next7DaysPresenter sees it.
 */
public interface Next7DaysView extends BaseView {

    void showAddressTitle(String address);

    void showDailySummary(String summary);
}
