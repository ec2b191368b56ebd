package unnamed;

public final class RecyclerViewIds {
    // The view tag id that RecyclerView's ItemTouchHelper uses for the same saved elevation.
    public static final int item_touch_helper_previous_elevation =
            androidx.recyclerview.R.id.item_touch_helper_previous_elevation;

    private RecyclerViewIds() {}
}
