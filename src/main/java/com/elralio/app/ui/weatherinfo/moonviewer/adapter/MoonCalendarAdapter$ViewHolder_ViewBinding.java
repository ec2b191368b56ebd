/*
 * Fills the day-of-month text and moon phase image of a MoonCalendarAdapter cell, and clears them
 * on unbind.
 */
package com.elralio.app.ui.weatherinfo.moonviewer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elralio.weather.R;

import butterknife.internal.Utils;

/**
 * Binds and releases the two views of a MoonCalendarAdapter cell.
 */
public class MoonCalendarAdapter$ViewHolder_ViewBinding implements Unbinder {
    public MoonCalendarAdapter.ViewHolder target;

    /**
     * Both ids must be in the cell's item view; a missing one or a wrong type throws, naming the
     * field.
     */
    public MoonCalendarAdapter$ViewHolder_ViewBinding(MoonCalendarAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvDayOfMonth = Utils.findRequiredViewAsType(source, R.id.tv_day_of_month, "field 'tvDayOfMonth'",
                TextView.class);
        target.ivMoonPhase = Utils.findRequiredViewAsType(source, R.id.iv_moon_phase, "field 'ivMoonPhase'",
                ImageView.class);
    }

    @Override
    public void unbind() {
        MoonCalendarAdapter.ViewHolder target = this.target;
        // Only the first unbind passes; target is null afterwards, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDayOfMonth = null;
        target.ivMoonPhase = null;
    }
}
