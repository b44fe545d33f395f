package com.calsazo.calsazo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.network.ApiServerRule;
import com.calsazo.calsazo.util.UrlRouter;
import com.calsazo.calsazo.view.activity.main.PoemExerciseActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Group I jobs (poems, dubbing, parent content), each started by its deep link through UrlRouter.
 */
@RunWith(RobolectricTestRunner.class)
public class PoemDubJobsTest {

    @Rule
    public ApiServerRule server = new ApiServerRule();

    /** Routes the deep link and starts the screen it asked for. */
    private <T extends Activity> T open(String url, Class<T> screen) {
        Application app = RuntimeEnvironment.getApplication();
        UrlRouter.openUrl(app, url);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void poetryExerciseLinkShowsTheColumnsArticles() throws Exception {
        server.put("GET/core/article/list.json", "{\"articles\":[{\"articleId\":\"3\",\"title\":\"静夜思\"}]}");
        PoemExerciseActivity page = open("calsazo://poetryexercise?column=9&name=诗词练习", PoemExerciseActivity.class);
        assertEquals("诗词练习", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView list = page.findViewById(R.id.mainFirstList);
        ApiServerRule.await(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        TextView first = list.getChildAt(0).findViewById(R.id.tvTitle);
        assertEquals("静夜思", first.getText().toString());
        assertTrue(server.log(), server.log().contains("columnId=9"));
    }
}
