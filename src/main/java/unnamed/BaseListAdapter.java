/*
 * Base RecyclerView adapter that keeps its data in its own list and binds each position by passing
 * that item to the holder's bind method. Item views are inflated from a layout id that the
 * subclass picks per view type. The add and replace methods change the list and then call
 * notifyDataSetChanged, so the whole list is redrawn. itemHeight records a laid-out item's height
 * once one has been measured.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<Data, Holder extends ViewHolderBase> extends RecyclerView.Adapter<Holder> {

    /**
     * Constructors and addItems copy from the given list. getItems returns this list itself, so
     * changes made through it are not notified.
     */
    public List<Data> items = new ArrayList<>();
    public Context context;
    /**
     * Zero until an item view has been laid out; after that, the pixel height of a laid-out item.
     */
    public int itemHeight;
    public OnItemClickListener itemClickListener;

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        try {
            return items.size();
        } catch (Exception e) {
            Logger.error(e);
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items before it are inserted or removed.
        return position;
    }

    public void clearAndRefresh() {
        items.clear();
        notifyDataSetChanged();
    }

    public List<Data> getItems() {
        return items;
    }

    public BaseListAdapter(Context context, List<Data> items) {
        this.context = context;
        // A null list leaves the adapter empty.
        if (items != null) this.items.addAll(items);
    }

    public void addItems(List<Data> items) {
        // A null list adds nothing but still triggers a full refresh.
        if (items != null) this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void replaceItems(List<Data> items) {
        this.items.clear();
        addItems(items);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        holder.bind(items.get(position));
    }

    public abstract int getLayoutResId(int viewType);

    public View createItemView(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(getLayoutResId(viewType), parent, false);
        // Only views created while the height is still zero get a listener. Each listener removes
        // itself after its first layout pass, so later measurements overwrite the value at most
        // once per view.
        if (itemHeight == 0) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    itemHeight = view.getHeight();
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
        return view;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Same as addItems: the new items go at the end.
     */
    public void appendItems(List<Data> items) {
        addItems(items);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(View view, int position);
    }
}
