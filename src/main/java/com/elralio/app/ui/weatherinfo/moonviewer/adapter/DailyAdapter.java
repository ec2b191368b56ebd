/*
 * Shows a list of strings, one per row of item_moon_week_day, each written unchanged into the
 * row's label.
 */
package com.elralio.app.ui.weatherinfo.moonviewer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.elralio.weather.R;

import java.util.List;

import unnamed.BaseListAdapter;
import unnamed.ViewHolderBase;

/**
 * The weekday labels above the moon calendar, one per column.
 */
public class DailyAdapter extends BaseListAdapter<String, DailyAdapter.ViewHolder> {

    public DailyAdapter(Context context, List<String> items) {
        super(context, items);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_moon_week_day;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(createItemView(parent, viewType), context);
    }

    public class ViewHolder extends ViewHolderBase<String> {

        @BindView(R.id.tv_week_day)
        public TextView tvWeekDay;

        public ViewHolder(View itemView, Context context) {
            // No click listener is passed to these holders.
            super(context, itemView, null, null);
        }

        @Override
        public void bind(String item) {
            // The string is shown as given, with no formatting; a null item shows empty text.
            tvWeekDay.setText(item);
        }
    }
}
