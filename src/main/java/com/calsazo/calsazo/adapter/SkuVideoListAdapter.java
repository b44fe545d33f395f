/*
 * Shows a list of units, each carrying a title, duration, play count and progress, as numbered
 * RecyclerView rows, with an optional extra slot after the last one. Callers pass units through
 * setUnits, setUnitsWithFlag or setUnitsAndMode; each copies them into the adapter's own list,
 * stores a display mode and redraws, and setSelectedUnit marks the checked unit. Every row is
 * item_sku_video in a NewParentViewHolder, which onBindViewHolder fills from the unit at that
 * position, picking the time line by displayMode and colouring by checked state. Row taps go to
 * OnItemClickListener, and the DisplayController supplies context, strings and colours.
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
import com.ruffian.library.widget.RTextView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.GXUnitListNewBean;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SkuVideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Created empty in the constructor and only refilled in place, so positions 0 to size-1 are
     * units and any extra slot sits at index size.
     */
    private List<GXUnitListNewBean.UnitsBean> units;

    /**
     * When true, getItemCount adds one slot after the last unit and getItemViewType gives it type
     * -1.
     */
    private boolean showBottom = false;

    private OnBottomClickListener bottomClickListener;

    // 1: play count, 2 and 3: duration plus play count, anything else: no time line
    private int displayMode = 1;

    private DisplayController presenter;

    public SkuVideoListAdapter(DisplayController presenter) {
        this.presenter = presenter;
        units = new ArrayList<>();
    }

    public void setUnits(List<GXUnitListNewBean.UnitsBean> units) {
        setUnitsWithFlag(units, true);
    }

    /**
     * true selects mode 1 (play count); false selects mode 4, which hides the time line.
     */
    public void setUnitsWithFlag(List<GXUnitListNewBean.UnitsBean> units, boolean isNormal) {
        setUnitsAndMode(units, isNormal ? 1 : 4);
    }

    /**
     * The adapter keeps its own copy of the elements, so later edits to the caller's list are
     * unseen until the next call; the mode is stored before notifyDataSetChanged so the rebind
     * uses it.
     */
    public void setUnitsAndMode(List<GXUnitListNewBean.UnitsBean> units, int mode) {
        if (this.units != null) {
            this.units.clear();
            this.units.addAll(units);
        }
        this.displayMode = mode;
        notifyDataSetChanged();
    }

    /**
     * Only stores the flag; no notify is made, so the change shows at the next change
     * notification, such as the one from setUnitsAndMode.
     */
    public void setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
    }

    @Override
    public int getItemCount() {
        // With 3 units and showBottom true the count is 4, position 3 being the extra slot; with
        // no units it is 0 even when showBottom is set.
        if (units == null || units.isEmpty()) {
            return 0;
        } else {
            // one extra slot for the footer when it is shown
            if (showBottom) {
                return units.size() + 1;
            } else {
                return units.size();
            }
        }
    }

    public void onPositionChanged(int position) {

    }


    @Override
    public int getItemViewType(int position) {
        // Mode 4 gives type 1 to every position but the last. With 3 units and showBottom,
        // positions 0 to 2 get 1 and position 3 falls through to -1; without showBottom, position
        // 2 is last and gets 0.
        if (displayMode == 4 && position != getItemCount() - 1) {
            return 1;
        } else {
            if (getItemCount() == 0) {
                return 0;
            }
            if (showBottom && position == getItemCount() - 1) {
                return -1;
            } else {
                return 0;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is not consulted, so types 0, 1 and -1 all get this same row; attachToRoot
        // false leaves attaching to RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sku_video, viewGroup, false);
        return new NewParentViewHolder(view);
    }

    /**
     * Unchecks every unit, then checks each one whose id matches: no match leaves none checked,
     * and duplicate ids are all checked.
     */
    public void setSelectedUnit(int unitId) {
        for (GXUnitListNewBean.UnitsBean unit : units) {
            unit.setChecked(false);
            if (unit.getUnitId() == unitId) {
                unit.setChecked(true);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With showBottom set, the extra last position is also a NewParentViewHolder, and
        // units has no element there, so it is left unbound.
        if (holder instanceof NewParentViewHolder && position < units.size()) {
            final GXUnitListNewBean.UnitsBean unit = units.get(position);
            if (unit != null) {
                NewParentViewHolder parentViewHolder = (NewParentViewHolder) holder;
                holder.itemView.setSelected(unit.isChecked());
                parentViewHolder.tvName.setText(unit.getTitle());
                // Shows a 1-based row number: position 0 displays 1.
                parentViewHolder.tvNum.setText("" + (position + 1));
                // This duration text is only the default; each displayMode branch below replaces
                // or hides it.
                String timeString = StringUtils.formatDuration(presenter.getContext(), unit.getMediaDuration());
                parentViewHolder.tvTime.setText(timeString);
                parentViewHolder.ivFree.setVisibility(unit.isFree() ? View.VISIBLE : View.GONE);
                // The listener captures this position's unit; the int id is passed as its decimal
                // string.
                parentViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(unit.getUnitId() + "", unit.isFree(), unit);
                        }
                    }
                });
                int playNum = unit.getPlayNum();
                if (displayMode == 1) {
                    // Counts above 10000 are passed in units of ten thousand as a float: 25000
                    // plays pass 2.5 to text_play_num_wan, while exactly 10000 still uses
                    // text_play_num with the raw count.
                    if (playNum > 10000) {
                        parentViewHolder.tvTime.setText(presenter.getBaseActivity().getString(R.string.text_play_num_wan, (float) playNum / 10000));
                    } else {
                        parentViewHolder.tvTime.setText(presenter.getBaseActivity().getString(R.string.text_play_num, unit.getPlayNum()));
                    }
                    parentViewHolder.tvTime.setVisibility(View.VISIBLE);
                    parentViewHolder.tvPlayedPercent.setVisibility(View.GONE);
                } else if (displayMode == 2) {
                    String text = "" + StringUtils.formatDuration(presenter.getContext(), unit.getMediaDuration());
                    if (playNum > 10000) {
                        text += presenter.getBaseActivity().getString(R.string.sku_play_num_wan, (float) playNum / 10000);
                    } else {
                        text += presenter.getBaseActivity().getString(R.string.sku_play_num, unit.getPlayNum());
                    }
                    parentViewHolder.tvTime.setText(text);
                    parentViewHolder.tvTime.setVisibility(View.VISIBLE);
                    parentViewHolder.tvPlayedPercent.setVisibility(View.VISIBLE);
                } else if (displayMode == 3) {
                    String text = "" + StringUtils.formatDuration(presenter.getContext(), unit.getMediaDuration());
                    if (playNum > 10000) {
                        text += presenter.getBaseActivity().getString(R.string.sku_play_num_wan, (float) playNum / 10000);
                    } else {
                        text += presenter.getBaseActivity().getString(R.string.sku_play_num, unit.getPlayNum());
                    }
                    parentViewHolder.tvTime.setText(text);
                    parentViewHolder.tvTime.setVisibility(View.VISIBLE);
                    parentViewHolder.tvPlayedPercent.setVisibility(View.VISIBLE);
                } else {
                    parentViewHolder.tvTime.setVisibility(View.GONE);
                    parentViewHolder.tvPlayedPercent.setVisibility(View.GONE);
                }
                // The progress text is set in every mode, even when hidden: 99 gives the finished
                // label, while 98 gives the percent form.
                if (unit.getProgress() > 98) {
                    parentViewHolder.tvPlayedPercent.setText("已播完");
                } else {
                    parentViewHolder.tvPlayedPercent.setText("已播" + unit.getProgress() + "%");
                }

                // Both branches set all three colours because rows are recycled; without the else,
                // a row once checked would keep the highlight.
                if(unit.isChecked()) {
                    parentViewHolder.tvName.setTextColor(presenter.getContext().getResources().getColor(R.color.color_b800));
                    parentViewHolder.tvPlayedPercent.setTextColor(presenter.getContext().getResources().getColor(R.color.color_b800));
                    parentViewHolder.tvNum.setTextColor(presenter.getContext().getResources().getColor(R.color.color_b800));
                }else{
                    parentViewHolder.tvName.setTextColor(presenter.getContext().getResources().getColor(R.color.color_333333));
                    parentViewHolder.tvPlayedPercent.setTextColor(presenter.getContext().getResources().getColor(R.color.color_333333));
                    parentViewHolder.tvNum.setTextColor(presenter.getContext().getResources().getColor(R.color.color_333333));
                }
                // Tags the row view with the position it was last bound at.
                holder.itemView.setTag(position);
            }
        }
    }

    /**
     * Set through setOnItemClickListener; while it is null, row taps do nothing.
     */
    OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnBottomClickListener(OnBottomClickListener bottomClickListener) {
        this.bottomClickListener = bottomClickListener;
    }

    /**
     * unitId arrives as the decimal string of the unit's int id, alongside its free flag and the
     * unit itself.
     */
    public interface OnItemClickListener {
        void onItemClick(String unitId, boolean isFree, GXUnitListNewBean.UnitsBean unit);
    }

    public interface OnBottomClickListener {
        void onBottomClick();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivImg)
        ImageView ivImg;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvFreeTag)
        TextView tvFreeTag;
        @Bind(R.id.tvMiddle)
        RTextView tvMiddle;
        @Bind(R.id.tvNum)
        TextView tvNum;
        @Bind(R.id.tvNum2)
        TextView tvNum2;
        @Bind(R.id.tvLearnedTag)
        RTextView tvLearnedTag;
        @Bind(R.id.vBottomBg)
        View vBottomBg;
        @Bind(R.id.tvBottomDes1)
        TextView tvBottomDes1;
        @Bind(R.id.tvBottomDes2)
        TextView tvBottomDes2;
        @Bind(R.id.lv_playing)
        LottieAnimationView lvPlaying;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The holder every row uses; ButterKnife.bind fills its five fields in the constructor, before
     * onBindViewHolder writes to them.
     */
    protected class NewParentViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvNum)
        TextView tvNum;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.ivFree)
        ImageView ivFree;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.tvPlayedPercent)
        TextView tvPlayedPercent;

        public NewParentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    protected class ViewHolderBottom extends RecyclerView.ViewHolder {
        @Bind(R.id.llItemBottom)
        LinearLayout llItemBottom;
        @Bind(R.id.tvNoMore)
        TextView tvNoMore;
        @Bind(R.id.tvNoMoreBottom)
        TextView tvNoMoreBottom;

        public ViewHolderBottom(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
