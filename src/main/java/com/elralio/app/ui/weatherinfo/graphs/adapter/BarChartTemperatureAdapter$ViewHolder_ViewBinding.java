/*
 * Attaches the four views of a temperature bar row to the holder's fields by ID, and unbind
 * releases them again. Each lookup is required, so a row layout missing any of these IDs fails at
 * construction with an error that names the quoted field.
 */
package com.elralio.app.ui.weatherinfo.graphs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.elralio.weather.R;

import me.grantland.widget.AutofitTextView;

import butterknife.internal.Utils;

public class BarChartTemperatureAdapter$ViewHolder_ViewBinding implements Unbinder {
    public BarChartTemperatureAdapter.ViewHolder target;

    public BarChartTemperatureAdapter$ViewHolder_ViewBinding(BarChartTemperatureAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivChart = Utils.findRequiredViewAsType(source, R.id.iv_chart_item_daily, "field 'ivChart'", ImageView.class);
        target.lnlItemBarChart = Utils.findRequiredViewAsType(source, R.id.lnl_item_bar_chart, "field 'lnlItemBarChart'", LinearLayout.class);
        target.tvTempMax = Utils.findRequiredViewAsType(source, R.id.tv_temp_max, "field 'tvTempMax'", AutofitTextView.class);
        target.tvTempMin = Utils.findRequiredViewAsType(source, R.id.tv_temp_min, "field 'tvTempMin'", AutofitTextView.class);
    }

    @Override
    public void unbind() {
        BarChartTemperatureAdapter.ViewHolder target = this.target;
        // A second unbind throws instead of clearing twice. The target is nulled before the fields
        // so that this check holds on the next call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivChart = null;
        target.lnlItemBarChart = null;
        target.tvTempMax = null;
        target.tvTempMin = null;
    }
}
