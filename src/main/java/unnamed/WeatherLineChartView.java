/*
 * The line chart as its presenter drives it: chart type, day points with colours, or cleared.
 */
package unnamed;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface WeatherLineChartView extends BaseView {
    void setChartType(int chartType);

    void showData(List<Entry> data, int lineColor, int fillColor, boolean needShowUnit);

    void clear();
}
