package unnamed;

import java.util.List;

public interface WeatherLineChartView extends BaseView {
    void setChartType(int chartType);

    void showData(List<ChartPoint> data, int lineColor, int fillColor, boolean needShowUnit);

    void clear();
}
