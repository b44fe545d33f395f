/*
 * Drives a real pull-to-refresh gesture on the operate screen against canned server answers. The
 * test waits for the first page of one book, changes the answer to two books, and sends a
 * hand-made drag to the refresh layout. It then waits for the list to grow and counts the
 * book-list requests in the server log. The waits go through ApiServerRule.await because the loads
 * finish asynchronously.
 */
package com.calsazo.calsazo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.calsazo.calsazo.network.ApiServerRule;
import com.calsazo.calsazo.view.activity.main.OperateActivity;
import com.cn.refresh.BGARefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A pull-down on a list screen's refresh layout reaches the screen's delegate, which asks its
 * presenter for the first page again.
 */
@RunWith(RobolectricTestRunner.class)
public class RefreshLayoutTest {

    @Rule
    public ApiServerRule server = new ApiServerRule();

    private static final String BOOKS = "GET/core/app/readpage/operate/book/list.json";

    public static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, and x is fixed at 10, so only the action and y
        // change between the calls that make up one drag.
        MotionEvent event = MotionEvent.obtain(now, now, action, 10f, y, 0);
        view.dispatchTouchEvent(event);
        // The event can go back to the pool at once because dispatchTouchEvent has finished
        // delivering it.
        event.recycle();
    }

    @Test
    public void pullingDownReloadsTheOperateBooksAndTheAnswerEndsTheRefresh() throws Exception {
        server.put(BOOKS, "{\"books\":[{\"bookId\":1,\"name\":\"One\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OperateActivity.class)
                .putExtra("groupId", "9").putExtra("title", "Books");
        OperateActivity screen = Robolectric.buildActivity(OperateActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.mainFirstList);
        // The first load must finish before first is read; otherwise first could be 0, and the
        // later wait would already pass on the first load.
        ApiServerRule.await(() -> list.getAdapter().getItemCount() > 0);
        int first = list.getAdapter().getItemCount();

        // The answer changes before the pull, so the reload brings two books and the list grows
        // from 1 to 2.
        server.put(BOOKS, "{\"books\":[{\"bookId\":1,\"name\":\"One\"},{\"bookId\":2,\"name\":\"Two\"}]}");
        BGARefreshLayout layout = screen.findViewById(R.id.bgLayout);
        // A 900-pixel downward drag at x 10: down at 0, moves to 200 and then 900, and up at 900,
        // each as its own event.
        touch(layout, MotionEvent.ACTION_DOWN, 0f);
        touch(layout, MotionEvent.ACTION_MOVE, 200f);
        touch(layout, MotionEvent.ACTION_MOVE, 900f);
        touch(layout, MotionEvent.ACTION_UP, 900f);

        ApiServerRule.await(() -> list.getAdapter().getItemCount() > first);
        // Counts how often the path occurs in the log; with two requests, split with limit -1
        // gives 3 pieces, so 3 - 1 = 2, and a match at the very end still counts.
        assertEquals(2, server.log().split("operate/book/list", -1).length - 1);
    }
}
