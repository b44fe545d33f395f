/*
 * RecyclerView adapter for an article list that can end with a "no more" footer row. setArticles
 * copies the data in and refreshes the list. getItemCount and getItemViewType decide whether the
 * last row is the footer. onBindViewHolder fills article rows with cover, title, column label and
 * praise count, and attaches fresh ArticleOpenClickListener, ArticlePraiseClickListener and
 * ArticleShareClickListener instances. Those listeners reach back through the package-private
 * presenter, articleModel and onArticleClickListener fields.
 */
package com.calsazo.calsazo.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.ArticleModel;
import com.calsazo.calsazo.model.bean.ArticleInfo;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description ：文章列表（样式2）
 */
public class ArticleListStyle2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * onCreateViewHolder inflates an article row for TYPE_ITEM and the footer layout for any other
     * type, and getItemViewType returns TYPE_NO_MORE only for the footer position.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_NO_MORE = -1;

    /**
     * The adapter owns this list and copies entries into it, so later changes to a caller's list
     * do not reach the adapter.
     */
    private final List<ArticleInfo> articles;
    private boolean showNoMore = false;
    /**
     * Package-private, like the two fields below, so the row click listeners and
     * PraiseResultCallback in this package can use it.
     */
    DisplayController presenter;
    ArticleModel articleModel;
    OnArticleClickListener onArticleClickListener;

    public ArticleListStyle2Adapter(DisplayController presenter) {
        this.presenter = presenter;
        articles = new ArrayList<>();
        articleModel = new ArticleModel();
    }

    public void setArticles(List<ArticleInfo> articleInfoList) {
        articles.clear();
        if (articleInfoList != null) {
            articles.addAll(articleInfoList);
        }
        notifyDataSetChanged();
    }

    /**
     * This does not notify the RecyclerView, so the new value shows only after the next refresh,
     * such as a setArticles call.
     */
    public void setShowNoMore(boolean showNoMore) {
        this.showNoMore = showNoMore;
    }

    public void setOnArticleClickListener(OnArticleClickListener onArticleClickListener) {
        this.onArticleClickListener = onArticleClickListener;
    }


    @Override
    public int getItemCount() {
        // The footer counts only when at least one article exists. For example, 3 articles with
        // showNoMore give 4 rows with the footer at position 3, while an empty list gives 0 rows
        // even with showNoMore set.
        return (articles == null || articles.isEmpty()) ? 0 : showNoMore ? articles.size() + 1 : articles.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (getItemCount() == 0) return TYPE_ITEM;
        //最后一个位置显示没有更多
        if (showNoMore && position == getItemCount() - 1) {
            return TYPE_NO_MORE;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            // With attachToRoot false the RecyclerView adds the row itself, while the parent's
            // layout params still apply to the inflated view.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_articlelist_style2, parent, false);
            return new ArticleViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nomore, parent, false);
            return new NoMoreViewHolder(v);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ArticleViewHolder) {
            // Footer rows use NoMoreViewHolder and never reach this branch, so position is always
            // below articles.size() here.
            final ArticleInfo articleInfo = articles.get(position);
            // A null entry returns early, so the recycled row keeps whatever it showed before.
            if (articleInfo == null) {
                return;
            }
            final ArticleViewHolder articleViewHolder = (ArticleViewHolder) holder;

            String coverSubImage = articleInfo.getCoverSubImage();
            // With an empty URL the recycled ImageView is reset to the placeholder.
            if (!StringUtils.isEmpty(coverSubImage)) {
                // Glide is used here only for sizing: its target never sets a drawable and only
                // rewrites the ImageView's layout params once the bitmap arrives. The image that
                // is shown comes from the Picasso call below.
                Glide.with(presenter.getContext())
                        .asBitmap()
                        .load(coverSubImage)
                        .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                //封面设为正方形，边长为屏幕宽度减去88dp后的一半
                                int width = ScreenUtils.getScreenWidth(presenter.getContext()) - ScreenUtils.dp2px(presenter.getContext(), 88);
                                // Integer halving drops an odd pixel. For example, if 88dp is
                                // 264px on a 1080px-wide screen, the side is (1080 - 264) / 2 =
                                // 408px.
                                width = width / 2;
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) articleViewHolder.coverImage.getLayoutParams();
                                layoutParams.width = width;
                                layoutParams.height = width;
                            }
                        });
                Picasso.with(presenter.getContext()).load(coverSubImage).placeholder(R.drawable.icon_banner_holder).into(articleViewHolder.coverImage);
            } else {
                // Cancelling first stops an earlier Picasso load for this recycled view from
                // replacing the placeholder afterwards.
                Picasso.with(presenter.getContext()).cancelRequest(articleViewHolder.coverImage);
                articleViewHolder.coverImage.setImageResource(R.drawable.icon_banner_holder);
            }
            articleViewHolder.titleView.setText(articleInfo.getTitle());
            articleViewHolder.labelView.setText(articleInfo.getColumnName());

            //样式为2时使用绿色标签背景
            if (articleInfo.getItemStyle() == 2) {
                articleViewHolder.labelView.setBackground(presenter.getContext().getResources().getDrawable(R.drawable.bg_tag_green));
            }
            articleViewHolder.praiseIcon.setImageResource(articleInfo.isPraised() ? R.drawable.icon_lesson_praised : R.drawable.icon_lesson_unpraised);
            articleViewHolder.praiseNumView.setTextColor(Color.parseColor(articleInfo.isPraised() ? "#7BD5B5" : "#231F15"));
            int praiseNum = articleInfo.getPraiseNum();
            // Counts from 10000 up are passed in units of 10000 as a float, so 12500 becomes 1.25f
            // for txt_format_num_w. Smaller counts go to txt_format_num as an int.
            if (praiseNum < 10000) {
                articleViewHolder.praiseNumView.setText(presenter.getBaseActivity().getString(R.string.txt_format_num, praiseNum));
            } else {
                articleViewHolder.praiseNumView.setText(presenter.getBaseActivity().getString(R.string.txt_format_num_w, praiseNum / 10000f));
            }
            // INVISIBLE rather than GONE keeps the text's space, so a zero count does not shift
            // the rest of the row.
            articleViewHolder.praiseNumView.setVisibility(articleInfo.getPraiseNum() == 0 ? View.INVISIBLE : View.VISIBLE);

            //打开文章详情
            articleViewHolder.parentLayout.setOnClickListener(new ArticleOpenClickListener(this, articleInfo));

            //点赞点击
            articleViewHolder.praiseLayout.setOnClickListener(new ArticlePraiseClickListener(this, articleInfo, position));
            //点击分享
            articleViewHolder.shareLayout.setOnClickListener(new ArticleShareClickListener(this, articleInfo));

            //记录条目位置
            articleViewHolder.itemView.setTag(position);
        } else if (holder instanceof NoMoreViewHolder) {
            NoMoreViewHolder noMoreViewHolder = (NoMoreViewHolder) holder;
            noMoreViewHolder.bottomLayout.setVisibility(showNoMore ? View.VISIBLE : View.GONE);
            //如果文章少了，留白
            if (showNoMore) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) noMoreViewHolder.noMoreText.getLayoutParams();
                // getItemCount includes the footer. On a 2000px-high screen, 1–2 articles give an
                // 800px bottom margin, 3–4 give 400px and 5–6 give 200px, and from 7 articles on
                // the margin is left as it was. Multiplying before dividing matters, because 4/10
                // alone is 0 in int math.
                if(getItemCount() < 4) {
                    layoutParams.bottomMargin = ScreenUtils.getScreenHeight(presenter.getContext()) * 4/10;
                }else if(getItemCount() < 6){
                    layoutParams.bottomMargin = ScreenUtils.getScreenHeight(presenter.getContext()) * 2/10;
                }else if(getItemCount() < 8){
                    layoutParams.bottomMargin = ScreenUtils.getScreenHeight(presenter.getContext()) * 1/10;
                }
            }
        }
    }

    /**
     * Looks up the row's views once per inflated layout so that binds skip findViewById. The casts
     * require item_articlelist_style2 to use these view types for these ids.
     */
    protected class ArticleViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout parentLayout;
        RelativeLayout shareLayout;
        RelativeLayout praiseLayout;
        ImageView coverImage;
        TextView titleView;
        TextView labelView;
        ImageView praiseIcon;
        TextView praiseNumView;

        public ArticleViewHolder(View itemView) {
            super(itemView);
            coverImage = (ImageView) itemView.findViewById(R.id.ivArticleImg);
            parentLayout =  (RelativeLayout) itemView.findViewById(R.id.parent);
            praiseIcon =  (ImageView) itemView.findViewById(R.id.ivPraise);
            praiseLayout =  (RelativeLayout) itemView.findViewById(R.id.rlPraise);
            labelView = (TextView) itemView.findViewById(R.id.tvLabel);
            titleView =  (TextView) itemView.findViewById(R.id.tvArticleName);
            praiseNumView =  (TextView) itemView.findViewById(R.id.tvPraiseNum);
            shareLayout =  (RelativeLayout) itemView.findViewById(R.id.rlShare);
        }
    }

    /**
     * Footer holder. noMoreText must carry LinearLayout params, because onBindViewHolder casts
     * them.
     */
    protected class NoMoreViewHolder extends RecyclerView.ViewHolder {
        LinearLayout bottomLayout;
        TextView noMoreText;
        public NoMoreViewHolder(View itemView) {
            super(itemView);
            bottomLayout = (LinearLayout) itemView.findViewById(R.id.llItemBottom);
            noMoreText = (TextView) itemView.findViewById(R.id.tvNoMore);
        }
    }


    /**
     * Receives the article id when a row's share area is clicked, via ArticleShareClickListener.
     */
    public interface OnArticleClickListener {
        void onArticleClick(String articleId);
    }

}
