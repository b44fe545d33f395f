/*
 * Opens a course's unit list with courseId c9, taps join, and builds the pay page from the intent
 * that was started. It waits until the sale price shows, then checks the request's query and the
 * three price texts taken from the served data.
 */
package com.calsazo.calsazo.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.network.ApiServerRule;
import com.calsazo.calsazo.view.activity.ReadCourseUnitListActivity;
import com.calsazo.calsazo.view.activity.ReadPayInfoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Scanner;

/** A course's join button opens its pay page, whose price bar shows the server's pay info. */
@RunWith(RobolectricTestRunner.class)
public class ReadPayInfoPresenterTest {

    @Rule
    public ApiServerRule server = new ApiServerRule();

    @Test
    public void joinOpensThePayPageWithTheCoursePrices() throws Exception {
        String path = "GET/songdu/end/order/pay/info.json";
        // Copies the classpath resource with the same relative path into the server's data; the \A
        // delimiter makes Scanner return the whole stream as one token.
        server.put(path, new Scanner(getClass().getResourceAsStream("/api/" + path), "UTF-8").useDelimiter("\\A").next());
        ReadCourseUnitListActivity course = Robolectric.buildActivity(ReadCourseUnitListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReadCourseUnitListActivity.class)
                        .putExtra("courseId", "c9")).setup().get();
        course.findViewById(R.id.tv_join).performClick();

        ReadPayInfoActivity page = Robolectric.buildActivity(ReadPayInfoActivity.class,
                shadowOf(course).getNextStartedActivity()).setup().get();
        TextView salePrice = page.findViewById(R.id.tv_sall_price);
        // The field stays empty until the pay info answer has been shown; await runs the main
        // looper meanwhile.
        ApiServerRule.await(() -> salePrice.length() > 0);

        // The course id from the first screen's extra reaches the server as the courseId query.
        assertTrue(server.log().contains("GET /songdu/end/order/pay/info query={courseId=c9}"));
        // The expected texts come from the resource served above.
        assertEquals("¥ 20", salePrice.getText().toString());
        assertEquals("会员价 ¥ 15", ((TextView) page.findViewById(R.id.tv_vip_price)).getText().toString());
        assertEquals("已加入12人", ((TextView) page.findViewById(R.id.tv_completed_num)).getText().toString());
    }
}
