/*
 * Shows articles as grid cards in a RecyclerView, with an optional footer cell after the last
 * article. Data comes in through setArticles or appendArticles. onBindViewHolder fills each card
 * and attaches three listener classes for card, praise and share taps, which reach back into
 * presenter, praiseModel, shareListener and praiseAnimationPending. praiseAnimationPending is
 * shared state: the praise callback sets it, and the next bind of a praised card uses it up to
 * replay the thumb-up animation.
 */
package com.calsazo.calsazo.adapter.main;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.MainDataApi;
import com.calsazo.calsazo.model.bean.ArticleInfo;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ArticleItemStyle2GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_ARTICLE = 1000;
    public static final int TYPE_BOTTOM = 1001;
    /**
     * The footer cell exists only while this is false; with the default of true, only articles are
     * shown.
     */
    private boolean showBottomItem = true;
    DisplayController presenter;
    private List<ArticleInfo> articles;
    MainDataApi praiseModel;
    OnShareListener shareListener;
    /**
     * Set true by the praise callback after a like, and cleared by the first bind of a praised
     * article, which then plays the Lottie animation once.
     */
    boolean praiseAnimationPending = false;

    public ArticleItemStyle2GridAdapter(DisplayController presenter) {
        this.presenter = presenter;
        this.articles = new ArrayList<>();
        this.praiseModel = new MainDataApi();
    }

    public void setShowBottomItem(boolean showBottomItem) {
        this.showBottomItem = showBottomItem;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be the footer. For example, 4 articles with showBottomItem
        // false give a count of 5, so position 4 is TYPE_BOTTOM and positions 0 to 3 are articles.
        int count = getItemCount();
        if(!showBottomItem){ // 底部item
            count--;
            if(count == position){
                return TYPE_BOTTOM;
            }
        }
        return TYPE_ARTICLE;
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields no items at all, footer included.
        if (articles != null && !articles.isEmpty()) {
            int count = articles.size();
            if(!showBottomItem){
                count++;
            }
            return count;
        }
        return 0;
    }

    public void setArticles(List<ArticleInfo> articles) {
        // A null or empty argument leaves the current articles and display untouched.
        if (articles != null && !articles.isEmpty()) {
            this.articles.clear();
            if (this.articles != null) {
                this.articles.addAll(articles);
            }
            notifyDataSetChanged();
        }
    }

    public void appendArticles(List<ArticleInfo> articles) {
        if (articles != null && !articles.isEmpty()) {
            if (this.articles != null) {
                this.articles.addAll(articles);
            }
            // Redraws the whole list rather than only the inserted range.
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == TYPE_BOTTOM){
            View view = inflateView(R.layout.layout_main_first_item_grid_bottom, parent);
            return new BottomHolder(view);
        }else if(viewType == TYPE_ARTICLE) {
            View view = inflateView(R.layout.layout_artitle_item_grid, parent);
            return new ArticleHolder(view);
        }
        return null;
    }

    private View inflateView(int layoutResource, ViewGroup parent) {
        return LayoutInflater.from(presenter.getContext()).inflate(layoutResource, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        if (viewHolder == null) {
            return;
        }
        // Recomputed from position so the footer slot, which has no article, is skipped.
        int viewType = getItemViewType(position);
        if(viewType == TYPE_ARTICLE && viewHolder instanceof ArticleHolder){
            final ArticleHolder holder = (ArticleHolder) viewHolder;
            final ArticleInfo article = articles.get(position);
            if (article != null) {
                // The attach-state listener from an earlier bind is kept in the item view's tag;
                // removing it first stops a recycled view from collecting one listener per bind.
                if (holder.itemView.getTag() != null) {
                    holder.itemView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) holder.itemView.getTag());
                }

                View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        holder.lavPraise.setImageResource(article.isPraised()?R.drawable.icon_thumb_up : R.drawable.icon_no_thumb);
                        holder.lavPraise.addAnimatorListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                LogUtil.log("end");
                                if(article.isPraised()){
                                    holder.lavPraise.setImageResource(R.drawable.icon_thumb_up);
                                }
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }

                            @Override
                            public void onAnimationStart(Animator animator, boolean b) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animator, boolean b) {
                                LogUtil.log("end2");
                                if(article.isPraised()){
                                    holder.lavPraise.setImageResource(R.drawable.icon_thumb_up);
                                }
                            }
                        });
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        // Removes the animator listener added on attach, so repeated attach and
                        // detach cycles do not stack listeners.
                        holder.lavPraise.removeAllAnimatorListeners();
                    }
                };
                holder.itemView.addOnAttachStateChangeListener(listener);
                holder.itemView.setTag(listener);

                // Only the first praised card bound after a like plays the animation, because the
                // flag is cleared here; every other bind shows the static icon for the current
                // state.
                if (article.isPraised() && praiseAnimationPending) {
                    // Posted to the view's message queue, so setAnimation and playAnimation run
                    // after the current bind pass.
                    holder.lavPraise.post(new Runnable() {
                        @Override
                        public void run() {
                            holder.lavPraise.setAnimation("thumb_up.json");
                            holder.lavPraise.playAnimation();
                        }
                    });
                    praiseAnimationPending = false;
                }else{
                    holder.lavPraise.setImageResource(article.isPraised() ? R.drawable.icon_thumb_up : R.drawable.icon_no_thumb);
                }


                String url = article.getCoverSubImage();
                // With no cover URL the placeholder is loaded, so a recycled cover does not stay.
                if (!StringUtils.isEmpty(url)) {
                    Picasso.with(presenter.getContext()).load(url).placeholder(R.drawable.icon_banner_holder).into(holder.ivBook);
                } else {
                    Picasso.with(presenter.getContext()).load(R.drawable.icon_banner_holder).into(holder.ivBook);
                }
                holder.tvTitle.setText(article.getTitle());

                int num = article.getPraiseNum();
                // Counts from 10000 up are divided by 10000 as a float, so 25000 passes 2.5 to
                // txt_format_num_w; smaller counts go to txt_format_num as they are.
                if (num < 10000) {
                    holder.tvNum.setText(presenter.getBaseActivity().getString(R.string.txt_format_num, num));
                } else {
                    holder.tvNum.setText(presenter.getBaseActivity().getString(R.string.txt_format_num_w, (float) num / 10000));
                }

                // INVISIBLE rather than GONE keeps the count's space in the layout when it is
                // zero.
                holder.tvNum.setVisibility(num == 0 ? View.INVISIBLE : View.VISIBLE);
                // New listener objects are created on every bind, each capturing this bind's
                // article; the praise listener also captures the holder and position for its
                // reply.
                holder.itemView.setOnClickListener(new ArticleItemStyle2GridAdapter$3(this, article));

                holder.vPraise.setOnClickListener(new ArticleItemStyle2GridAdapter$4(this, article, holder, position));

                holder.vShare.setOnClickListener(new ArticleItemStyle2GridAdapter$5(this, article));
            }
        }
    }
    /**
     * Read when a share button is tapped, so it can be set before or after binding.
     */
    public void setShareListener(OnShareListener listener){
        this.shareListener = listener;
    }

    /**
     * The view binder fills these fields by id during ButterKnife.bind.
     */
    public static class ArticleHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivBook)
        ImageView ivBook;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.vPraise)
        View vPraise;
        @Bind(R.id.vShare)
        View vShare;
        @Bind(R.id.lavPraise)
        LottieAnimationView lavPraise;
        @Bind(R.id.tvNum)
        TextView tvNum;

        public ArticleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the id of the article whose share button was tapped.
     */
    public interface OnShareListener{
        void onShare(String articleId);
    }
    /**
     * Holder for the footer cell; onBindViewHolder sets nothing on it, so its title stays as the
     * layout defines it.
     */
    public static class BottomHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvTitle)
        TextView tvTitle;

        public BottomHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
