/*
 * View contract adding progress and error display to BaseView.
 */
package unnamed;

public interface ProgressView extends BaseView {

    void showProgress();

    void hideProgress();

    void showError(String err);

}
