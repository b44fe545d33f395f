package com.calsazo.calsazo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.network.ApiServerRule;
import com.calsazo.calsazo.util.UrlRouter;
import com.calsazo.calsazo.view.activity.AboutUsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Chinese-classics course jobs (group H), started by the app's own deep links and buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {

    @Rule
    public ApiServerRule server = new ApiServerRule();

    /** Opens a deep link from a plain screen, waits for the screen it starts and builds it. */
    private Activity open(String url) throws Exception {
        Activity host = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        UrlRouter.openUrl(host, url);
        ApiServerRule.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        return build(shadowOf(host).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private static Activity build(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void courseDetailLinkShowsTheCourseWithItsPriceAndTabs() throws Exception {
        server.put("GET/core/guoxue/end/last/course/detail.json", "{\"courseId\":3,\"name\":\"Analects\",\"priceType\":1,"
                + "\"price\":{\"price\":30},\"deployUnits\":5,\"totalUnits\":12}");
        Activity detail = open("calsazo://courseDetail?courseId=3");

        assertEquals("Analects", text(detail, R.id.tvTopTitle));
        assertEquals("更新至5节/共12节", text(detail, R.id.tvUpdateProgress));
        assertEquals("原价¥30", text(detail, R.id.tvNormalBuy));
        assertEquals(View.GONE, detail.findViewById(R.id.tvBuy).getVisibility());
        assertTrue(server.log().contains("courseId=3"));
    }

    /** Builds and binds the row a list shows at the given position. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void courseUnitLinkListsTheUnitsTrainings() throws Exception {
        server.put("GET/core/guoxue/end/unit/get.json", "{\"unit\":{\"title\":\"Learning\",\"subTitle\":\"Chapter 1\"},"
                + "\"contentList\":[{\"category\":2,\"name\":\"Word cards\"},{\"category\":4,\"name\":\"Quiz\"}]}");
        Activity training = open("calsazo://courseUnitDetail?unitId=8&courseId=3");
        RecyclerView list = training.findViewById(R.id.mRecyclerView);

        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Learning", ((TextView) row(list, 0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Chapter 1", ((TextView) row(list, 0).findViewById(R.id.tvSubTitle)).getText().toString());
        assertEquals("Word cards", ((TextView) row(list, 1).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Quiz", ((TextView) row(list, 2).findViewById(R.id.tvTitle)).getText().toString());
    }
}
