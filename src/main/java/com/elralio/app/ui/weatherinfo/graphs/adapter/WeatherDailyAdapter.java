/*
 * Shows a short weekday label for each day in a list, formatted in the given time zone.
 * setItemWidth spreads a total width over the shown days and rebinds them. The inner holder reads
 * timeZoneId, itemWidth and whiteText from the adapter, so changing them affects every later bind.
 * The last day is never shown.
 */
package com.elralio.app.ui.weatherinfo.graphs.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.elralio.weather.R;
import com.elralio.weathersdk.models.weather.DataDay;

import java.util.List;

import unnamed.BaseListAdapter;
import unnamed.DateFormatter;
import unnamed.ViewHolderBase;

public class WeatherDailyAdapter extends BaseListAdapter<DataDay, WeatherDailyAdapter.ViewHolder> {


    public String timeZoneId;
    public int itemWidth = 0;
    public boolean whiteText;

    public WeatherDailyAdapter(Context context, List<DataDay> items, String timeZoneId, boolean whiteText) {
        super(context, items);
        this.timeZoneId = timeZoneId;
        this.whiteText = whiteText;
    }

    /**
     * Same split as the bar widths: the width divided by size minus one, or the whole width when
     * no day is shown.
     */
    public void setItemWidth(int width) {
        itemWidth = width / Math.max(1, getItemCount());
        notifyDataSetChanged();
    }


    @Override
    public int getLayoutResId(int i) {
        return R.layout.item_day;
    }

    @Override
    public int getItemCount() {
        // The last item is never bound. An empty list yields 0.
        return Math.max(0, items.size() - 1);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(createItemView(parent, viewType), context);
    }

    public class ViewHolder extends ViewHolderBase<DataDay> {

        @BindView(R.id.tv_day)
        public TextView tvDay;

        public ViewHolder(View itemView, Context context) {
            super(context, itemView, null, null);

        }

        @Override
        public void bind(DataDay item) {
            // A null day returns early, so a recycled holder keeps the text it had.
            if (item == null) return;
            // getTime is in seconds and is scaled to milliseconds before formatting with the short
            // weekday pattern, so 86400 becomes 86,400,000.
            tvDay.setText(DateFormatter.format(item.getTime() * 1000L, timeZoneId, "EEE"));
            if (whiteText) {
                tvDay.setTextColor(Color.WHITE);
            }

            // Zero means unset, and the layout's own width is kept.
            if (itemWidth != 0) {
                tvDay.getLayoutParams().width = itemWidth;
            }
        }
    }
}
