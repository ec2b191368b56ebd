package unnamed;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws an item while it is swiped or dragged, and resets it afterwards.
 */
public interface ItemTouchUi {
    void onDraw(Canvas canvas, RecyclerView recyclerView, View itemView, float dX, float dY,
            int actionState, boolean isCurrentlyActive);

    void onDrawOver(Canvas canvas, RecyclerView recyclerView, View itemView, float dX, float dY,
            int actionState, boolean isCurrentlyActive);

    void clearView(View view);

    void onSelected(View view);
}
