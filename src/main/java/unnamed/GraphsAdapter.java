package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.elralio.app.ui.weatherinfo.graphs.BarChartTemperatureFragment;
import com.elralio.app.ui.weatherinfo.graphs.WeatherLineChartFragment;
import com.elralio.weather.R;

/**
 * The graph pages of a place on the detail screen: the temperature bars, then the line charts of
 * types 1 to 6 in the order of the graphs screen.
 */
public class GraphsAdapter extends FragmentStatePagerAdapter {
    public static final int[] TITLES = {R.string.graph_temperature, R.string.graph_precipitation,
            R.string.graph_pressure, R.string.graph_wind, R.string.graph_humidity, R.string.graph_dew_point,
            R.string.graph_uv};

    public long addressId;
    public final Context context;
    public long selectedTime;

    public GraphsAdapter(FragmentManager fragmentManager, long addressId, Context context) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.addressId = addressId;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return BarChartTemperatureFragment.newInstance(addressId, false);
        }
        return WeatherLineChartFragment.newInstance(addressId, position, false);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(TITLES[position]);
    }

    /**
     * The pages are made again on the next notifyDataSetChanged, so they read the place's weather anew.
     */
    public void setSelectedTime(long selectedTime) {
        this.selectedTime = selectedTime;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
