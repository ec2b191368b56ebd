/*
 * Tests parts that work without a screen: ParcelPayload's round trip through a Parcel,
 * ItemTouchUiImpl raising a dragged row and lowering it again, ListViewScrollHelper telling which
 * way a ListView can scroll, and WebMapLayer sending event and state scripts to a web view. Views
 * are built in code against the application context and measured and laid out by hand at 300 px
 * wide and a chosen height, so row positions are known without an activity.
 */
package com.elralio.app;

import android.content.Context;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.ItemTouchUiImpl;
import unnamed.ListViewScrollHelper;
import unnamed.ParcelItem;
import unnamed.ParcelPayload;
import unnamed.ParcelTag;
import unnamed.WebMapLayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StandalonePartsTest extends AppTestBase {
    private final Context context = RuntimeEnvironment.getApplication();

    private static ParcelPayload roundTrip(ParcelPayload payload) {
        // The payload is written, the parcel rewound to 0 and read back through CREATOR; without
        // the rewind, reading would start after the written data.
        Parcel parcel = Parcel.obtain();
        payload.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return ParcelPayload.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void parcelPayloadReadsBackEqualWithNullsStayingNull() {
        ParcelPayload payload = new ParcelPayload();
        // Nulls are put in a list item, in the tag list and in an array entry, so each kind of
        // field has to carry a null through.
        payload.items = new ArrayList<>(Arrays.asList(new ParcelItem("rain", 3), new ParcelItem(null, -1)));
        payload.tags = new ArrayList<>(Arrays.asList("a", null));
        payload.extras = new ParcelTag[]{new ParcelTag("k", null)};
        payload.count = 7;
        payload.label = "Paris";
        ParcelPayload read = roundTrip(payload);
        assertEquals(2, read.items.size());
        assertEquals("rain 3", read.items.get(0).name + " " + read.items.get(0).value);
        assertEquals("null -1", read.items.get(1).name + " " + read.items.get(1).value);
        // The lists are compared whole, so the null tag at index 1 must come back as null.
        assertEquals(payload.tags, read.tags);
        assertEquals(1, read.extras.length);
        assertEquals("k null", read.extras[0].key + " " + read.extras[0].value);
        assertEquals("7 Paris", read.count + " " + read.label);

        // A fresh payload has null reference fields, and they must come back null, not empty.
        ParcelPayload empty = roundTrip(new ParcelPayload());
        assertTrue(empty.items == null && empty.tags == null && empty.extras == null && empty.label == null);
    }

    @Test
    public void draggingRaisesTheItemAboveTheOthersAndClearViewRestoresIt() {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View view = new View(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(view) {};
            }
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The rows' elevations are fixed so the raise of the dragged row can be checked
                // against the highest of the others.
                holder.itemView.setElevation(position * 2f); // 0, 2, 4
            }
            public int getItemCount() { return 3; }
        });
        // A 400 px height lays out all three 50 px rows, so child indexes match adapter positions.
        layout(recyclerView, 400);
        View item = recyclerView.getChildAt(1);

        ItemTouchUiImpl.INSTANCE.onDraw(null, recyclerView, item, 10f, 20f, 0, true);
        // 5 is one above 4, the highest elevation among the other rows (0 and 4).
        assertEquals(5f, item.getElevation(), 0f);
        // Raised once per drag: a later frame keeps the elevation even if the others rise.
        recyclerView.getChildAt(2).setElevation(9f);
        ItemTouchUiImpl.INSTANCE.onDraw(null, recyclerView, item, 10f, 30f, 0, true);
        assertEquals(5f, item.getElevation(), 0f);

        ItemTouchUiImpl.INSTANCE.clearView(item);
        // clearView gives back 2, the elevation the row had before the drag.
        assertEquals(2f, item.getElevation(), 0f);
    }

    private static void layout(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, height);
    }

    private ListViewScrollHelper listOf(final int items, int height) {
        ListView listView = new ListView(context);
        // With no divider each row is exactly 100 px, so the list's content height is items × 100.
        listView.setDividerHeight(0);
        listView.setAdapter(new BaseAdapter() {
            public int getCount() { return items; }
            public Object getItem(int position) { return position; }
            public long getItemId(int position) { return position; }
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = new View(parent.getContext());
                view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return view;
            }
        });
        layout(listView, height);
        return new ListViewScrollHelper(listView);
    }

    @Test
    public void listViewScrollHelperTellsWhichWayTheListCanScroll() {
        // 10 rows make 1000 px in a 350 px view: there is more below, nothing above, and direction
        // 0 asks for neither.
        ListViewScrollHelper helper = listOf(10, 350);
        assertTrue(helper.canTargetScrollVertically(1));
        assertFalse(helper.canTargetScrollVertically(-1));
        assertFalse(helper.canTargetScrollVertically(0));

        // The 900 px scrolled in all is more than the 650 px (1000 − 350) the list can move, so it
        // ends at the bottom.
        for (int i = 0; i < 3; i++) {
            helper.scrollTargetBy(0, 300); // one scroll moves less than the list's height
        }
        // Laying out again puts the children where the scroll left them before the helper is
        // asked.
        layout(helper.listView, 350);
        assertFalse(helper.canTargetScrollVertically(1));
        assertTrue(helper.canTargetScrollVertically(-1));

        // All items on screen, but the last one is cut off by the bottom edge.
        assertTrue(listOf(3, 250).canTargetScrollVertically(1));
        assertFalse(listOf(3, 300).canTargetScrollVertically(1));
        ListViewScrollHelper empty = listOf(0, 300);
        assertFalse(empty.canTargetScrollVertically(1) || empty.canTargetScrollVertically(-1));

        // Items but no layout yet: nothing is above, the rest is below.
        ListView unlaid = new ListView(context);
        unlaid.setAdapter(listOf(3, 300).listView.getAdapter());
        assertTrue(new ListViewScrollHelper(unlaid).canTargetScrollVertically(1));
        assertFalse(new ListViewScrollHelper(unlaid).canTargetScrollVertically(-1));
    }

    @Test
    public void webMapLayerSendsEventsAndStatesToThePageScript() {
        WebMapLayer layer = new WebMapLayer() {};
        // Before attachWebView there is no web view, and sending must not fail.
        layer.sendEvent("ignored"); // no web view yet: nothing to send to
        WebView webView = new WebView(context);
        layer.attachWebView(webView);

        layer.sendEvent("tap");
        assertEquals("onEvent(\"tap\",null)", lastScript(webView));
        // A level below threshold sends nothing, so the last script is still the tap.
        layer.sendLevelEvent("storm", layer.threshold - 1);
        assertEquals("onEvent(\"tap\",null)", lastScript(webView));
        layer.sendLevelEvent("storm", layer.threshold + 1);
        assertEquals("onState(\"storm\")", lastScript(webView));

        // sendIfChanged sends the state while it differs from the last state sent.
        layer.sendIfChanged("rain", layer.threshold + 1);
        assertEquals("onState(\"rain\")", lastScript(webView));
        layer.sendEvent("tap");
        // The state is sent again unchanged, so nothing goes out even though a tap was sent
        // between; the comparison is with the last state, not the last script.
        layer.sendIfChanged("rain", layer.threshold + 1);
        assertEquals("onEvent(\"tap\",null)", lastScript(webView));
    }

    private static String lastScript(WebView webView) {
        // Every script is sent behind a check that window.mapBridge exists; removing that prefix
        // leaves just the call to compare.
        return shadowOf(webView).getLastEvaluatedJavascript().replace("window.mapBridge && mapBridge.", "");
    }
}
