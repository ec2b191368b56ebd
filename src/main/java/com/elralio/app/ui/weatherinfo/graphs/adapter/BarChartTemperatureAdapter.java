/*
 * Fills a row of daily temperature bars. Each item shows its min and max as text, plus an image
 * whose height is scaled to the max temperature. setBarWidth divides a given total width over the
 * shown rows and rebinds them. Every holder reads barWidth and whiteText straight from the
 * adapter, since ViewHolder is an inner class. The last item of the list is never shown.
 */
package com.elralio.app.ui.weatherinfo.graphs.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.elralio.weather.R;

import me.grantland.widget.AutofitTextView;

import unnamed.BaseListAdapter;
import unnamed.DimensionUtils;
import unnamed.Logger;
import unnamed.TemperatureBarItem;
import unnamed.ViewHolderBase;

public class BarChartTemperatureAdapter extends BaseListAdapter<TemperatureBarItem, BarChartTemperatureAdapter.ViewHolder> {

    /**
     * Zero means unset; bind then keeps the layout's own width.
     */
    public int barWidth = 0;
    public boolean whiteText;

    public BarChartTemperatureAdapter(Context context, boolean whiteText) {
        super(context);
        this.whiteText = whiteText;
    }

    @Override
    public int getLayoutResId(int i) {
        return R.layout.item_graph_temperature;
    }

    /**
     * Splits the total width evenly across the shown bars. With 3 items, 2 are shown, so a width
     * of 600 gives 300 each. With no bar shown the whole width is kept.
     */
    public void setBarWidth(int width) {
        barWidth = width / Math.max(1, getItemCount());
        notifyDataSetChanged();
    }

    /**
     * Scales the bar by how far the max temperature sits below the absolute max, and the integer
     * division runs first. With dpToPx(110) at 330, range 20, absolute max 30 and max 25: 330/20
     * is 16, and 16 times 15 gives 240. A zero range, or params that are not LinearLayout ones,
     * throws; the catch logs it and the height stays as it was.
     */
    public final void bindBarHeight(View v, TemperatureBarItem item) {
        try {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
            int dpToPixel = DimensionUtils.dpToPx(110.0F);
            int range = item.getRange();
            params.height = (dpToPixel / range) * (range - (item.getAbsoluteMax() - item.getMaxTemp()));
            v.setLayoutParams(params);
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    @Override
    public int getItemCount() {
        // The last item is never bound. An empty list yields 0.
        return Math.max(0, items.size() - 1);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(context, createItemView(parent, viewType));
    }

    public class ViewHolder extends ViewHolderBase<TemperatureBarItem> {

        @BindView(R.id.iv_chart_item_daily)
        public ImageView ivChart;
        @BindView(R.id.lnl_item_bar_chart)
        public LinearLayout lnlItemBarChart;
        @BindView(R.id.tv_temp_max)
        public AutofitTextView tvTempMax;
        @BindView(R.id.tv_temp_min)
        public AutofitTextView tvTempMin;

        public ViewHolder(Context context, View view) {
            super(context, view, null, null);

        }

        @Override
        public void bind(TemperatureBarItem item) {
            tvTempMax.setMaxTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tvTempMin.setMaxTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tvTempMin.setText(String.valueOf(item.getMinTemp()));
            tvTempMax.setText(String.valueOf(item.getMaxTemp()));
            // Only ever sets white, so with whiteText false the layout's colour stays. The flag is
            // fixed per adapter, so recycled holders agree.
            if (whiteText) {
                tvTempMax.setTextColor(Color.WHITE);
                tvTempMin.setTextColor(Color.WHITE);
            }
            bindBarHeight(ivChart, item);

            if (barWidth != 0) {
                lnlItemBarChart.getLayoutParams().width = barWidth;
            }
        }
    }

}
