/*
 * setRecommendData collects up to three lists into sections, and each non-empty list becomes one
 * row. Binding a row builds a fresh three-column grid with its own HomeItemHorizonRecommendAdapter
 * and feeds it that row's books. The presenter gives the grid its context and is passed on to each
 * inner adapter.
 */
package com.calsazo.calsazo.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.presenter.display.DisplayController;

import java.util.ArrayList;
import java.util.List;

/**
 * Recommend page of a column: one row per recommend list, each showing its books in a grid of
 * three; a list without books shows no row.
 */
public class RecommendBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    DisplayController presenter;
    /**
     * Holds only non-empty lists, in argument order. Its size is the row count.
     */
    private List<List<BookListItemInfo>> sections = new ArrayList<>();

    public RecommendBookAdapter(DisplayController presenter) {
        this.presenter = presenter;
    }

    /**
     * For example, first empty, second with 4 books and third null gives a single row. Each kept
     * list is copied, so later changes to the caller's list do not show until this is called
     * again.
     */
    public void setRecommendData(List<BookListItemInfo> first, List<BookListItemInfo> second, List<BookListItemInfo> third) {
        sections.clear();
        for (List<BookListItemInfo> books : new List[]{first, second, third}) {
            if (books != null && !books.isEmpty()) {
                sections.add(new ArrayList<>(books));
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is one view type, so every row uses the same layout and holder.
        return new SectionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_home, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SectionHolder sectionHolder = (SectionHolder) holder;
        // A new inner adapter and layout manager are made on every bind, so a recycled row never
        // keeps another section's books.
        HomeItemHorizonRecommendAdapter adapter = new HomeItemHorizonRecommendAdapter(presenter);
        // Three columns: a section of 4 books fills one line of 3 and a second line with 1.
        sectionHolder.mRecyclerView.setLayoutManager(new GridLayoutManager(presenter.getContext(), 3));
        // Scrolling is left to the outer list.
        sectionHolder.mRecyclerView.setNestedScrollingEnabled(false);
        sectionHolder.mRecyclerView.setAdapter(adapter);
        // The books are given after the adapter is attached, reading the section at this position.
        adapter.setBookList(sections.get(position));
    }

    /**
     * One recommend list: a grid of its books.
     */
    public static class SectionHolder extends RecyclerView.ViewHolder {
        RecyclerView mRecyclerView;

        public SectionHolder(View view) {
            super(view);
            mRecyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        }
    }
}
