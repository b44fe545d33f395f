/*
 * Hosts the recommend fragment in SettingsActivity's content view against stubbed endpoints and
 * checks what its list shows once the answers arrive. The first test waits for the headline and
 * book requests, then for the nested list at position 3 to hold a row; it reads the headline at
 * position 1 and the book's title. The second test answers the banner call with an empty object
 * and expects the headline still to show and the adapter's pageChangeListener to be set.
 */
package com.calsazo.calsazo.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.adapter.HomeRecommendAdapter;
import com.calsazo.calsazo.network.ApiServerRule;
import com.calsazo.calsazo.view.activity.SettingsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The recommend tab shows the headline and the recent books its presenter loads from the server. */
@RunWith(RobolectricTestRunner.class)
public class HomeRecommendFragmentTest {

    /**
     * Serves the canned answers and keeps a log of the requests the presenter makes.
     */
    @Rule
    public ApiServerRule server = new ApiServerRule();

    @Test
    public void showsTheLoadedHeadlineAndRecentBook() throws Exception {
        server.put("GET/core/app/readpage/headlines.json", "{\"headlines\":[{\"title\":\"Spring\",\"tags\":[\"New\"]}]}");
        // No topic lists, so only the headline and book answers add content.
        server.put("GET/core/app/readpage/variables.json", "{\"topicLists\":[]}");
        server.put("GET/core/book/list.json", "{\"books\":[{\"bookId\":1,\"name\":\"Bear\",\"playNum\":2500}]}");
        // SettingsActivity serves only as a host the fragment can be added to.
        SettingsActivity host = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        HomeRecommendFragment fragment = new HomeRecommendFragment();
        // commitNow adds the fragment at once, so getView is not null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.mRecyclerView);

        // Waits until both the book list and the headline requests are in the log, since the
        // presenter sends them asynchronously.
        ApiServerRule.await(() -> server.log().contains("/core/book/list") && server.log().contains("headlines"));
        // The holder at position 3 holds an inner RecyclerView of books, which is expected to gain
        // rows only after the book answer is applied, so the wait covers both binding and loading.
        ApiServerRule.await(() -> list.findViewHolderForAdapterPosition(3) != null
                && ((RecyclerView) list.findViewHolderForAdapterPosition(3).itemView
                .findViewById(R.id.mRecyclerView)).getChildCount() > 0);

        // Position 1 is where the headline row sits in the adapter.
        TextView headline = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvTitle);
        assertEquals("Spring", headline.getText().toString());
        // The first child of the inner list is expected to be the single book from the answer.
        TextView book = ((RecyclerView) list.findViewHolderForAdapterPosition(3).itemView
                .findViewById(R.id.mRecyclerView)).getChildAt(0).findViewById(R.id.tvTitle);
        assertEquals("Bear", book.getText().toString());
    }

    @Test
    public void aBannerAnswerWithoutBannersStillShowsTheHeadline() throws Exception {
        // The banner answer has no list in it, and the rest of the page is expected to load
        // regardless.
        server.put("GET/core/app/index/banner/list.json", "{}");
        server.put("GET/core/app/readpage/headlines.json", "{\"headlines\":[{\"title\":\"Spring\",\"tags\":[\"New\"]}]}");
        server.put("GET/core/app/readpage/variables.json", "{\"topicLists\":[]}");
        SettingsActivity host = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        HomeRecommendFragment fragment = new HomeRecommendFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.mRecyclerView);

        HomeRecommendAdapter adapter = (HomeRecommendAdapter) list.getAdapter();
        // All three conditions are awaited together since the answers arrive in no fixed order;
        // the headline check also needs its holder to be bound first.
        ApiServerRule.await(() -> adapter.pageChangeListener != null && list.findViewHolderForAdapterPosition(1) != null
                && "Spring".equals(((TextView) list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tvTitle)).getText().toString()));

        // The adapter is expected to set up its page change listener even though no banners came
        // back.
        assertNotNull(adapter.pageChangeListener);
        TextView headline = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvTitle);
        assertEquals("Spring", headline.getText().toString());
    }
}
