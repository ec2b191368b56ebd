package unnamed;

/**
 * The next-24-hours screen as AddressDetailPresenter sees it.
 */
public interface AddressDetailView extends BaseView {

    void showAddressTitle(String address);

    void showHourlySummary(String summary);
}
