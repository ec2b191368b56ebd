// Stands in for MPAndroidChart's LineChart (served only from JitPack): a plain view that keeps
// the line it is given and draws it as a polyline, filled below when asked, over its x-axis labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

import java.util.List;

/**
 * A plain View standing in for MPAndroidChart's chart: it draws its one data set as a polyline,
 * filled when asked, with x labels. Unlike the library it has no drag or zoom gestures and draws
 * no legend, description, grid, circles, values or y labels, so those setters only store their
 * values.
 */
public class LineChart extends View {
    public final XAxis xAxis = new XAxis();
    public final YAxis axisLeft = new YAxis();
    public final YAxis axisRight = new YAxis();
    public final Legend legend = new Legend();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public LineData data;
    public String description;
    public String noDataText = "No chart data available.";
    public float offsetLeft, offsetTop, offsetRight, offsetBottom;
    public boolean dragEnabled = true, scaleEnabled = true, pinchZoom, touchEnabled = true;
    public boolean drawGridBackground, dragDecelerationEnabled = true;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class Legend {
        public boolean enabled = true;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Drops the data; the chart shows the no-data text.
     */
    public void clear() {
        data = null;
        invalidate();
    }

    /**
     * Takes the lowest value of the data as the value axis' minimum unless one was set.
     */
    public void notifyDataSetChanged() {
        if (data != null && !data.getDataSet().getEntries().isEmpty()) {
            float min = Float.MAX_VALUE;
            for (Entry point : data.getDataSet().getEntries()) {
                min = Math.min(min, point.getY());
            }
            axisLeft.dataMinimum = min;
        }
        invalidate();
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNoDataText(String noDataText) {
        this.noDataText = noDataText;
    }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDragDecelerationEnabled(boolean enabled) {
        dragDecelerationEnabled = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<Entry> points = data == null ? null : data.getDataSet().getEntries();
        if (points == null || points.isEmpty()) {
            paint.setColor(xAxis.textColor);
            canvas.drawText(noDataText, offsetLeft, getHeight() / 2f, paint);
            return;
        }
        // Unlike the library's default axis spacing, no room is added above the highest value or
        // below the minimum, so the line reaches the top and bottom of the plot area.
        float minX = points.get(0).getX(), maxX = minX, maxY = axisLeft.getAxisMinimum();
        for (Entry point : points) {
            minX = Math.min(minX, point.getX());
            maxX = Math.max(maxX, point.getX());
            maxY = Math.max(maxY, point.getY());
        }
        float minY = axisLeft.getAxisMinimum();
        float width = getWidth() - offsetLeft - offsetRight;
        float height = getHeight() - offsetTop - offsetBottom;
        float spanX = maxX > minX ? maxX - minX : 1f;
        float spanY = maxY > minY ? maxY - minY : 1f;
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            float x = offsetLeft + (points.get(i).getX() - minX) / spanX * width;
            float y = offsetTop + height - (points.get(i).getY() - minY) / spanY * height;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        if (data.getDataSet().drawFilled) {
            // the area under the line, down to the value axis' minimum
            Path area = new Path(path);
            area.lineTo(offsetLeft + width, offsetTop + height);
            area.lineTo(offsetLeft, offsetTop + height);
            area.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(data.getDataSet().fillColor);
            canvas.drawPath(area, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        paint.setColor(data.getDataSet().color);
        canvas.drawPath(path, paint);

        // the x-axis labels, evenly spread from the first to the last x
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(xAxis.textColor);
        paint.setTextSize(xAxis.textSize * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        int count = Math.max(2, xAxis.labelCount);
        for (int i = 0; i < count; i++) {
            float value = minX + spanX * i / (count - 1);
            String label = xAxis.getFormattedLabel(value);
            float half = paint.measureText(label) / 2f;
            float x = offsetLeft + (value - minX) / spanX * width;
            if (xAxis.avoidFirstLastClipping) {
                x = Math.max(half, Math.min(getWidth() - half, x));
            }
            canvas.drawText(label, x, getHeight() - offsetBottom / 3f, paint);
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }
}
