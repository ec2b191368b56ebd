/*
 * Robolectric tests for the saved-places list on the main screen and for its add button. The first
 * test waits for both rows and their temperatures, opens a place's detail, comes back, and drags
 * the first row below the second with synthetic touch events. It then checks the stored order and
 * the list's rows. The second test checks that the add button starts place search, and shows the
 * network-error toast once the active network is removed.
 */
package com.elralio.app;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elralio.app.models.AddressItem;
import com.elralio.app.ui.main.MainActivity;
import com.elralio.app.ui.search.SearchLocationActivity;
import com.elralio.app.ui.weatherinfo.homedetail.HomeDetailFragment;
import com.elralio.weather.R;
import com.elralio.weathersdk.models.Address;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

import unnamed.AddressManager;
import unnamed.WeatherUtils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestBase {

    /**
     * Looks a row up by its adapter position rather than its child index, so it reads the right
     * row even after a drag has reordered the children.
     */
    public static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheSavedPlacesOpensOneAndKeepsANewOrder() throws Exception {
        Address paris = savePlace("Paris, France", 48.8566, 2.3522);
        Address singapore = savePlace("Singapore, Singapore", 1.3521, 103.8198);
        MainActivity activity = MainActivityTest.launch();
        RecyclerView list = activity.findViewById(R.id.rv_my_places);
        // Row temperatures appear after the rows themselves, so the wait also needs row 1's
        // temperature text to be filled in.
        waitUntil(() -> list.getChildCount() == 2 && !rowText(list, 1, R.id.tv_address_temperature).isEmpty());

        assertEquals("Paris, France", rowText(list, 0, R.id.tv_address_name));
        // The list shows the formatted temperature followed by "C".
        assertEquals(WeatherUtils.formatTemperature(singapore.getWeatherEntity().getCurrently().getTemperature()) + "C",
                rowText(list, 1, R.id.tv_address_temperature));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_gift).getVisibility());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof HomeDetailFragment);
        assertEquals("Singapore, Singapore", ((TextView) activity.findViewById(R.id.tv_address_title)).getText().toString());

        // Back on the list, a long-press drag takes the first row below the second: the order is saved.
        activity.onBackPressed();
        RecyclerView again = activity.findViewById(R.id.rv_my_places);
        waitUntil(() -> again.getChildCount() == 2);
        // The press starts at y = 40, inside the first row; the list is not laid out by hand here,
        // so this relies on the row height the activity gives it.
        touch(again, MotionEvent.ACTION_DOWN, 40);
        // Holding for a full second is longer than the long-press timeout, which is what starts
        // the drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Eight moves 20 pixels apart, from y = 60 to y = 200, carry the row past the second one
        // before release.
        for (int y = 60; y <= 200; y += 20) {
            touch(again, MotionEvent.ACTION_MOVE, y);
        }
        touch(again, MotionEvent.ACTION_UP, 200);
        waitUntil(() -> true);
        List<Address> saved = AddressManager.getInstance().getRepository().getAddresses();
        // The new order is written to the store, not only shown: Singapore is now first and Paris
        // second.
        assertEquals(singapore.getId(), saved.get(0).getId());
        assertEquals(paris.getId(), saved.get(1).getId());
        assertEquals("Paris, France", rowText(again, 1, R.id.tv_address_name));
    }

    public static void touch(View view, int action, float y) {
        // Each event uses the current uptime for both its down time and event time, at x = 10 with
        // no meta keys.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, y, 0));
    }

    @Test
    public void theAddButtonNeedsTheNetwork() throws Exception {
        MainActivity activity = MainActivityTest.launch();
        waitUntil(() -> true);
        activity.findViewById(R.id.imv_add_location).performClick();
        waitUntil(() -> true);
        assertEquals(SearchLocationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Clearing the active network makes the same button show a toast instead of starting
        // search.
        shadowOf(activity.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        activity.findViewById(R.id.imv_add_location).performClick();
        waitUntil(() -> true);
        assertEquals(activity.getString(R.string.msg_network_error), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
