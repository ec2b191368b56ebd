package com.elralio.app;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.elralio.app.models.AddressItem;
import com.elralio.app.ui.main.MainActivity;
import com.elralio.app.ui.search.SearchLocationActivity;
import com.elralio.app.ui.weatherinfo.home.HomeFragment;
import com.elralio.app.ui.weatherinfo.homedetail.HomeDetailFragment;
import com.elralio.weather.R;
import com.elralio.weathersdk.models.Address;

import org.junit.Test;

import java.util.List;

import unnamed.AddressManager;
import unnamed.WeatherUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestBase {

    public static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheSavedPlacesOpensOneAndKeepsANewOrder() throws Exception {
        Address paris = savePlace("Paris, France", 48.8566, 2.3522);
        Address singapore = savePlace("Singapore, Singapore", 1.3521, 103.8198);
        MainActivity activity = MainActivityTest.launch();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
        RecyclerView list = activity.findViewById(R.id.rv_my_places);
        waitUntil(() -> list.getChildCount() == 2 && !rowText(list, 1, R.id.tv_address_temperature).isEmpty());

        assertEquals("Paris, France", rowText(list, 0, R.id.tv_address_name));
        assertEquals(WeatherUtils.formatTemperature(singapore.getWeatherEntity().getCurrently().getTemperature()) + "C",
                rowText(list, 1, R.id.tv_address_temperature));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_gift).getVisibility());

        // A drag as the touch helper reports it: the row moves, and the order is saved when it is let go.
        RecyclerView.ViewHolder dragged = list.findViewHolderForAdapterPosition(0);
        home.placesAdapter.onActionStateChanged(dragged, ItemTouchHelper.ACTION_STATE_DRAG);
        assertTrue(home.placesAdapter.shouldMove(0, 1));
        home.placesAdapter.onItemMove(0, 1);
        home.placesAdapter.onActionStateChanged(dragged, ItemTouchHelper.ACTION_STATE_IDLE);
        waitUntil(() -> true);
        List<Address> saved = AddressManager.getInstance().getRepository().getAddresses();
        assertEquals(singapore.getId(), saved.get(0).getId());
        assertEquals(paris.getId(), saved.get(1).getId());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof HomeDetailFragment);
        assertEquals("Paris, France", ((TextView) activity.findViewById(R.id.tv_address_title)).getText().toString());
    }

    @Test
    public void theAddButtonNeedsTheNetwork() throws Exception {
        MainActivity activity = MainActivityTest.launch();
        waitUntil(() -> true);
        activity.findViewById(R.id.imv_add_location).performClick();
        waitUntil(() -> true);
        assertEquals(SearchLocationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        shadowOf(activity.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        activity.findViewById(R.id.imv_add_location).performClick();
        waitUntil(() -> true);
        assertEquals(activity.getString(R.string.msg_network_error), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
