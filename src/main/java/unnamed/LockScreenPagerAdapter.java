/*
 * Builds the lock screen pager's two pages: position 0 shows the place name and current
 * conditions, position 1 shows the coming hours and days. instantiateItem inflates a page, stores
 * it in pages and fills it through bindPage; destroyItem empties that slot. updateAddress swaps in
 * new weather and rebinds every page still alive, while pages made later are bound from the same
 * fields when instantiated. release drops the pages and listeners.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.elralio.weather.R;
import com.elralio.weathersdk.models.Address;
import com.elralio.weathersdk.models.weather.DataDay;
import com.elralio.weathersdk.models.weather.DataHour;
import com.elralio.weathersdk.models.weather.WeatherEntity;

import java.util.List;

/**
 * The lock screen's two pages for one place: now (name, temperature, summary) and the coming
 * hours and days. The hours scroll sideways, so touching them keeps the touch from the pager and
 * the unlock swipe.
 */
public class LockScreenPagerAdapter extends PagerAdapter {
    /**
     * The hourly row shows entries 1 to 12; with 5 hourly entries only indexes 1 to 4 appear.
     */
    public static final int HOURS = 12;
    public static final int DAYS = 7;

    public Context context;
    public WeatherEntity weatherEntity;
    public String addressName;
    public UnlockListener unlockListener;
    public TouchInterceptListener touchInterceptListener;
    /**
     * One slot per position, null while that page is not instantiated; its length is also the page
     * count.
     */
    public final View[] pages = new View[2];

    public LockScreenPagerAdapter(Context context, WeatherEntity weatherEntity, String addressName,
                                  UnlockListener unlockListener, TouchInterceptListener touchInterceptListener) {
        // A service has no theme of its own: the pages take the app's.
        this.context = new ContextThemeWrapper(context, R.style.AppTheme);
        this.weatherEntity = weatherEntity;
        this.addressName = addressName;
        this.unlockListener = unlockListener;
        this.touchInterceptListener = touchInterceptListener;
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so identity comparison is
        // enough.
        return view == object;
    }

    @SuppressLint("ClickableViewAccessibility")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Any position other than 0 gets the forecast layout; with a count of 2 that is only
        // position 1.
        View page = LayoutInflater.from(context).inflate(position == 0
                ? R.layout.page_lock_screen_now : R.layout.page_lock_screen_forecast, container, false);
        if (position == 1) {
            // The listener returns false, so the scroll view still handles the touch; it only
            // stops the pager and the unlock swipe from taking it.
            page.findViewById(R.id.hsv_lock_hours).setOnTouchListener((v, event) -> {
                if (touchInterceptListener != null) {
                    touchInterceptListener.disallowPagerIntercept();
                    touchInterceptListener.disallowSwipeIntercept();
                }
                return false;
            });
        }
        // Stored before bindPage because bindPage reads the view from this array.
        pages[position] = page;
        bindPage(position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        // Cleared so updateAddress does not bind a view that the pager has removed.
        pages[position] = null;
    }

    /**
     * Shows the place's newly stored weather on the pages already made.
     */
    public void updateAddress(Address address) {
        // A null address keeps the weather and name already shown.
        if (address == null) {
            return;
        }
        weatherEntity = address.getWeatherEntity();
        addressName = address.getAddressName();
        // Positions without a page are skipped inside bindPage and get the new data when
        // instantiated.
        for (int i = 0; i < pages.length; i++) {
            bindPage(i);
        }
    }

    public void release() {
        for (int i = 0; i < pages.length; i++) {
            pages[i] = null;
        }
        // After release, updateAddress binds nothing until a page is instantiated again, and the
        // hour strip's touches no longer reach a listener.
        unlockListener = null;
        touchInterceptListener = null;
    }

    public void bindPage(int position) {
        View page = pages[position];
        if (page == null) {
            return;
        }
        // Page 0 is bound here and returns; every other position falls through to the forecast
        // binding below.
        if (position == 0) {
            ((TextView) page.findViewById(R.id.tv_lock_address_name)).setText(addressName == null ? "" : addressName);
            TextView temperature = page.findViewById(R.id.tv_lock_temperature);
            TextView summary = page.findViewById(R.id.tv_lock_summary);
            ImageView icon = page.findViewById(R.id.iv_lock_weather_icon);
            // The fields are cleared rather than left, so text from an earlier binding does not
            // stay when current conditions are missing.
            if (weatherEntity == null || weatherEntity.getCurrently() == null) {
                temperature.setText("");
                summary.setText("");
                icon.setImageDrawable(null);
                return;
            }
            temperature.setText(WeatherUtils.formatTemperature(weatherEntity.getCurrently().getTemperature()));
            summary.setText(weatherEntity.getCurrently().getSummary());
            icon.setImageResource(WeatherUtils.getIconResource(context, weatherEntity.getCurrently().getIcon()));
            return;
        }
        LinearLayout hours = page.findViewById(R.id.ll_lock_hours);
        LinearLayout days = page.findViewById(R.id.ll_lock_days);
        // Both rows are emptied on every bind, so rebinding replaces items instead of appending
        // duplicates.
        hours.removeAllViews();
        days.removeAllViews();
        if (weatherEntity == null) {
            return;
        }
        String timeZoneId = weatherEntity.getTimezone();
        LayoutInflater inflater = LayoutInflater.from(context);
        // The first hour and the first day are the current ones: the coming ones follow.
        if (weatherEntity.getHourly() != null && weatherEntity.getHourly().getData() != null) {
            List<DataHour> data = weatherEntity.getHourly().getData();
            // The pattern follows the 12-hour setting at bind time; changing it shows only on the
            // next bind.
            String pattern = AppPreferences.getInstance().is12HourFormat() ? "h a" : "HH:mm";
            // Example: with 30 hourly entries indexes 1 to 12 are shown; with 1 entry the row
            // stays empty.
            for (int i = 1; i <= HOURS && i < data.size(); i++) {
                DataHour hour = data.get(i);
                View item = inflater.inflate(R.layout.item_lock_screen_hour, hours, false);
                ((TextView) item.findViewById(R.id.tv_hour)).setText(DateFormatter.format(hour.getTime() * 1000L, timeZoneId, pattern));
                ((ImageView) item.findViewById(R.id.iv_weather_icon)).setImageResource(WeatherUtils.getIconResource(context, hour.getIcon()));
                ((TextView) item.findViewById(R.id.tv_temperature)).setText(WeatherUtils.formatTemperature(hour.getTemperature()));
                hours.addView(item);
            }
        }
        if (weatherEntity.getDaily() != null && weatherEntity.getDaily().getData() != null) {
            List<DataDay> data = weatherEntity.getDaily().getData();
            // Days 1 to 7 are shown; with 4 daily entries only days 1 to 3 appear.
            for (int i = 1; i <= DAYS && i < data.size(); i++) {
                DataDay day = data.get(i);
                View item = inflater.inflate(R.layout.item_weather_day, days, false);
                ((TextView) item.findViewById(R.id.tv_day)).setText(DateFormatter.format(day.getTime() * 1000L, timeZoneId, "EEEE"));
                ((ImageView) item.findViewById(R.id.iv_weather_icon)).setImageResource(WeatherUtils.getIconResource(context, day.getIcon()));
                ((TextView) item.findViewById(R.id.tv_temperature_max)).setText(WeatherUtils.formatTemperature(day.getTemperatureMax()));
                ((TextView) item.findViewById(R.id.tv_temperature_min)).setText(WeatherUtils.formatTemperature(day.getTemperatureMin()));
                days.addView(item);
            }
        }
    }
}
