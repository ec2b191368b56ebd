/*
 * Binds the single weekday label of a DailyAdapter holder and clears it on unbind.
 */
package com.elralio.app.ui.weatherinfo.moonviewer.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elralio.weather.R;

import butterknife.internal.Utils;

/**
 * Binds and releases the label view of a DailyAdapter holder.
 */
public class DailyAdapter$ViewHolder_ViewBinding implements Unbinder {
    public DailyAdapter.ViewHolder target;

    public DailyAdapter$ViewHolder_ViewBinding(DailyAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if tv_week_day is missing from the item view or is not a TextView.
        target.tvWeekDay = Utils.findRequiredViewAsType(source, R.id.tv_week_day, "field 'tvWeekDay'", TextView.class);
    }

    @Override
    public void unbind() {
        DailyAdapter.ViewHolder target = this.target;
        // A second unbind throws here, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWeekDay = null;
    }
}
