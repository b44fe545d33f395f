package com.calsazo.calsazo.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.ArticleInfo;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.network.ApiServerRule;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.view.activity.main.OperateActivity;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A click on an adapter row runs through the woven click closure to the row's handler.
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterClickTest {

    @Rule
    public ApiServerRule server = new ApiServerRule();

    @Test
    public void bookRowClickReachesItsHandlerAndOpensTheBook() {
        final Application app = RuntimeEnvironment.getApplication();
        final List<Object> opened = new ArrayList<>();
        DisplayController display = (DisplayController) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{DisplayController.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getContext")) {
                        return app;
                    }
                    if (method.getName().equals("showPage")) {
                        opened.add(args[0]);
                    }
                    return null;
                });
        BookListAdapter adapter = new BookListAdapter(display);
        adapter.setItems(Collections.singletonList(new Gson().fromJson("{\"bookId\":42,\"name\":\"Book\"}", BookListItemInfo.class)));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);

        holder.itemView.performClick();

        assertEquals(Collections.singletonList((Object) 42), opened);
    }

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
