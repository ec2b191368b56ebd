/*
 * Reserves a strip below every row in getItemOffsets and paints it in onDraw, so the rows are
 * pushed apart by the divider's height rather than drawn over.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.elralio.weather.R;

/**
 * A thin divider under each row of a vertical list.
 */
public class ListItemDecoration extends RecyclerView.ItemDecoration {

    public final Paint paint = new Paint();
    /**
     * At least one pixel, even where 1 dp rounds to 0 on a low-density screen.
     */
    public final int height = Math.max(1, DimensionUtils.dpToPx(1));

    public ListItemDecoration() {
        paint.setColor(ColorUtils.getColor(R.color.list_divider));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            // Each divider starts at its child's bottom edge, fills the gap the offset reserved,
            // and spans the list's width inside its padding.
            int top = parent.getChildAt(i).getBottom();
            canvas.drawRect(left, top, right, top + height, paint);
        }
    }
}
