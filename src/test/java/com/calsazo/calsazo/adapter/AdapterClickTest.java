/*
 * Three independent tests share only the server rule. Two wait on the rule for asynchronous loads
 * before they look at the rows of a RecyclerView. The third builds and binds rows by hand through
 * each adapter's own methods, with no RecyclerView around them.
 */
package com.calsazo.calsazo.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.Poem;
import com.calsazo.calsazo.network.ApiServerRule;
import com.calsazo.calsazo.presenter.display.ActivityNavigator;
import com.calsazo.calsazo.view.activity.SettingsActivity;
import com.calsazo.calsazo.view.activity.TopicBooksActivity;
import com.calsazo.calsazo.view.fragment.ArticleItemFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * On an article page as the parent tab's pager makes it, a row's tap reaches its handler; a topic's
 * book list (which nothing opens, so it is started directly) shows its books in its rows; a poem
 * row of each poem list, recycled for a poem without a cover, drops the previous poem's cover.
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterClickTest {

    @Rule
    public ApiServerRule server = new ApiServerRule();

    @Test
    public void articlePraiseTapShowsTheServersCount() throws Exception {
        server.put("GET/core/article/list.json", "{\"articles\":[{\"articleId\":\"a1\"}]}");
        server.put("POST/core/article/praise.json", "{\"praised\":true,\"praiseNum\":5}");
        // The fragment gets a column JSON with columnId 0 and the flag true.
        ArticleItemFragment page = ArticleItemFragment.newInstance("{\"columnId\":\"0\"}", true);
        // SettingsActivity only hosts the page in its content view; commitNow attaches it
        // synchronously, so getView() is not null on the next line.
        Robolectric.buildActivity(SettingsActivity.class).setup().get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, page).commitNow();
        RecyclerView list = page.getView().findViewById(R.id.mRecyclerView);
        // Row 0 exists only once the article list answer has arrived and the list has laid it out.
        ApiServerRule.await(() -> list.findViewHolderForAdapterPosition(0) != null);

        // The Callable looks up the row and its text again on each call, so each poll reads the
        // count as it is at that moment.
        Callable<String> count = () -> ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tvPraiseNum)).getText().toString();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlPraise).performClick();
        // Waits until the count shows 5, the praiseNum of the praise answer.
        ApiServerRule.await(() -> "5".equals(count.call()));

        assertEquals("5", count.call());
        // The praise request must have been sent with cancel=false.
        assertTrue(server.log().contains("cancel=false"));
    }

    @Test
    public void topicBooksRowsShowTheirBooks() throws Exception {
        server.put("GET/core/parentpage/topliclist/book/list.json", "{\"books\":[{\"bookId\":\"5\",\"name\":\"Moon\","
                + "\"subhead\":\"Night\",\"putonTime\":\"05-01\"}]}");
        // The screen reads the topic as a JSON string from the data extra.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TopicBooksActivity.class)
                .putExtra("data", "{\"topicId\":\"t9\",\"title\":\"Seasons\"}");
        RecyclerView list = Robolectric.buildActivity(TopicBooksActivity.class, open).setup().get()
                .findViewById(R.id.mRecyclerView);
        // Waits for the topic's book list answer to fill row 0.
        ApiServerRule.await(() -> list.findViewHolderForAdapterPosition(0) != null);

        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTitle);
        assertEquals("Moon", title.getText().toString());
    }

    @Test
    public void poemRowWithoutCoverDropsThePreviousCover() {
        // The activity serves only as the navigator's context and as the context of the row
        // parents.
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ActivityNavigator navigator = new ActivityNavigator(activity);
        Poem poem = new Poem();
        poem.setName("Spring");
        // All three adapters get the same one-poem list, whose poem has a name and no cover.
        List<Poem> poems = Collections.singletonList(poem);
        PoemAudioListAdapter2 list2 = new PoemAudioListAdapter2(navigator);
        list2.replacePoems(poems);
        PoemAudioListAdapter list = new PoemAudioListAdapter(navigator);
        list.setPoems(poems);
        PoemAudioListBehaviorAdapter search = new PoemAudioListBehaviorAdapter(navigator);
        search.setPoems(poems);
        // The poems list has a header row before its poems.
        List<RecyclerView.Adapter<RecyclerView.ViewHolder>> adapters = Arrays.asList(list2, list, search);
        // One row index for each adapter, in the same order as adapters.
        int[] poemRows = {0, 1, 0};

        for (int i = 0; i < adapters.size(); i++) {
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = adapters.get(i);
            // Creates a row of the poem's view type under a detached FrameLayout, as a
            // RecyclerView would before binding it.
            RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), adapter.getItemViewType(poemRows[i]));
            ImageView cover = row.itemView.findViewById(R.id.coverBg);
            // A fresh drawable is planted as the cover the row kept from an earlier poem.
            ColorDrawable previousCover = new ColorDrawable();
            cover.setImageDrawable(previousCover);
            adapter.onBindViewHolder(row, poemRows[i]);
            // Passes when binding replaced or cleared the cover, since null also differs; the
            // adapter's class name is the message, so a failure names the adapter.
            assertNotSame(adapter.getClass().getSimpleName(), previousCover, cover.getDrawable());
        }
    }
}
