package unnamed;

/**
 * Lets a page that scrolls sideways keep its touches from the unlock swipe and from the pager.
 */
public interface TouchInterceptListener {
    void disallowSwipeIntercept();

    void disallowPagerIntercept();
}
