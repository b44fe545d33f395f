/*
 * Backs a RecyclerView of collected articles, with an optional footer row at the end. setArticles
 * copies the given list into an internal list and refreshes every row. getItemCount adds one slot
 * for the footer only when articles exist and showFooter is set, and getItemViewType marks that
 * last slot as -1 so that onCreateViewHolder inflates the no-more layout for it. Binding fills the
 * cover, title, column and collect time and attaches a FavorArticleListAdapter$1 to each row; that
 * listener sends clicks through the presenter.
 */
package com.calsazo.calsazo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.ArticleInfo;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章内容列表适配器
 */
public class FavorArticleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read directly by FavorArticleListAdapter$1 for its context and showError, so it has package
     * visibility.
     */
    DisplayController presenter;
    /**
     * Never null: created in the constructor, then only cleared and refilled by setArticles, which
     * copies the caller's list rather than keeping it.
     */
    private List<ArticleInfo> articles;
    private boolean showFooter = false;
    /**
     * When true, the collect time is formatted into the txt_count_collected_time string resource;
     * when false, the raw value is shown.
     */
    private boolean showCollectTime = true;

    public FavorArticleListAdapter(DisplayController presenter) {
        this.presenter = presenter;
        articles = new ArrayList<>();
    }

    public void setShowCollectTime(boolean showCollectTime) {
        this.showCollectTime = showCollectTime;
    }

    /**
     * A null argument empties the list; with showFooter set, getItemCount still returns 0, so no
     * lone footer appears.
     */
    public void setArticles(List<ArticleInfo> articles) {

        this.articles.clear();

        if (articles != null) {
            this.articles.addAll(articles);
        }

        notifyDataSetChanged();
    }


    /**
     * Does not call notifyDataSetChanged, so the new value shows only after the next refresh, such
     * as a call to setArticles.
     */
    public void setShowFooter(boolean showFooter) {

        this.showFooter = showFooter;
    }

    @Override
    public int getItemCount() {
        if (articles == null || articles.isEmpty()) {
            return 0;
        }

        // Example: 5 articles with the footer on give 6 items, with articles at positions 0 to 4
        // and the footer at 5.
        if (showFooter){
            return articles.size() + 1;
        }

        return articles.size();
    }

    // View types: 0 is an article item, -1 is the "no more" footer
    @Override
    public int getItemViewType(int position) {
        int count = getItemCount();
        if (count != 0 && showFooter && position == getItemCount() - 1) {
            return -1;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // getItemViewType returns only 0 or -1, so the else branch always builds the footer.
        if (viewType == 0) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favor_article, parent, false);
            holder = new ArticleViewHolder(item);
        } else {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nomore, parent, false);
            holder = new NoMoreViewHolder(item);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Only article holders index into articles; looking up the footer position would throw,
        // since in a 5-article list articles.get(5) is out of range.
        if (holder instanceof ArticleViewHolder) {
            ArticleInfo articleInfo = articles.get(position);
            if (articleInfo != null) {
                ArticleViewHolder vh = (ArticleViewHolder) holder;

                // With no image URL the placeholder replaces whatever cover the recycled view
                // showed.
                if (!StringUtils.isEmpty(articleInfo.getCoverSubImage())) {
                    Picasso.with(presenter.getContext()).load(articleInfo.getCoverSubImage())
                            .placeholder(R.drawable.icon_book_placeholder)
                            .error(R.drawable.icon_book_placeholder).into(vh.coverImage);
                } else {
                    Picasso.with(presenter.getContext()).load(R.drawable.icon_book_placeholder).into(vh.coverImage);
                }

                vh.titleView.setText(articleInfo.getTitle());

                vh.columnView.setText(articleInfo.getColumnName());

                vh.collectTimeView.setText(showCollectTime ? presenter.getBaseActivity().getString(R.string.txt_count_collected_time, articleInfo.getCollectTime()) : articleInfo.getCollectTime());


                // A new listener on each bind captures this row's article, so a recycled view
                // never opens the item it showed before.
                vh.parentLayout.setOnClickListener(new FavorArticleListAdapter$1(this, articleInfo));

                // The tag holds the position at bind time and goes stale if items move without a
                // rebind.
                vh.itemView.setTag(position);
            }
        } else if (holder instanceof NoMoreViewHolder) {
            ((NoMoreViewHolder)holder).bottomLayout.setVisibility(showFooter ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Because this is a non-static inner class, each holder keeps a reference to its adapter;
     * child views are looked up once per inflated row.
     */
    protected class ArticleViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView columnView;
        TextView collectTimeView;
        ImageView coverImage;
        RelativeLayout parentLayout;

        public ArticleViewHolder(View view) {
            super(view);
            coverImage = (ImageView) view.findViewById(R.id.ivArticleImg);
            titleView = (TextView) view.findViewById(R.id.tvTitle);
            collectTimeView = (TextView) view.findViewById(R.id.tvRight);
            columnView = (TextView) view.findViewById(R.id.tvLeft);
            parentLayout = (RelativeLayout) view.findViewById(R.id.parent);
        }
    }

    protected class NoMoreViewHolder extends RecyclerView.ViewHolder {

        LinearLayout bottomLayout;

        public NoMoreViewHolder(View view) {
            super(view);
            bottomLayout = (LinearLayout) view.findViewById(R.id.llItemBottom);
        }
    }
}
