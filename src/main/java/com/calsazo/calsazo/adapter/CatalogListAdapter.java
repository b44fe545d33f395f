/*
 * Binds a list of audio units to RecyclerView rows, choosing a layout per item. Placeholder units
 * get an empty row, and otherwise the showHeadImage flag picks a compact numbered row or a row
 * with a cover image. Each row is filled from its unit: title, free tag, play counts or duration,
 * played percentage and a highlight for the playing item. Display state (listStyle, playing
 * position, hideFreeTag, bottom-bar flags) is kept in fields set by the caller, and only
 * replaceUnits calls notifyDataSetChanged, so other setters take effect when rows next bind. Row
 * taps and bottom-area taps are passed to optional listener interfaces.
 */
package com.calsazo.calsazo.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.audio.AudioPlayerManager;
import com.calsazo.calsazo.audio.type.AudioTypeEnum;
import com.calsazo.calsazo.model.bean.GXUnitListNewBean;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CatalogListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Adapter-owned list: replaceUnits copies the caller's elements into it, so later edits to the
     * caller's list are not shown until replaceUnits runs again.
     */
    private List<GXUnitListNewBean.UnitsBean> units;
    private DisplayController presenter;
    OnItemClickListener itemClickListener;
    OnBottomClickListener bottomClickListener;
    private boolean showHeadImage;
    private String noMoreText;
    /**
     * Chooses the secondary text in both item layouts: 1 shows play counts; 2 and 3 show duration
     * plus play count and a played-percentage label; any other value hides them.
     */
    private int listStyle = 1;

    private boolean showBottomBar = false;//默认底部不显示
    private int displayMode = 2;
    private boolean showNoMore = false;//是否显示没有更多
    private int bottomMargin;
    /**
     * Adapter position of the item being played; it is highlighted only while playing is true and
     * only for listStyle 2 with a matching audio type.
     */
    private int playingPosition;
    private boolean playing;
    private boolean hideFreeTag;
    /**
     * Shared Glide options so cover images show the book placeholder while loading or when no
     * image arrives.
     */
    private com.bumptech.glide.request.RequestOptions placeholderOptions = new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.icon_book_placeholder);// 全局设置默认图片资源

    public CatalogListAdapter(DisplayController presenter, int listStyle) {
        this.presenter = presenter;
        this.listStyle = listStyle;
        // Starts empty rather than null, so the adapter can be attached and counted before any
        // data is set.
        units = new ArrayList();
    }

    /**
     * Only stores the values; the caller must refresh the affected rows (or the whole list) before
     * the highlight changes on screen.
     */
    public void setPlayingState(int playingPosition, boolean playing) {
        this.playingPosition = playingPosition;
        this.playing = playing;
    }

    public void setHideFreeTag(boolean hideFreeTag) {
        this.hideFreeTag = hideFreeTag;
    }

    /**
     * Always turns the cover image on, which selects the image layout for every non-placeholder
     * unit.
     */
    public void setUnits(List<GXUnitListNewBean.UnitsBean> units) {
        setUnitsWithHeadImage(units, true);
    }

    public void setUnitsWithHeadImage(List<GXUnitListNewBean.UnitsBean> units, boolean showHeadImage) {
        this.showHeadImage = showHeadImage;
        replaceUnits(units, listStyle);
    }


    /**
     * Clears before adding, so passing null leaves an empty list instead of failing. The new
     * listStyle is stored before notifying, so the rebind uses it; setUnitsWithHeadImage passes
     * the current style to keep it unchanged.
     */
    public void replaceUnits(List<GXUnitListNewBean.UnitsBean> units, int listStyle) {
        this.units.clear();
        if (units != null) this.units.addAll(units);
        this.listStyle = listStyle;
        notifyDataSetChanged();
    }

    public void setShowHeadImage(boolean showHeadImage) {
        this.showHeadImage = showHeadImage;
    }

    /**
     * noMoreText is used only by the bottom row, and only while showNoMore is true.
     */
    public void setNoMoreTextAndMode(String noMoreText, int displayMode) {
        this.noMoreText = noMoreText;
        setDisplayMode(displayMode);
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public void setShowBottomBar(boolean showBottomBar) {
        this.showBottomBar = showBottomBar;
    }

    public void setShowNoMore(boolean showNoMore) {
        this.showNoMore = showNoMore;
    }

    @Override
    public int getItemCount() {
        // Null or empty data both give zero rows; otherwise one row per unit, with no extra header
        // or footer row counted.
        if (units == null || units.isEmpty()) return 0;
        return units.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Placeholder units are checked first in effect: a unit with isHolder true gives -1
        // whatever showHeadImage is. A normal unit gives 1 (compact row) when head images are off,
        // or 0 (image row) when they are on.
        if (!showHeadImage && !units.get(position).isHolder()) {
            return 1;
        } else {
            if (units.get(position).isHolder()) {
                return -1;
            } else
                return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Maps view types to layouts: 1 is the compact numbered row, 0 the image row, -1 the empty
        // placeholder row, and any other value the bottom "no more" row.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_parent, parent, false);
            return new NewParentViewHolder(view);
        } else if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_catalog_list, parent, false);
            return new ViewHolder(view);
        } else if (viewType == -1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emtpy, parent, false);
            return new EmptyViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nomore_gx, parent, false);
            //底部
            return new ViewHolderBottom(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NewParentViewHolder) {
            // A null element in the list leaves this row's views as they were from their last
            // binding.
            final GXUnitListNewBean.UnitsBean bean = units.get(position);
            if (bean == null) return;
            final NewParentViewHolder holderNew = ((NewParentViewHolder) holder);
            holderNew.tvName.setText(bean.getTitle());
            // Shows a 1-based index, so position 0 displays "1".
            holderNew.tvNum.setText(position + 1 + "");
            // Computed once here because listStyle 2 and 3 both prefix it to the play-count text.
            String time = StringUtils.formatDuration(presenter.getContext(), bean.getMediaDuration());
            holderNew.ivFree.setVisibility(bean.isFree() && !hideFreeTag ? View.VISIBLE : View.GONE);
            // The listener captures this row's bean, so a click reports the unit bound at bind
            // time; the unit id is sent as a decimal string.
            holderNew.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(bean.getUnitId() + "", bean.isFree(), bean);
                    }
                }
            });
            int num = bean.getPlayNum();
            // Counts above 10000 are divided into tens of thousands as a float for the "wan"
            // string: 25000 is passed as 2.5F. A count of exactly 10000 still uses the plain
            // string with the raw integer.
            if (listStyle == 1) {//展示有多少人播放
                if (num > 10000) {
                    holderNew.tvTime.setText(presenter.getBaseActivity().getString(R.string.text_play_num_wan, num / 10000F));
                } else {
                    holderNew.tvTime.setText(presenter.getBaseActivity().getString(R.string.text_play_num, bean.getPlayNum()));
                }
                holderNew.tvTime.setVisibility(View.VISIBLE);
                holderNew.tvPlayedPercent.setVisibility(View.GONE);
            } else if (listStyle == 2) {//进度条展示
                //播放次数
                String playNum;
                if (num > 10000)
                    playNum = time + presenter.getBaseActivity().getString(R.string.sku_play_num_wan, num / 10000F);
                else
                    playNum = time + presenter.getBaseActivity().getString(R.string.sku_play_num, bean.getPlayNum());
                holderNew.tvTime.setText(playNum);
                holderNew.tvTime.setVisibility(View.VISIBLE);
                holderNew.tvPlayedPercent.setVisibility(View.VISIBLE);
            } else if (listStyle == 3) {
                String playNum;
                if (num > 10000)
                    playNum = time + presenter.getBaseActivity().getString(R.string.sku_play_num_wan, num / 10000F);
                else
                    playNum = time + presenter.getBaseActivity().getString(R.string.sku_play_num, bean.getPlayNum());
                holderNew.tvTime.setText(playNum);
                holderNew.tvTime.setVisibility(View.VISIBLE);
                holderNew.tvPlayedPercent.setVisibility(View.VISIBLE);

            } else {//不显示
                // INVISIBLE rather than GONE keeps the time line's space, so rows keep the same
                // height across styles.
                holderNew.tvTime.setVisibility(View.INVISIBLE);
                holderNew.tvPlayedPercent.setVisibility(View.GONE);
            }

            //判断播放进度
            if (bean.getProgress() > 98) {
                holderNew.tvPlayedPercent.setText("已播完");
            } else if (bean.getProgress() <= 0) {
                holderNew.tvPlayedPercent.setText("");
            } else {
                holderNew.tvPlayedPercent.setText("已播" + bean.getProgress() + "%");
            }
            AudioTypeEnum type = (AudioPlayerManager.getInstance().getAudioType());
            // Highlight color is used only for the list style with progress and when the player's
            // current audio type is one of these two lists. Every other path resets all three
            // texts to the normal color, which is needed because recycled views keep their last
            // color.
            if (listStyle == 2 && (type == AudioTypeEnum.HARRYPOTTERLIST || type == AudioTypeEnum.NEWPARENT)) {//如果是哈利波特列表
                if (playing && position == playingPosition) {
                    holderNew.tvName.setTextColor(presenter.getContext().getResources().getColor(R.color.color_b800));
                    holderNew.tvPlayedPercent.setTextColor(presenter.getContext().getResources().getColor(R.color.color_b800));
                    holderNew.tvNum.setTextColor(presenter.getContext().getResources().getColor(R.color.color_b800));
                } else {
                    holderNew.tvName.setTextColor(presenter.getContext().getResources().getColor(R.color.color_333333));
                    holderNew.tvPlayedPercent.setTextColor(presenter.getContext().getResources().getColor(R.color.color_333333));
                    holderNew.tvNum.setTextColor(presenter.getContext().getResources().getColor(R.color.color_333333));
                }
            } else {
                holderNew.tvName.setTextColor(presenter.getContext().getResources().getColor(R.color.color_333333));
                holderNew.tvPlayedPercent.setTextColor(presenter.getContext().getResources().getColor(R.color.color_333333));
                holderNew.tvNum.setTextColor(presenter.getContext().getResources().getColor(R.color.color_333333));
            }

            // The last row gets a larger bottom margin so it can scroll clear of anything below
            // the list. The else branch restores the normal margin, because a recycled former last
            // row would otherwise keep the large one.
            if (position == getItemCount() - 1) {//最后一个
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holderNew.rclContent.getLayoutParams();
                layoutParams.bottomMargin = ((int) presenter.getBaseActivity().getResources().getDimension(R.dimen.dp_60));
                holderNew.rclContent.setLayoutParams(layoutParams);
            } else {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holderNew.rclContent.getLayoutParams();
                layoutParams.bottomMargin = ((int) presenter.getBaseActivity().getResources().getDimension(R.dimen.dp_10));
                holderNew.rclContent.setLayoutParams(layoutParams);
            }
            // Stores the adapter position on the row view so other code can read which item a view
            // shows.
            holderNew.itemView.setTag(position);
        } else if (holder instanceof ViewHolder) {
            final GXUnitListNewBean.UnitsBean bean = units.get(position);

            if (bean == null)
                return;
            ViewHolder holderItem = (ViewHolder) holder;
            // Loads the cover through Glide with the shared placeholder options into this row's
            // image view.
            if (showHeadImage)
                Glide.with(presenter.getContext()).applyDefaultRequestOptions(placeholderOptions).load(bean.getHeadImage()).into(holderItem.ivImg);
            holderItem.tvTitle.setText(bean.getTitle());
            holderItem.tvMiddle.setText(bean.getCategoryName());
            int num = bean.getPlayNum();
            if (listStyle == 1) {//展示有多少人播放
                if (num > 10000) {
                    holderItem.tvNum.setText(presenter.getBaseActivity().getString(R.string.text_play_num_wan, num / 10000F));
                } else
                    holderItem.tvNum.setText(presenter.getBaseActivity().getString(R.string.text_play_num, bean.getPlayNum()));
                holderItem.tvNum.setVisibility(View.VISIBLE);
                holderItem.tvNum2.setVisibility(View.GONE);
            } else if (listStyle == 2) {//进度条展示
                //播放次数
                String time = "" + StringUtils.formatDuration(presenter.getContext(), bean.getMediaDuration());
                String playNum;
                if (num > 10000)
                    playNum = time + presenter.getBaseActivity().getString(R.string.sku_play_num_wan, num / 10000F);
                else
                    playNum = time + presenter.getBaseActivity().getString(R.string.sku_play_num, bean.getPlayNum());
                holderItem.tvNum.setText(playNum);
                holderItem.tvNum.setVisibility(View.VISIBLE);
                holderItem.tvNum2.setVisibility(View.VISIBLE);
            } else if (listStyle == 3) {
                String time = "" + StringUtils.formatDuration(presenter.getContext(), bean.getMediaDuration());
                String playNum;
                if (num > 10000)
                    playNum = time + presenter.getBaseActivity().getString(R.string.sku_play_num_wan, num / 10000F);
                else
                    playNum = time + presenter.getBaseActivity().getString(R.string.sku_play_num, bean.getPlayNum());
                holderItem.tvNum.setText(playNum);
                holderItem.tvNum.setVisibility(View.VISIBLE);
                holderItem.tvNum2.setVisibility(View.VISIBLE);
            } else {//不显示
                holderItem.tvNum.setVisibility(View.GONE);
                holderItem.tvNum2.setVisibility(View.GONE);
            }

            //判断播放进度
            if (bean.getProgress() > 98) {
                holderItem.tvNum2.setText("已播完");
            } else if (bean.getProgress() <= 0) {
                holderItem.tvNum2.setText("");
            } else {
                holderItem.tvNum2.setText("已播" + bean.getProgress() + "%");
            }
            // The free tag appears only for free units and only when the caller has not hidden
            // free tags.
            holderItem.tvFreeTag.setVisibility(bean.isFree() && !hideFreeTag ? View.VISIBLE : View.GONE);
            holderItem.tvTitle.setTextColor(presenter.getBaseActivity().getResources().getColor(R.color.color_333333));
            holderItem.tvMiddle.getHelper().y(presenter.getBaseActivity().getResources().getColor(R.color.color_800));
            holderItem.tvMiddle.getHelper().m(presenter.getBaseActivity().getResources().getColor(R.color.color_800));
            holderItem.tvNum.setVisibility(View.VISIBLE);
            // Learn status 1 shows an in-progress tag and 2 shows a completed tag, both in the
            // same colors; any other value hides the tag but keeps its space.
            int learnStatus = bean.getLearnStatus();
            if (learnStatus == 1) {
                holderItem.tvLearnedTag.setVisibility(View.VISIBLE);
                holderItem.tvLearnedTag.setText("进行中");
                holderItem.tvLearnedTag.getHelper().y(presenter.getBaseActivity().getResources().getColor(R.color.color_333333));
                holderItem.tvLearnedTag.getHelper().b(presenter.getBaseActivity().getResources().getColor(R.color.color_400));
            } else if (learnStatus == 2) {
                holderItem.tvLearnedTag.setVisibility(View.VISIBLE);
                holderItem.tvLearnedTag.setText("已完成");
                holderItem.tvLearnedTag.getHelper().y(presenter.getBaseActivity().getResources().getColor(R.color.color_333333));
                holderItem.tvLearnedTag.getHelper().b(presenter.getBaseActivity().getResources().getColor(R.color.color_400));
            } else {
                holderItem.tvLearnedTag.setVisibility(View.INVISIBLE);
            }
            // The bottom description area is always hidden in this binding; its click listener is
            // still attached so bottomClickListener fires if it is ever shown.
            holderItem.vBottomBg.setVisibility(View.GONE);
            holderItem.tvBottomDes1.setVisibility(View.GONE);
            holderItem.tvBottomDes2.setVisibility(View.GONE);
            //底部点击
            holderItem.vBottomBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bottomClickListener != null) {
                        bottomClickListener.onBottomClick();
                    }
                }
            });
            //item 点击
            holderItem.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(bean.getUnitId() + "", bean.isFree(), bean);
                    }
                }
            });


            //切换当前正在播放的歌曲
            AudioTypeEnum type = (AudioPlayerManager.getInstance().getAudioType());
            // Same condition as the compact row, with an added Lottie playing animation on the
            // active row. Each branch sets the animation visibility and colors explicitly so
            // recycled views do not keep a previous row's highlight.
            if (listStyle == 2 && (type == AudioTypeEnum.HARRYPOTTERLIST || type == AudioTypeEnum.NEWPARENT)) {//如果是哈利波特列表
                AudioPlayerManager.getInstance().getPlayingAudio();
                if (playing && position == playingPosition) {
                    holderItem.lvPlaying.setVisibility(View.VISIBLE);
                    holderItem.tvTitle.setTextColor(presenter.getContext().getResources().getColor(R.color.color_b800));
                    holderItem.tvNum2.setTextColor(presenter.getContext().getResources().getColor(R.color.color_b800));
                } else {

                    holderItem.lvPlaying.setVisibility(View.GONE);
                    holderItem.tvTitle.setTextColor(presenter.getContext().getResources().getColor(R.color.color_333333));
                    holderItem.tvNum2.setTextColor(presenter.getContext().getResources().getColor(R.color.color_333333));
                }
            } else {
                holderItem.lvPlaying.setVisibility(View.GONE);
                holderItem.tvTitle.setTextColor(presenter.getContext().getResources().getColor(R.color.color_333333));
                holderItem.tvNum2.setTextColor(presenter.getContext().getResources().getColor(R.color.color_333333));
            }

            // Same position tag as the compact row, for code that maps a view back to its item.
            holderItem.itemView.setTag(position);

        } else if (holder instanceof ViewHolderBottom) {
            ViewHolderBottom holderBottom = (ViewHolderBottom) holder;
            // Shows or hides the bottom bar from the flag. The no-more text shows only when
            // showNoMore is on and noMoreText is not empty; when showNoMore is off, a fixed line
            // is set as text but stays hidden.
            holderBottom.llItemBottom.setVisibility(showBottomBar ? View.VISIBLE : View.GONE);


            holderBottom.tvNoMore.setText(showNoMore ? noMoreText : "三更灯火五更鸡 正是少年读书时");
            holderBottom.tvNoMore.setVisibility(showNoMore && !StringUtils.isEmpty(noMoreText) ? View.VISIBLE : View.GONE);

            holderBottom.tvNoMoreBottom.setVisibility(showNoMore ? View.VISIBLE : View.GONE);
            if (showBottomBar) {
                // With the bottom bar on and between 1 and 6 units, hidden parts use INVISIBLE so
                // they keep their space, and the caller's bottomMargin is applied to the bottom
                // text. With more units or none, the GONE settings above remain.
                if (units != null && !units.isEmpty() && units.size() < 7) {

                    holderBottom.llItemBottom.setVisibility(showBottomBar ? View.VISIBLE : View.INVISIBLE);
                    holderBottom.tvNoMore.setVisibility(showNoMore && !StringUtils.isEmpty(noMoreText) ? View.VISIBLE : View.INVISIBLE);

                    holderBottom.tvNoMoreBottom.setVisibility(showNoMore ? View.VISIBLE : View.INVISIBLE);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holderBottom.tvNoMoreBottom.getLayoutParams();
                    layoutParams.bottomMargin = bottomMargin;
                    holderBottom.tvNoMoreBottom.setLayoutParams(layoutParams);
                }
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnBottomClickListener(OnBottomClickListener listener) {
        this.bottomClickListener = listener;
    }

    /**
     * Stored only; it is applied the next time the bottom row binds under the short-list case.
     */
    public void setBottomMargin(int margin) {
        bottomMargin = margin;
    }

    /**
     * Image-row holder; ButterKnife fills the annotated fields from the inflated item layout in
     * the constructor, so the ids must exist in that layout.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ivImg)
        ImageView ivImg;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvNum)
        TextView tvNum;
        @Bind(R.id.tvNum2)
        TextView tvNum2;
        @Bind(R.id.tvBottomDes1)
        TextView tvBottomDes1;
        @Bind(R.id.tvBottomDes2)
        TextView tvBottomDes2;
        @Bind(R.id.tvFreeTag)
        TextView tvFreeTag;
        @Bind(R.id.tvLearnedTag)
        RTextView tvLearnedTag;
        @Bind(R.id.tvMiddle)
        RTextView tvMiddle;
        @Bind(R.id.lv_playing)
        LottieAnimationView lvPlaying;
        @Bind(R.id.vBottomBg)
        View vBottomBg;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Compact numbered-row holder; rclContent's layout params are changed on bind to set the row's
     * bottom margin.
     */
    protected class NewParentViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvNum)
        TextView tvNum;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.tvPlayedPercent)
        TextView tvPlayedPercent;
        @Bind(R.id.rclContent)
        RConstraintLayout rclContent;
        @Bind(R.id.ivFree)
        ImageView ivFree;

        public NewParentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holder for the "no more" footer row, with the bottom bar container and two text lines.
     */
    protected class ViewHolderBottom extends RecyclerView.ViewHolder {

        @Bind(R.id.tvNoMore)
        TextView tvNoMore;
        @Bind(R.id.tvNoMoreBottom)
        TextView tvNoMoreBottom;
        @Bind(R.id.llItemBottom)
        LinearLayout llItemBottom;

        public ViewHolderBottom(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }

    /**
     * Placeholder row with no bound views; it is only inflated and shown as is.
     */
    protected class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Gets the unit id as a decimal string, the unit's free flag and the full bean for the tapped
     * row.
     */
    public interface OnItemClickListener {
        void onItemClick(String unitId, boolean isFree, GXUnitListNewBean.UnitsBean bean);
    }

    /**
     * Called when the image row's bottom area is tapped; it carries no item data.
     */
    public interface OnBottomClickListener {
        void onBottomClick();
    }

}
