package unnamed;

/**
 * One row of a place's weather details: its icon, its formatted value and its name.
 */
public class WeatherDetailItem {
    public int iconRes;
    public String value;
    public String name;

    public WeatherDetailItem(int iconRes, String value, String name) {
        this.iconRes = iconRes;
        this.value = value;
        this.name = name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
