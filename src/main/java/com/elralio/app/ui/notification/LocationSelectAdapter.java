/*
 * Shows a checkable list of locations, one row per item. Ticking a row's checkbox, or tapping its
 * name, writes the selected flag back into the item at that row's position and then tells an
 * optional listener. The layout variant, text color and enabled state are plain fields read in
 * bind, so changes to them reach only rows bound afterwards.
 */
package com.elralio.app.ui.notification;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;

import com.elralio.weather.R;

import java.util.List;

import unnamed.BaseListAdapter;
import unnamed.CollectionUtils;
import unnamed.LocationItem;
import unnamed.ViewHolderBase;

public class LocationSelectAdapter extends BaseListAdapter<LocationItem, LocationSelectAdapter.MyViewHolder> {

    public interface SelectionListener {
        void onSelectionChanged();
    }

    private boolean defaultLayout;
    private boolean enabled = true;
    /**
     * Zero means keep the layout's own color, because bind applies only a nonzero value.
     */
    private int textColor = 0;
    private SelectionListener listener;

    public LocationSelectAdapter(Context context, List<LocationItem> dataList, SelectionListener listener, boolean defaultLayout) {
        super(context, dataList);
        this.listener = listener;
        this.defaultLayout = defaultLayout;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public int getLayoutResId(int viewType) {
        // True selects the standard row layout and false the white variant.
        return defaultLayout ? R.layout.item_location_select : R.layout.item_location_select_white;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows get no item click listener, so all interaction goes through the checkbox.
        return new MyViewHolder(context, createItemView(parent, viewType), null);
    }

    public class MyViewHolder extends ViewHolderBase<LocationItem> {

        @BindView(R.id.cb_select)
        AppCompatCheckBox cbSelect;
        @BindView(R.id.tv_location_name)
        TextView tvLocationName;

        public MyViewHolder(Context context, View itemView, BaseListAdapter.OnItemClickListener clickListener) {
            super(context, itemView, clickListener, null);
        }

        @Override
        public void bind(LocationItem data) {
            tvLocationName.setText(data.getName());
            cbSelect.setChecked(data.isSelected());
            // Tapping the name toggles the checkbox, which in turn fires the checked-change
            // listener set below.
            tvLocationName.setOnClickListener(view -> cbSelect.setChecked(!cbSelect.isChecked()));
            cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Writes only when the list is non-empty and the holder's position lies inside
                    // it, so a position past the end is ignored; the selection listener is still
                    // notified either way.
                    if (!CollectionUtils.isEmpty(items) && items.size() > getPosition())
                        items.get(getPosition()).setSelected(isChecked);
                    if (listener != null)
                        listener.onSelectionChanged();
                }
            });
            if (textColor != 0)
                tvLocationName.setTextColor(textColor);
            cbSelect.setEnabled(enabled);
            tvLocationName.setEnabled(enabled);
        }
    }
}
