/*
 * Binds a list of ArticleInfo rows to a RecyclerView and, when loadMore is set, adds one footer
 * row after them. updateArticles replaces the list and refreshes it. getItemCount and
 * getItemViewType decide whether the last position is the footer. onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills each article row and attaches four click handlers.
 * Those handlers read the package-private presenter, model and itemClickListener fields directly,
 * and the praise handler keeps the bound position so its callback can refresh just that row.
 */
package com.calsazo.calsazo.adapter;

import android.graphics.Color;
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
import com.calsazo.calsazo.model.ArticleModel;
import com.calsazo.calsazo.model.bean.ArticleInfo;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章列表Adapter
 */
public class ArticleListStyle1Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Whether a footer row follows the articles; setLoadMore only stores the flag, so the caller
     * must trigger a refresh for the row count on screen to change.
     */
    private boolean loadMore = false;
    /**
     * Package-private so the click handlers and ArticlePraiseCallback in this package can reach
     * the context, the activity and the navigation calls.
     */
    DisplayController presenter;
    ArticleModel model;
    private List<ArticleInfo> articles;
    /**
     * Null until setOnArticleClickListener is called; ArticleCommentClickHandler checks for null
     * before using it.
     */
    OnArticleClickListener itemClickListener;

    public ArticleListStyle1Adapter(DisplayController presenter) {
        this.presenter = presenter;
        this.articles = new ArrayList<>();
        this.model = new ArticleModel();
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list are not
     * seen; null just empties it. notifyDataSetChanged then rebinds every visible row.
     */
    public void updateArticles(List<ArticleInfo> articles) {
        this.articles.clear();
        if (articles != null) {
            this.articles.addAll(articles);
        }
        notifyDataSetChanged();
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows even with loadMore set, so the footer never appears alone.
        // Example: 5 articles with loadMore give 6 rows, and the sixth is the footer.
        if (articles == null || articles.isEmpty())
            return 0;
        return loadMore ? articles.size() + 1 : articles.size();
    }


    @Override
    public int getItemViewType(int position) {
        // With 5 articles and loadMore, position 5 is the footer (type -1). Every other position,
        // and every position when loadMore is false, is an article (type 0).
        if (getItemCount() != 0 && loadMore && position == getItemCount() - 1) {
            return -1;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns 0 or -1, so the else branch always builds the footer.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_articlelist_style1, parent, false);
            return new ArticleViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nomore, parent, false);
            return new ArticleNoMoreViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ArticleViewHolder) {
            // Direct indexing holds because article rows only occur below articles.size(); the
            // footer is the only extra position.
            ArticleInfo articleInfo = articles.get(position);
            if (articleInfo != null) {
                ArticleViewHolder articleViewHolder = (ArticleViewHolder) holder;
                String coverUrl = articleInfo.getCoverPrimaryImage();
                // With no cover URL the placeholder is loaded, but the image keeps whatever size a
                // recycled holder last had.
                if (!StringUtils.isEmpty(coverUrl)) {
                    // The cover width is the screen width minus 52dp, and the height keeps a
                    // 326:167 ratio using integer division. Example: on a 1080px screen where
                    // dp2px gives 156, the width is 924 and the height is 924 * 167 / 326 = 473.
                    int width = ScreenUtils.getScreenWidth(presenter.getContext()) - ScreenUtils.dp2px(presenter.getContext(), 52.0F);
                    int height = width * 167 / 326;
                    RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) articleViewHolder.coverImage.getLayoutParams();
                    param.width = width;
                    param.height = height;
                    Picasso.with(presenter.getContext()).load(coverUrl).placeholder(R.drawable.icon_banner_holder)
                            .into(articleViewHolder.coverImage);
                } else {
                    Picasso.with(presenter.getContext()).load(R.drawable.icon_banner_holder).into(articleViewHolder.coverImage);
                }
                articleViewHolder.titleText.setText(articleInfo.getTitle());
                articleViewHolder.labelText.setText(articleInfo.getColumnName());
                if (articleInfo.getItemStyle() == 1) {
                    articleViewHolder.labelText.setBackground(presenter.getContext().getResources().getDrawable(R.drawable.bg_tag_yellow));
                }

                // Both the icon and the count colour follow isPraised, so ArticlePraiseCallback
                // only has to update the ArticleInfo and notify this row for both to change.
                articleViewHolder.praiseIcon.setImageResource(articleInfo.isPraised() ? R.drawable.icon_lesson_praised : R.drawable.icon_lesson_unpraised);
                articleViewHolder.praiseNumText.setTextColor(Color.parseColor(articleInfo.isPraised() ? "#7BD5B5" : "#231F15"));

                int praiseNum = articleInfo.getPraiseNum();
                // Counts below 10000 are shown whole with txt_format_num. Larger counts are
                // divided by 10000 as a float and passed to txt_format_num_w; for example, 23456
                // becomes 2.3456f before formatting.
                if (praiseNum < 10000) {
                    articleViewHolder.praiseNumText.setText(presenter.getBaseActivity().getString(R.string.txt_format_num, praiseNum));
                } else {
                    articleViewHolder.praiseNumText.setText(presenter.getBaseActivity().getString(R.string.txt_format_num_w, (float) praiseNum / 10000f));
                }
                int commentNum = articleInfo.getCommentNum();
                if (commentNum < 10000) {
                    articleViewHolder.commentNumText.setText(presenter.getBaseActivity().getString(R.string.txt_format_num, commentNum));
                } else {
                    articleViewHolder.commentNumText.setText(presenter.getBaseActivity().getString(R.string.txt_format_num_w, (float) commentNum / 10000f));
                }

                articleViewHolder.timeText.setText(articleInfo.getPutonTime());

                // INVISIBLE rather than GONE keeps the space of a count that is zero.
                articleViewHolder.praiseNumText.setVisibility(articleInfo.getPraiseNum() == 0 ? View.INVISIBLE : View.VISIBLE);
                articleViewHolder.commentNumText.setVisibility(articleInfo.getCommentNum() == 0 ? View.INVISIBLE : View.VISIBLE);


                // New listeners are made on every bind, each holding this row's ArticleInfo. The
                // comment area gets ArticleTitleClickHandler and the share area gets
                // ArticleCommentClickHandler.
                articleViewHolder.parentLayout.setOnClickListener(new ArticleItemClickHandler(this, articleInfo));
                // The position captured here is the one ArticlePraiseCallback later passes to
                // notifyItemChanged.
                articleViewHolder.praiseLayout.setOnClickListener(new ArticlePraiseClickHandler(this, articleInfo, position));
                articleViewHolder.commentLayout.setOnClickListener(new ArticleTitleClickHandler(this, articleInfo));
                articleViewHolder.shareLayout.setOnClickListener(new ArticleCommentClickHandler(this, articleInfo));
                articleViewHolder.itemView.setTag(position);
            }
        } else if (holder instanceof ArticleNoMoreViewHolder) {
            ArticleNoMoreViewHolder viewHolder = (ArticleNoMoreViewHolder) holder;
            // The footer is only created while loadMore is true, but binding it again after
            // setLoadMore(false) hides its content with GONE.
            viewHolder.bottomLayout.setVisibility(loadMore ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Finds each child view once per inflated row, and every later bind reuses these references.
     * The casts require the four tap areas in the layout to be RelativeLayouts.
     */
    protected class ArticleViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout parentLayout; //父布局
        ImageView coverImage; //封面图
        RelativeLayout praiseLayout; //赞布局
        ImageView praiseIcon; //赞图标
        TextView praiseNumText; //赞的数量
        RelativeLayout commentLayout; //评论布局
        TextView commentNumText;//评论数量
        RelativeLayout shareLayout;//分享
        TextView labelText;//文章标签
        TextView timeText;//时间
        TextView titleText;//标题

        public ArticleViewHolder(View itemView) {
            super(itemView);
            coverImage = (ImageView) itemView.findViewById(R.id.ivArticleImg);
            praiseIcon = (ImageView) itemView.findViewById(R.id.ivPraise);
            labelText = (TextView) itemView.findViewById(R.id.tvLabel);
            titleText = (TextView) itemView.findViewById(R.id.tvArticleName);
            praiseNumText = (TextView) itemView.findViewById(R.id.tvPraiseNum);
            commentNumText = (TextView) itemView.findViewById(R.id.tvCommentNum);
            timeText = (TextView) itemView.findViewById(R.id.tvTime);

            parentLayout = (RelativeLayout) itemView.findViewById(R.id.parent);
            praiseLayout = (RelativeLayout) itemView.findViewById(R.id.rlPraise);
            commentLayout = (RelativeLayout) itemView.findViewById(R.id.rlComment);
            shareLayout = (RelativeLayout) itemView.findViewById(R.id.rlShare);
        }
    }

    /**
     * Holds only the footer's bottom layout, whose visibility follows loadMore on each bind.
     */
    protected class ArticleNoMoreViewHolder extends RecyclerView.ViewHolder {
        LinearLayout bottomLayout;

        public ArticleNoMoreViewHolder(View itemView) {
            super(itemView);
            bottomLayout = (LinearLayout) itemView.findViewById(R.id.llItemBottom);
        }
    }

    /**
     * Receives the article id when a row's share area is tapped, through
     * ArticleCommentClickHandler.
     */
    public interface OnArticleClickListener {
        void onArticleClick(String articleId);
    }

    public void setOnArticleClickListener(OnArticleClickListener listener) {
        this.itemClickListener = listener;
    }
}
