/*
 * View contract with one extra call that sets whether the content is expanded.
 */
package unnamed;

public interface ContentView extends BaseView {
    void setExpanded(boolean flag);
}
