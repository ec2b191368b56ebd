/*
 * Base list row holder: it binds its annotated views with ButterKnife and connects the optional
 * click and long-click listeners so that each reports the row's position.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * Binds the holder's views with ButterKnife and forwards item clicks and long clicks (as
 * selection) with the holder's position.
 */
public class ViewHolderBase<T> extends RecyclerView.ViewHolder {

    public Context context;

    public ViewHolderBase(Context context, View itemView, final BaseListAdapter.OnItemClickListener clickListener,
                          final BaseListAdapter.OnItemSelectedListener selectedListener) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
        if (clickListener != null) {
            // The position is read when the click happens, so it follows any moves in the adapter
            // since the holder was made.
            itemView.setOnClickListener(v -> clickListener.onItemClick(v, getAdapterPosition()));
        }
        if (selectedListener != null) {
            itemView.setOnLongClickListener(v -> {
                selectedListener.onItemSelected(v, getAdapterPosition());
                // Returning true consumes the long click, so no plain click follows it.
                return true;
            });
        }
    }

    public void bind(T data) {
    }
}
