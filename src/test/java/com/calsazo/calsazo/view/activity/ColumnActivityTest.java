package com.calsazo.calsazo.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.network.ApiServerRule;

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

        assertEquals(View.GONE, page.errorLayout.getVisibility());
    }

    private ColumnActivity openColumn(int column) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ColumnActivity.class).putExtra("column", column);
        return Robolectric.buildActivity(ColumnActivity.class, intent).setup().get();
    }

    @Test
    public void bookTabAnsweredWithoutABookListShowsNoBooks() throws Exception {
        server.put("GET/core/book/column/func/list.json", "{}");
        ColumnActivity page = openColumn(1);
        // Page 0 is the "all" tab of column 1.
        RecyclerView books = page.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.mRecyclerView);
        ApiServerRule.await(() -> server.log().contains("func/list"));
        long answered = System.currentTimeMillis() + 1000;
        ApiServerRule.await(() -> System.currentTimeMillis() > answered);

        assertEquals(0, books.getAdapter().getItemCount());
    }

    @Test
    public void bookTabWithAnExpiredSessionSendsTheUserToLogin() throws Exception {
        server.put("GET/core/book/column/func/list.status", "401");
        ColumnActivity page = openColumn(1);

        Intent[] login = new Intent[1];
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
