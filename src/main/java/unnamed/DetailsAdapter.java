/*
 * Binds weather detail rows (icon, value, name) into rows built from item_weather_detail. The list
 * passed in is held by reference and edited in place by setData. A tap on any row, whatever its
 * position, calls showDetails on the listener if one is set.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elralio.weather.R;

import java.util.List;

/**
 * The grid of a place's weather details. It keeps the list it is given, so setData also updates
 * the caller's list. Tapping a row asks the screen to show the details panel.
 */
public class DetailsAdapter extends BaseListAdapter<WeatherDetailItem, DetailsAdapter.ViewHolder> {

    public WeatherInfoView listener;

    public DetailsAdapter(Context context, List<WeatherDetailItem> items) {
        super(context);
        // The caller's list is stored as is, so later changes to it show at the next notify.
        this.items = items;
    }

    public void setListener(WeatherInfoView listener) {
        this.listener = listener;
    }

    public void setData(List<WeatherDetailItem> data) {
        // Passing the adapter's own list skips the clear-and-copy, which would empty the list
        // before copying from itself; the notify still runs.
        if (data != items) {
            items.clear();
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_weather_detail;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The click lambda reads listener only when tapped, so a listener set after the rows are
        // built still gets the taps.
        return new ViewHolder(createItemView(parent, viewType), context, (view, position) -> {
            if (listener != null) {
                listener.showDetails();
            }
        });
    }

    public static class ViewHolder extends ViewHolderBase<WeatherDetailItem> {
        public ImageView ivIcon;
        public TextView tvValue;
        public TextView tvName;

        public ViewHolder(View itemView, Context context, OnItemClickListener clickListener) {
            super(context, itemView, clickListener, null);
            ivIcon = itemView.findViewById(R.id.iv_detail_icon);
            tvValue = itemView.findViewById(R.id.tv_detail_value);
            tvName = itemView.findViewById(R.id.tv_detail_name);
        }

        @Override
        public void bind(WeatherDetailItem item) {
            ivIcon.setImageResource(item.getIconRes());
            // A null value shows the empty-value string instead of blank text.
            tvValue.setText(item.getValue() != null ? item.getValue() : ResourceUtils.getString(R.string.abc_empty_value));
            tvName.setText(item.getName());
        }
    }
}
