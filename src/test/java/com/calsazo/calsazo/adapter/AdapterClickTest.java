package com.calsazo.calsazo.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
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
}
