package unnamed;

import android.widget.ListView;

import androidx.core.widget.ListViewCompat;

public final class ScrollUtils {

    private ScrollUtils() {}

    public static void scrollBy(ListView listView, int dist) {
        ListViewCompat.scrollListBy(listView, dist);
    }
}
