package unnamed;

import android.graphics.Canvas;
import android.os.Build;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.R;
import androidx.recyclerview.widget.ItemTouchUIUtil;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Moves the dragged item by dX and dY. On API 21 and above, it also lifts the item above every
 * other child while it is dragged.
 */
public class ItemTouchUiImpl implements ItemTouchUIUtil {

    /**
     * The unique instance of this class.
     */
    public static final ItemTouchUIUtil INSTANCE = new ItemTouchUiImpl();

    /**
     * Find max elevation in the whole RecyclerView except the view on which the user touches
     *
     * @param rView the whole view in which maximum elevation is to be found
     * @param touchView the view on which the user touches
     * @return the maximum elevation value of the whole view except touchView
     */
    public static float findMaxElevation(RecyclerView rView, View touchView) {
        // Returns 0 when there are no other children.
        final int childCount = rView.getChildCount();
        float max = 0f;
        for (int i = 0; i < childCount; i++) {
            final View child = rView.getChildAt(i);
            if (child == touchView) {
                continue;
            }
            float elevation = ViewCompat.getElevation(child);
            if (elevation > max) {
                max = elevation;
            }
        }
        return max;
    }

    @Override
    public void onDraw(
            Canvas canvas,
            RecyclerView recyclerView,
            View itemView,
            float dX,
            float dY,
            int actionState,
            boolean isCurrentlyActive
    ) {
        // The tag is set only once per drag, so the original elevation is saved one time and
        // raising does not repeat. For example, if the others reach 4, the dragged item is set to
        // 5.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && isCurrentlyActive
                && itemView.getTag(R.id.item_touch_helper_previous_elevation) == null) {
            // Boxed so that the instanceof Float check in clearView matches.
            Float originalElevation = ViewCompat.getElevation(itemView);
            float newElevation = 1f + findMaxElevation(recyclerView, itemView);
            ViewCompat.setElevation(itemView, newElevation);
            itemView.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
        }
        itemView.setTranslationX(dX);
        itemView.setTranslationY(dY);
    }

    @Override
    public void onSelected(View itemView) {
        // do nothing
    }

    @Override
    public void onDrawOver(
            Canvas canvas,
            RecyclerView recyclerView,
            View itemView,
            float dX,
            float dY,
            int actionState,
            boolean isCurrentlyActive
    ) {

    }

    @Override
    public void clearView(View view) {
        // The tag is cleared so the next drag saves a fresh original elevation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
            if (tag instanceof Float) {
                ViewCompat.setElevation(view, (Float) tag);
            }
            view.setTag(R.id.item_touch_helper_previous_elevation, null);
        }

        // Translation is reset on every API level.
        view.setTranslationX(0f);
        view.setTranslationY(0f);
    }

}
