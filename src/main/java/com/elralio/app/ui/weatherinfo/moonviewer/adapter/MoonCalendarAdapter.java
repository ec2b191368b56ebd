/*
 * Renders a grid of DayCell items as moon calendar cells. Each bind writes the day number and the
 * cell's phase image and dims cells outside the month of the reference time. After that,
 * onBindViewHolder paints the cell at selectedIndex with the highlight color. setSelectedPosition
 * moves the highlight by rebinding every cell.
 */
package com.elralio.app.ui.weatherinfo.moonviewer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.elralio.weather.R;

import java.util.Calendar;
import java.util.List;

import unnamed.BaseListAdapter;
import unnamed.CollectionUtils;
import unnamed.DateFormatter;
import unnamed.DayCell;
import unnamed.ViewHolderBase;

/**
 * The day cells of the moon calendar: the day of the month and its small phase image. Days of
 * other months than the one of timeMillis are dimmed; the selected cell is marked.
 */
public class MoonCalendarAdapter extends BaseListAdapter<DayCell, MoonCalendarAdapter.ViewHolder> {

    public String timeZoneId;
    public int selectedIndex;
    /**
     * Reference calendar fixed at construction; only its month and year are read, in the zone from
     * timeZoneId.
     */
    public final Calendar monthCalendar;

    public MoonCalendarAdapter(Context context, List<DayCell> items, String timeZoneId, long timeMillis,
                               int selectedIndex) {
        super(context, items);
        this.timeZoneId = timeZoneId;
        this.selectedIndex = selectedIndex;
        monthCalendar = Calendar.getInstance(CollectionUtils.parseTimeZone(timeZoneId));
        monthCalendar.setTimeInMillis(timeMillis);
    }

    /**
     * A full rebind is needed because both the old and the new selected cell change; a position
     * that matches no cell leaves none highlighted.
     */
    public void setSelectedPosition(int position) {
        selectedIndex = position;
        notifyDataSetChanged();
    }

    public final boolean isInMonth(DayCell cell) {
        Calendar calendar = Calendar.getInstance(CollectionUtils.parseTimeZone(timeZoneId));
        calendar.setTime(cell.getDate());
        // Month and year must both match, so a cell from the same month of another year is dimmed
        // too; both calendars use the place's zone, so a day counts toward the month it falls in
        // there.
        return calendar.get(Calendar.MONTH) == monthCalendar.get(Calendar.MONTH)
                && calendar.get(Calendar.YEAR) == monthCalendar.get(Calendar.YEAR);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_moon_day;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(createItemView(parent, viewType), context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        boolean selected = position == selectedIndex;
        holder.itemView.setSelected(selected);
        // Both branches set a color, so a recycled holder that was highlighted is cleared when it
        // shows another position.
        holder.itemView.setBackgroundColor(selected ? ColorUtils.getColor(R.color.moon_day_selected) : Color.TRANSPARENT);
    }

    public class ViewHolder extends ViewHolderBase<DayCell> {

        @BindView(R.id.tv_day_of_month)
        public TextView tvDayOfMonth;
        @BindView(R.id.iv_moon_phase)
        public ImageView ivMoonPhase;

        public ViewHolder(View itemView, Context context) {
            super(context, itemView, itemClickListener, null);
        }

        @Override
        public void bind(DayCell item) {
            // A cell without a date keeps whatever text, image and alpha its holder last showed.
            if (item == null || item.getDate() == null) return;
            // "d" gives the day number without padding, such as 5 rather than 05.
            tvDayOfMonth.setText(DateFormatter.format(item.getDate().getTime(), timeZoneId, "d"));
            ivMoonPhase.setImageResource(item.getMoonImage());
            // Alpha is set on every bind, so a recycled cell gets full 1 or dimmed 0.4 for its own
            // date.
            itemView.setAlpha(isInMonth(item) ? 1f : 0.4f);
        }
    }
}
