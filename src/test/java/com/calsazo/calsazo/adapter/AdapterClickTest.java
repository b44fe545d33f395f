package com.calsazo.calsazo.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.ArticleInfo;
import com.calsazo.calsazo.network.ApiServerRule;
import com.calsazo.calsazo.view.activity.main.OperateActivity;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * A click on an adapter row runs through the woven click closure to the row's handler.
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterClickTest {

    @Rule
    public ApiServerRule server = new ApiServerRule();

    /** The joined PraiseClickListener, built for an ArticleListAdapter row, does the article piece's work. */
    @Test
    public void articlePraiseClickPostsThePraiseAndTakesTheServersCount() throws Exception {
        server.put("POST/core/article/praise.json", "{\"praised\":true,\"praiseNum\":5}");
        OperateActivity screen = Robolectric.buildActivity(OperateActivity.class).setup().get();
        ArticleListAdapter adapter = new ArticleListAdapter(screen.getDisplayPresenter());
        ArticleInfo article = new Gson().fromJson("{\"articleId\":\"a1\",\"praiseNum\":4}", ArticleInfo.class);
        adapter.setArticles(Collections.singletonList(article));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(screen), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);

        holder.itemView.findViewById(R.id.rlPraise).performClick();
        ApiServerRule.await(article::isPraised);

        assertEquals(5, article.getPraiseNum());
        assertTrue(server.log().contains("POST /core/article/praise"));
        assertTrue(server.log().contains("cancel=false"));
    }
}
