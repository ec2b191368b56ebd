/*
 * Draws one weather quantity for an address as a filled line chart, with the quantity chosen by
 * the chart type in the arguments. onViewCreated builds and attaches the presenter before
 * setupChart, because the axis setup reads the label count, days, timezone and text colour from it
 * and does nothing without it. The presenter then pushes entries through showData. That call
 * either installs new data and a left-axis formatter, or only redraws when the list is empty. The
 * chart view is released in onDestroyView, while the presenter stays alive until onDestroy.
 */
package com.elralio.app.ui.weatherinfo.graphs;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.os.Handler;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.utils.base.LBaseFragment;
import com.elralio.weather.R;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.DayAxisValueFormatter;
import unnamed.DimensionUtils;
import unnamed.LeftAxisValueFormatter;
import unnamed.WeatherLineChartPresenter;
import unnamed.WeatherLineChartView;

public class WeatherLineChartFragment extends LBaseFragment implements WeatherLineChartView {
    @BindView(R.id.lineChart)
    public LineChart lineChart;

    /**
     * Zero until setChartType is called. It is read only when updateChart builds the left-axis
     * formatter, so it must be set before data arrives to take effect.
     */
    public int chartType;

    public WeatherLineChartPresenter presenter;

    public static WeatherLineChartFragment newInstance(long addressId, int chartType, boolean isFromGraphScreen) {
        Bundle args = new Bundle();
        args.putLong("ADDRESS_ID", addressId);
        // LINE_CHART_TYPE is the only key here that the bar chart fragment does not also use.
        args.putInt("LINE_CHART_TYPE", chartType);
        args.putBoolean("IS_FROM_GRAPHS_SCREEN", isFromGraphScreen);
        WeatherLineChartFragment fragment = new WeatherLineChartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Ignored until onViewCreated has created the presenter.
     */
    public void setAddressId(long addressId) {
        if (presenter != null) {
            presenter.setAddressId(addressId);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_weather_line_chart;
    }

    @Override
    public void setChartType(int chartType) {
        this.chartType = chartType;
    }

    @Override
    public void onViewCreated(Bundle savedInstance) {
        this.presenter = new WeatherLineChartPresenter(getContext(), getArguments());
        presenter.attachView(this);
        setupChart();
    }

    /**
     * Drops the chart reference before super.onDestroyView. The posted redraw in updateChart checks for null
     * and skips once this has run.
     */
    @Override
    public void onDestroyView() {
        if (lineChart != null) {
            lineChart = null;
        }
        super.onDestroyView();
    }

    /**
     * The presenter lives until onDestroy, after onDestroyView has already released the chart.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
        }
    }

    @Override
    public void clear() {
        // Needs lineChart to be bound; it is null after onDestroyView or unbind.
        lineChart.clear();
    }

    @Override
    public void showData(List<Entry> data, int lineColor, int fillColor, boolean needShowUnit) {
        updateChart(data, lineColor, fillColor, needShowUnit);
    }

    public final void setupChart() {
        // The chart is display only: it has no description, legend, touch, drag, zoom or
        // deceleration.
        lineChart.setDescription(null);
        lineChart.getLegend().setEnabled(false);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setTouchEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setDragDecelerationEnabled(false);
        lineChart.setBackgroundColor(Color.TRANSPARENT);
        // Fixed offsets of 72 dp left, 6 dp top, 0 right and 20 dp bottom replace the chart's
        // automatic offset calculation.
        lineChart.setViewPortOffsets(DimensionUtils.dpToPx(72), DimensionUtils.dpToPx(6), 0, DimensionUtils.dpToPx(20));
        // An empty no-data text leaves a blank area until data arrives.
        lineChart.setNoDataText("");
        setupAxes();
    }

    public final void setupAxes() {
        if (presenter != null) {
            XAxis xAxis = lineChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(true);
            xAxis.setDrawAxisLine(false);
            // Forcing the count spreads exactly that many labels evenly between the two ends of
            // the axis.
            xAxis.setLabelCount(presenter.getLabelCount(), true);
            xAxis.setTextSize(11f);
            // With a granularity of 1, labels never fall closer than one x unit apart, so
            // fractional x values get no label of their own.
            xAxis.setGranularity(1f);
            xAxis.setAvoidFirstLastClipping(true);
            // The formatter turns x values into labels using the presenter's day list and timezone
            // id.
            xAxis.setValueFormatter(new DayAxisValueFormatter(presenter.getDays(), presenter.getTimeZoneId()));

            // Only the left axis is drawn; the right axis is hidden entirely.
            YAxis rightAxis = lineChart.getAxisRight();
            rightAxis.setDrawLabels(false);
            rightAxis.setDrawGridLines(false);
            rightAxis.setDrawAxisLine(false);

            YAxis leftYAxis = lineChart.getAxisLeft();
            leftYAxis.setDrawAxisLine(true);
            leftYAxis.setDrawGridLines(true);
            leftYAxis.setDrawLabels(false);
            // Dashes are 8 dp long with 3 dp gaps, and the pattern starts 3 dp in.
            DashPathEffect effect = new DashPathEffect(new float[]{DimensionUtils.dpToPx(8), DimensionUtils.dpToPx(3)}, DimensionUtils.dpToPx(3));
            leftYAxis.setGridDashedLine(effect);
            leftYAxis.setGridColor(ContextCompat.getColor(activityRef.get(), R.color.color_dash_path));
            // Draws five forced, evenly spaced horizontal grid lines, with the labels turned off.
            leftYAxis.setLabelCount(5, true);
            leftYAxis.setTextSize(11f);

            if (presenter.isWhiteText()) {
                leftYAxis.setTextColor(Color.WHITE);
                xAxis.setTextColor(Color.WHITE);
            } else {
                int color = ContextCompat.getColor(activityRef.get(), R.color.text_black);
                leftYAxis.setTextColor(color);
                xAxis.setTextColor(color);
            }
            // A negative minimum, say -3.5, is pinned to 0. setAxisMinimum makes that a fixed
            // bound, so later values below zero fall outside the axis.
            if (Float.compare(leftYAxis.getAxisMinimum(), 0.0f) < 0) {
                leftYAxis.setAxisMinimum(0f);
            }
        }
    }

    public final LineData createLineData(List<Entry> entries, int color, int fillColor) {
        // The data set gets no label because the legend is off, and since circles are off, the
        // circle colour is never drawn.
        LineDataSet set = new LineDataSet(entries, null);
        set.setColor(color);
        set.setDrawCircles(false);
        set.setCircleColor(fillColor);
        set.setDrawFilled(true);
        set.setFillColor(fillColor);
        LineData data = new LineData(set);
        // Values are not printed on the line, and taps cannot highlight points.
        data.setDrawValues(false);
        data.setHighlightEnabled(false);
        return data;
    }

    public final void updateChart(List<Entry> entries, int lineColor, int fillColor, boolean needShowUnit) {
        // A null or empty list keeps the previous data and formatter, and only redraws and calls
        // notifyDataSetChanged().
        if (CollectionUtils.isEmpty(entries)) {
            lineChart.invalidate();
            lineChart.notifyDataSetChanged();
        } else {
            YAxis leftYAxis = lineChart.getAxisLeft();
            if (leftYAxis != null) {
                // The formatter is rebuilt on every non-empty update, so it reflects the current
                // chartType and unit flag.
                leftYAxis.setValueFormatter(new LeftAxisValueFormatter(chartType, activityRef.get(), needShowUnit));
            }
            lineChart.setData(createLineData(entries, lineColor, fillColor));
            lineChart.invalidate();
        }

        // Repeats the redraw on the calling thread's looper after the current work finishes. The
        // null check covers onDestroyView running in between.
        new Handler().post(() -> {
            if (lineChart != null) {
                lineChart.invalidate();
            }
        });
    }
}
