/*
 * Opens the column screen for a given column number and reaches into its tab fragments by index.
 * Replies are put as .json files, and failures are set up with .status files in the same server
 * folder. The recommend tab polls until all its lists have come, so the waits advance the main
 * looper by 500 ms on every pass. Requests are counted from the server log, and a pull is imitated
 * with a press, two drags and a release on the refresh layout.
 */
package com.calsazo.calsazo.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.RefreshLayoutTest;
import com.calsazo.calsazo.network.ApiServerRule;
import com.cn.refresh.BGARefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The column screen's recommend tab shows its three lists once they have all loaded; its book
 * tabs load their first page.
 */
@RunWith(RobolectricTestRunner.class)
public class ColumnActivityTest {

    @Rule
    public ApiServerRule server = new ApiServerRule();

    @Test
    public void recommendTabLoadedWithoutAFailureShowsNoErrorLayout() throws Exception {
        server.put("GET/core/book/column/recomm/list.json", "{\"books\":[{\"bookId\":1,\"name\":\"Bear\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ColumnActivity.class).putExtra("column", 3);
        ColumnActivity page = Robolectric.buildActivity(ColumnActivity.class, intent).setup().get();
        // Page 1 is the recommend tab; it polls every 500 ms until all three lists have come.
        RecyclerView recommend = page.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.mRecyclerView);
        ApiServerRule.await(() -> {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            return recommend.getChildCount() > 0;
        });

        // The list has rows and no failure was seen, so the error layout stays hidden.
        assertEquals(View.GONE, page.errorLayout.getVisibility());
    }

    @Test
    public void recommendTabPulledWhileTheServerFailsCanBePulledAgain() throws Exception {
        server.put("GET/core/book/column/recomm/list.json", "{\"books\":[{\"bookId\":1,\"name\":\"Bear\"}]}");
        ColumnActivity page = openColumn(3);
        View tab = page.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView recommend = tab.findViewById(R.id.mRecyclerView);
        ApiServerRule.await(() -> {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            return recommend.getChildCount() > 0;
        });

        // From here on, a status file of 500 is in place for the recommend list, so the refresh
        // below is expected to fail.
        server.put("GET/core/book/column/recomm/list.status", "500");
        BGARefreshLayout layout = tab.findViewById(R.id.bgLayout);
        // The test expects one pull to add three matches of recomm/list to the log. For example,
        // with 3 requests so far, loaded is 6.
        int loaded = recommendRequests() + 3;
        pull(layout);
        ApiServerRule.await(() -> recommendRequests() == loaded);
        // A pull is taken again only once the failed refresh has ended.
        ApiServerRule.await(() -> {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            // Each pass advances the looper 500 ms and then pulls again. The loop ends once a pull
            // has sent more requests than the failed refresh did.
            pull(layout);
            return recommendRequests() > loaded;
        });
        assertTrue(recommendRequests() > loaded);
    }

    private int recommendRequests() {
        // With a limit of -1, split keeps trailing empty strings, so n matches always give n + 1
        // parts, even when the log ends with a match. A log with two matches splits into three
        // parts, giving 2.
        return server.log().split("recomm/list", -1).length - 1;
    }

    private static void pull(View layout) {
        // The gesture drags from 0 to 900 px before the release, which the tests expect to start a
        // refresh.
        RefreshLayoutTest.touch(layout, MotionEvent.ACTION_DOWN, 0f);
        RefreshLayoutTest.touch(layout, MotionEvent.ACTION_MOVE, 200f);
        RefreshLayoutTest.touch(layout, MotionEvent.ACTION_MOVE, 900f);
        RefreshLayoutTest.touch(layout, MotionEvent.ACTION_UP, 900f);
    }

    private ColumnActivity openColumn(int column) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ColumnActivity.class).putExtra("column", column);
        return Robolectric.buildActivity(ColumnActivity.class, intent).setup().get();
    }

    @Test
    public void bookTabAnsweredWithoutABookListShowsNoBooks() throws Exception {
        // The reply is an empty object, with no books field at all.
        server.put("GET/core/book/column/func/list.json", "{}");
        ColumnActivity page = openColumn(1);
        // Page 0 is the "all" tab of column 1.
        RecyclerView books = page.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.mRecyclerView);
        ApiServerRule.await(() -> server.log().contains("func/list"));
        // Nothing visible changes to wait on, so after the request appears in the log, the test
        // waits one more second of wall clock. await idles the looper during that second, so the
        // reply gets handled.
        long answered = System.currentTimeMillis() + 1000;
        ApiServerRule.await(() -> System.currentTimeMillis() > answered);

        assertEquals(0, books.getAdapter().getItemCount());
    }

    @Test
    public void bookTabWithAnExpiredSessionSendsTheUserToLogin() throws Exception {
        // The func list is answered with a 401 status.
        server.put("GET/core/book/column/func/list.status", "401");
        ColumnActivity page = openColumn(1);

        Intent[] login = new Intent[1];
        // Each pass drains every started intent and keeps the login one if it is there. Any other
        // intents are dropped.
        ApiServerRule.await(() -> {
            Intent next;
            while ((next = shadowOf(page).getNextStartedActivity()) != null) {
                if (LoginSelectActivity.class.getName().equals(next.getComponent().getClassName())) {
                    login[0] = next;
                }
            }
            return login[0] != null;
        });
        assertTrue(login[0] != null);
    }
}
