/*
 * Adapter on FlexibleAdapter for the home list of saved places. It exposes the current rows as
 * Address objects, lets drags happen only when enabled, and forwards move, drag and swipe events
 * to the listener when it implements OnItemMoveListener or OnItemSwipeListener. dragTo carries the
 * last target of a drag from onItemMove to the idle state, so the listener learns where the row
 * came to rest.
 */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.elralio.app.models.AddressItem;
import com.elralio.weathersdk.models.Address;

import java.util.ArrayList;
import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;

/**
 * The home list: rows of saved places that can be dragged into another order.
 */
public class AddressListAdapter<T extends AddressItem> extends FlexibleAdapter<T> {
    /**
     * Also passed to FlexibleAdapter. Each callback checks the interface it needs with instanceof,
     * so a listener may implement any, all or none of them.
     */
    public final Object listener;
    public boolean dragEnabled;
    public boolean dragging;
    public long updateDelay;
    /**
     * -1 means there has been no move since the last drag ended; any other value is the latest
     * target position.
     */
    public int dragTo = -1;

    public AddressListAdapter(List<T> items, Object listener) {
        super(items, listener);
        this.listener = listener;
    }

    public void setAddresses(List<T> items) {
        updateDataSet(items);
    }

    public List<Address> getAddresses() {
        // Builds a new list in the current display order, the form AddressRepository.saveOrder
        // takes.
        List<Address> addresses = new ArrayList<>();
        for (T item : getCurrentItems()) {
            addresses.add(item.getAddress());
        }
        return addresses;
    }

    /**
     * Puts the item in place of the row at position.
     */
    public void addItem(int position, T item, Object payload) {
        updateItem(position, item, payload);
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setDragging(boolean dragging) {
        this.dragging = dragging;
    }

    public void setUpdateDelay(long delay) {
        updateDelay = delay;
    }

    @Override
    public boolean shouldMove(int fromPosition, int toPosition) {
        // A move needs dragEnabled. A listener that is not an OnItemMoveListener allows every
        // move; otherwise the listener decides.
        return dragEnabled && (!(listener instanceof OnItemMoveListener)
                || ((OnItemMoveListener) listener).isMoveAllowed(fromPosition, toPosition));
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        boolean moved = super.onItemMove(fromPosition, toPosition);
        // Recorded even when the superclass refuses the move, so the drop report uses the last
        // target tried.
        dragTo = toPosition;
        if (listener instanceof OnItemMoveListener) {
            ((OnItemMoveListener) listener).onItemMove(fromPosition, toPosition);
        }
        return moved;
    }

    /**
     * A drag starting selects its row; a drag ending reports where the row came to rest.
     */
    @Override
    public void onActionStateChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onActionStateChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && listener instanceof OnItemSwipeListener) {
            ((OnItemSwipeListener) listener).onItemSelected(viewHolder, viewHolder.getAdapterPosition());
        } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE && dragTo >= 0 && listener instanceof OnItemMoveListener) {
            ((OnItemMoveListener) listener).onItemMoveFinished(dragTo, dragTo);
            // The drop report gives the final slot as both positions, because the drag's starting
            // slot is not kept; a drag from 3 ending at 1 reports (1, 1). Resetting dragTo means a
            // later idle state with no move reports nothing.
            dragTo = -1;
            dragging = false;
        }
    }

    /**
     * A swipe deletes nothing: the listener puts the swiped row back in its slot.
     */
    @Override
    public void onItemSwiped(int position, int direction) {
        if (listener instanceof OnItemSwipeListener) {
            ((OnItemSwipeListener) listener).onItemChanged(position);
        }
    }

    public interface OnSettingsRequestListener {
        void onSettingsRequested();
    }

    public interface OnItemMoveListener {
        void onItemMove(int fromPosition, int toPosition);

        boolean isMoveAllowed(int fromPosition, int toPosition);

        void onItemMoveFinished(int fromPosition, int toPosition);
    }

    /**
     * Extends FlexibleAdapter's click listener, so one object can handle clicks as well as drag
     * and swipe events.
     */
    public interface OnItemSwipeListener extends FlexibleAdapter.OnItemClickListener {
        void onItemSelected(RecyclerView.ViewHolder holder, int itemPosition);

        void onItemChanged(int position);
    }
}
