/*
 * Binds a list of ArticleInfo entries to RecyclerView rows, with an optional footer row after the
 * last article. setArticles copies the given list into the adapter's own list and refreshes
 * everything. getItemCount and getItemViewType then decide whether a position is an article row
 * (type 0) or the footer (type -1), and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder fills an article row by its item style and attaches click listeners that keep
 * this adapter, reaching its presenter and shareListener fields. ArticleListPraiseCallback later
 * redraws a praised row by the position its listener recorded.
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
 * 文章列表适配器
 */
public class ArticleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter owns this list and never replaces it, so it is never null after construction.
     */
    private List<ArticleInfo> articles;

    ArticleModel model;
    /**
     * Supplies the Context, activity and navigation used here and by the click listeners, which
     * read it through the adapter.
     */
    DisplayController presenter;
    /**
     * Set only through setOnShareListener, so it stays null until that is called.
     */
    OnShareListener shareListener;

    /**
     * When true, one extra row after the last article is counted and bound as the footer.
     */
    private boolean showFooter = false;

    public ArticleListAdapter(DisplayController presenter) {
        this.presenter = presenter;
        articles = new ArrayList<>();
        model = new ArticleModel();
    }

    /**
     * The list is refilled in place; a null argument leaves it empty, which also hides the footer
     * because getItemCount then returns 0.
     */
    public void setArticles(List<ArticleInfo> articles) {
        this.articles.clear();
        if (articles != null) {
            this.articles.addAll(articles);
        }
        this.notifyDataSetChanged();
    }

    /**
     * The RecyclerView is not notified, so the change shows only at the next refresh, such as
     * setArticles.
     */
    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    @Override
    public int getItemCount() {
        // Example: 5 articles with showFooter true gives 6 rows; with no articles the footer is
        // not counted and the result is 0.
        return articles != null && !articles.isEmpty() ? (showFooter?articles.size() +1:articles.size()) : 0;
    }

    @Override
    public int getItemViewType(final int pos) {
        int itemCnt = getItemCount();
        if(itemCnt == 0) {
            return 0;
        }

        // Only the last position is the footer, and only while showFooter is set; with 6 rows,
        // position 5 gives -1 and positions 0 to 4 give 0.
        if (showFooter && pos == itemCnt - 1) {
            return -1;
        }

        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_articlelist_style1_and_style2, parent, false);
            return new ArticleViewHolder(view);
        } else {
            // Any type other than 0, here only -1, gets the footer layout.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nomore, parent, false);
            return new FooterViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
        if (holder instanceof ArticleViewHolder) {
            // Positions that reach here are below articles.size(), because only the footer
            // position maps to type -1.
            ArticleInfo article = articles.get(pos);
            if (article != null) {
                ArticleViewHolder articleHolder = (ArticleViewHolder) holder;
                // Style 1 gets a wide cover with comments and time shown, style 2 a square cover
                // with both hidden; any other style changes neither, so a recycled row keeps its
                // last visibility and background.
                final int itemStyle = article.getItemStyle();
                articleHolder.titleText.setText(article.getTitle());
                articleHolder.labelText.setText(article.getColumnName());
                if (itemStyle == 1) {
                    articleHolder.labelText.setBackground(presenter.getContext().getResources().getDrawable(R.drawable.bg_tag_yellow));
                    String imgUrl = article.getCoverPrimaryImage();
                    if (!StringUtils.isEmpty(imgUrl)) {
                        // The cover spans the screen width less 52dp at a 326:167 ratio; a width
                        // of 1028px gives a height of 1028*167/326 = 526 with integer division.
                        int width = ScreenUtils.getScreenWidth(presenter.getContext()) - ScreenUtils.dp2px(presenter.getContext(), 52.0F);
                        int height = width * 167 / 326;
                        // The cast needs the cover's parent to be a RelativeLayout; the params
                        // object is changed in place.
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) articleHolder.coverImage.getLayoutParams();
                        params.width = width;
                        params.height = height;
                        Picasso.with(presenter.getContext()).load(imgUrl).placeholder(R.drawable.icon_banner_holder).into(articleHolder.coverImage);
                    } else {
                        // With no URL the placeholder itself is loaded, which also replaces an
                        // image left by a recycled row.
                        Picasso.with(presenter.getContext()).load(R.drawable.icon_banner_holder).into(articleHolder.coverImage);
                    }
                    articleHolder.commentLayout.setVisibility(View.VISIBLE);
                    articleHolder.timeText.setVisibility(View.VISIBLE);
                } else if (itemStyle == 2) {
                    String imgUrl = article.getCoverSubImage();
                    if (!StringUtils.isEmpty(imgUrl)) {
                        // The square side is half of the screen width less 88dp; a 1080px screen
                        // at 3x density gives (1080 - 264) / 2 = 408px.
                        int width = (ScreenUtils.getScreenWidth(presenter.getContext()) - ScreenUtils.dp2px(presenter.getContext(), 88.0F)) / 2;
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) articleHolder.coverImage.getLayoutParams();
                        params.width = width;
                        params.height = width;
                        Picasso.with(presenter.getContext()).load(imgUrl).placeholder(R.drawable.icon_banner_holder).into(articleHolder.coverImage);
                    } else {
                        Picasso.with(presenter.getContext()).load(R.drawable.icon_banner_holder).into(articleHolder.coverImage);
                    }
                    articleHolder.commentLayout.setVisibility(View.GONE);
                    articleHolder.timeText.setVisibility(View.GONE);
                    articleHolder.labelText.setBackground(presenter.getContext().getResources().getDrawable(R.drawable.bg_tag_green));
                }

                articleHolder.praiseIcon.setImageResource(article.isPraised() ? R.drawable.icon_lesson_praised : R.drawable.icon_lesson_unpraised);
                articleHolder.praiseNumText.setTextColor(Color.parseColor(article.isPraised() ? "#7BD5B5" : "#231F15"));

                int praiseNum = article.getPraiseNum();
                // Counts of 10000 or more go through txt_format_num_w in units of ten thousand;
                // 12345 is passed as 1.2345f.
                if (praiseNum < 10000) {
                    articleHolder.praiseNumText.setText(presenter.getBaseActivity().getString(R.string.txt_format_num, praiseNum));
                } else {
                    articleHolder.praiseNumText.setText(presenter.getBaseActivity().getString(R.string.txt_format_num_w, (float) praiseNum / 10000));
                }

                int commentNum = article.getCommentNum();
                if (commentNum < 10000) {
                    articleHolder.commentNumText.setText(presenter.getBaseActivity().getString(R.string.txt_format_num, commentNum));
                } else {
                    articleHolder.commentNumText.setText(presenter.getBaseActivity().getString(R.string.txt_format_num_w, (float) commentNum / 10000));
                }
                // Zero counts use INVISIBLE rather than GONE, so they keep their space in the
                // layout.
                articleHolder.praiseNumText.setVisibility(article.getPraiseNum() == 0 ? View.INVISIBLE : View.VISIBLE);
                articleHolder.commentNumText.setVisibility(article.getCommentNum() == 0 ? View.INVISIBLE : View.VISIBLE);
                articleHolder.timeText.setText(article.getPutonTime());

                // New listeners are made on each bind, so each one holds the article and position
                // this row has now.
                articleHolder.parentLayout.setOnClickListener(new ItemClickListener(this, itemStyle, article));
                // pos is kept so that ArticleListPraiseCallback can call notifyItemChanged on this
                // row once the praise result arrives.
                articleHolder.praiseLayout.setOnClickListener(new PraiseClickListener(this, article, pos));
                articleHolder.commentLayout.setOnClickListener(new CommentClickListener(this, article));
                articleHolder.shareLayout.setOnClickListener(new ShareClickListener(this, article));

                articleHolder.itemView.setTag(pos);
            }
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bottomLayout.setVisibility(showFooter ? View.VISIBLE : View.GONE);
        }
    }

    public void setOnShareListener(OnShareListener shareListener) {
        this.shareListener = shareListener;
    }

    /**
     * Callback for share requests, keyed by article id.
     */
    public interface OnShareListener {
        void onArticleShare(String articleId);
    }

    /**
     * Looks up each child view once, when the holder is created, so binding does not call
     * findViewById again.
     */
    protected class ArticleViewHolder extends RecyclerView.ViewHolder {
        ImageView coverImage;
        ImageView praiseIcon;
        TextView labelText;
        TextView titleText;
        TextView praiseNumText;
        TextView commentNumText;
        TextView timeText;
        RelativeLayout parentLayout;
        RelativeLayout praiseLayout;
        RelativeLayout commentLayout;
        RelativeLayout shareLayout;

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
     * Holds the footer container, whose visibility is set from showFooter on each bind.
     */
    protected class FooterViewHolder extends RecyclerView.ViewHolder {
        LinearLayout bottomLayout;

        public FooterViewHolder(View view) {
            super(view);
            bottomLayout = (LinearLayout) view.findViewById(R.id.llItemBottom);
        }
    }
}
