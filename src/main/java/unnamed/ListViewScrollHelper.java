/*
 * Adapts AutoScrollHelper to a ListView. Scroll steps go to ListViewCompat.scrollListBy, which
 * uses only the vertical delta, and canTargetScrollVertically tells the helper whether content
 * remains in the requested direction.
 */
package unnamed;

import android.view.View;
import android.widget.ListView;

import androidx.core.widget.AutoScrollHelper;
import androidx.core.widget.ListViewCompat;

public class ListViewScrollHelper extends AutoScrollHelper {

    public final ListView listView;

    public ListViewScrollHelper(ListView listView) {
        super(listView);
        this.listView = listView;
    }

    @Override
    public void scrollTargetBy(int deltaX, int deltaY) {
        ListViewCompat.scrollListBy(listView, deltaY);
    }

    /**
     * Positive dir means down and negative means up. lastVisibleItem is one past the last shown
     * position: first 10 with 5 children gives 15, which is true for a count of 20. When it equals
     * the count, the result depends on whether the last child extends below the list's height.
     */
    @Override
    public boolean canTargetScrollVertically(int dir) {
        int count = listView.getCount();
        if (count == 0)
            return false;

        int firstVisibleItem = listView.getFirstVisiblePosition();
        int childCount = listView.getChildCount();
        int lastVisibleItem = firstVisibleItem + childCount;

        if (dir > 0) {
            if (lastVisibleItem < count) {
                return true;
            }
            View last = listView.getChildAt(childCount - 1);
            return last.getBottom() > listView.getHeight();
        } else if (dir < 0) {
            // At position 0, the list can still move up only if the first child's top sits above
            // the list's top edge.
            if (firstVisibleItem > 0) {
                return true;
            }
            View first = listView.getChildAt(0);
            return first != null && first.getTop() < 0;

        } else {
            return false;
        }
    }

    /**
     * A list does not scroll sideways.
     */
    @Override
    public boolean canTargetScrollHorizontally(int dir) {
        return false;
    }
}
