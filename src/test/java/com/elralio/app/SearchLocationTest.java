/*
 * Drives the place search screen against the place server: typing a name lists its matches,
 * tapping one saves the place with its weather so it shows on the home list, and a name with no
 * match or a stopped server leaves the list empty and shows a toast. typeIntoNewScreen appends one
 * character at a time, as typing does, so each prefix of the text reaches the screen's text
 * watching. searchDone takes the progress bar being GONE as the end of a search; the server-down
 * test shows the bar is VISIBLE while one runs.
 */
package com.elralio.app;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elralio.app.ui.main.MainActivity;
import com.elralio.app.ui.search.SearchLocationActivity;
import com.elralio.weathersdk.models.Address;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import unnamed.AddressManager;
import unnamed.WeatherUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchLocationTest extends AppTestBase {

    /**
     * With "paris" the field holds "p", "pa", "par", "pari" and "paris" in turn, which is why
     * answers to earlier prefixes may still arrive.
     */
    public static SearchLocationActivity typeIntoNewScreen(String text) {
        SearchLocationActivity activity = Robolectric.buildActivity(SearchLocationActivity.class).setup().get();
        for (char c : text.toCharArray()) {
            activity.etSearch.append(String.valueOf(c));
        }
        return activity;
    }

    public static boolean searchDone(SearchLocationActivity activity) {
        return activity.progressBar.getVisibility() == View.GONE;
    }

    @Test
    public void typingANameListsMatchesAndTappingOneSavesItWithWeather() throws Exception {
        // The home screen is started, then paused and stopped as if covered by the search screen,
        // so restart and resume later show how it reacts to coming back.
        ActivityController<MainActivity> main = MainActivityTest.start().pause().stop();
        SearchLocationActivity activity = typeIntoNewScreen("paris");
        // Answers to "p", "pa", ... may come late; only the one to "paris" is shown.
        waitUntil(() -> searchDone(activity) && activity.addressAdapter.getItemCount() == 2);
        waitUntil(() -> activity.rvAddress.getChildCount() == 2);
        TextView row = (TextView) activity.rvAddress.getChildAt(0);
        assertEquals("Paris, France", row.getText().toString());
        // The first five characters, the length of the typed "paris", carry one text-appearance
        // span, so the typed part of the match is set apart.
        assertEquals(1, ((Spanned) row.getText()).getSpans(0, 5, TextAppearanceSpan.class).length);

        row.performClick();
        // Runs main-looper tasks due within the next 100 ms, letting work posted by the click go
        // ahead before waiting for the screen to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitUntil(activity::isFinishing);

        List<Address> saved = AddressManager.getInstance().getRepository().getAddresses();
        assertEquals(1, saved.size());
        assertEquals("Paris, France", saved.get(0).getAddressName());
        // Doubles are compared with a 1e-9 tolerance instead of exactly.
        assertEquals(48.8566, saved.get(0).getLatitude(), 1e-9);
        assertNotNull(saved.get(0).getWeatherEntity().getCurrently());

        // Back on the home list, without a restart, the place shows with its temperature.
        RecyclerView home = main.restart().resume().get().findViewById(com.elralio.weather.R.id.rv_my_places);
        waitUntil(() -> home.getChildCount() == 1);
        // The expected text uses the app's own formatter plus "C", so the check holds whatever
        // temperature the server returns, while Celsius is the unit.
        assertEquals(WeatherUtils.formatTemperature(saved.get(0).getWeatherEntity().getCurrently().getTemperature()) + "C",
                HomeTest.rowText(home, 0, com.elralio.weather.R.id.tv_address_temperature));
    }

    @Test
    public void textWithNoMatchLeavesTheListEmptyAndCancelClearsTheText() throws Exception {
        SearchLocationActivity activity = typeIntoNewScreen("xyzzy");
        // The search key sends the query at once, besides the searches typing sets off.
        activity.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> searchDone(activity) && "No place found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, activity.addressAdapter.getItemCount());

        activity.findViewById(com.elralio.weather.R.id.iv_close).performClick();
        // lets ButterKnife's debounce take clicks again
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", activity.etSearch.getText().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withTheServerDownTheProgressHidesAndTheListStaysEmpty() throws Exception {
        // Stopped before any typing, so every search the screen sends fails.
        placeServer.stop();
        SearchLocationActivity activity = typeIntoNewScreen("paris");
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        activity.tvRecentAddressSearched.performClick();
        waitUntil(() -> searchDone(activity) && "Could not search places".equals(ShadowToast.getTextOfLatestToast()));
        // A failed search lists nothing and saves no place.
        assertEquals(0, activity.addressAdapter.getItemCount());
        assertTrue(AddressManager.getInstance().getRepository().getAddresses().isEmpty());
    }
}
