package unnamed;

import android.view.View;

/**
 * Scrolls a view and tells whether it can scroll further.
 */
public abstract class BaseScrollHelper {

    public final View view;

    public BaseScrollHelper(View view) {
        this.view = view;
    }

    public abstract void scrollByOffset(int dir, int dist);

    public abstract boolean canScrollInDirection(int dir);

    public abstract boolean canFling(int velocityY);
}
