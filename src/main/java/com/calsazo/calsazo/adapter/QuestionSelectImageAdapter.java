/*
 * Lists the image options of a choice question. Before a choice, each row's icon has the neutral
 * background and a SelectImageOptionClickListener that reports its position to the
 * OnOptionClickListener. Once setSelectedPosition stores a valid index, every rebind marks the
 * right option and marks the chosen option wrong if it isn't right. It also removes the icon click
 * handler. Tapping an option's picture goes through ImageUrlClickListener to
 * presenter.showImageList.
 */
package com.calsazo.calsazo.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.QSelectQuestionInfo;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionSelectImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read by ImageUrlClickListener to call showImageList.
     */
    DisplayController presenter;
    List<QSelectQuestionInfo.OptionsBean> options;

    public QuestionSelectImageAdapter(DisplayController presenter) {
        this.presenter = presenter;
        options = new ArrayList<>();
    }

    public void setOptions(List<QSelectQuestionInfo.OptionsBean> options) {
        this.options.clear();
        if (options != null && options.size() != 0) {
            this.options.addAll(options);
        }

        notifyDataSetChanged();

    }

    /**
     * -1 means no choice yet; onBindViewHolder also treats any value at or beyond options.size()
     * as no choice.
     */
    private int selectedPosition = -1;

    public void setSelectedPosition(int position) {
        // Ignored while there are no options, so a selection can only be set after setOptions has
        // supplied data.
        if (options == null || options.size() < 1) return;
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View root = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.question_select_image_item, viewGroup, false);
        return new SelectImageViewHolder(root);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        SelectImageViewHolder holder = (SelectImageViewHolder) viewHolder;
        QSelectQuestionInfo.OptionsBean option = options.get(position);
        if (option != null && !StringUtils.isEmpty(option.getImageUrl())) {
            Picasso.with(presenter.getContext())
                    .load(option.getImageUrl())
                    .placeholder(R.drawable.icon_banner_holder)
                    .into(holder.contentImage);


            // image click shows the option image through the presenter
            holder.contentImage.setOnClickListener(new ImageUrlClickListener(this, option));
        }

        // set view
        if (selectedPosition == -1 || selectedPosition >= options.size()) {
            holder.iconView.setBackgroundResource(R.drawable.question_normal_round);

            // The position is captured now and reported unchanged when the icon is tapped.
            holder.iconView.setOnClickListener(new SelectImageOptionClickListener(this, position));
            return;
        }

        // For example, with option 1 right and selection 2, row 1 gets the right background and
        // row 2 the wrong one; the other rows' backgrounds are not set here.
        if (options.get(position).isRight()) {
            holder.iconView.setBackgroundResource(R.drawable.question_right_round);
        }
        if (position == selectedPosition && !options.get(position).isRight()) {

            holder.iconView.setBackgroundResource(R.drawable.question_wrong_round);
        }

        // No more icon taps are reported once a choice is shown.
        holder.iconView.setOnClickListener(null);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public class SelectImageViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        ImageView contentImage;

        public SelectImageViewHolder(View v) {
            super(v);
            contentImage = (ImageView) v.findViewById(R.id.iv_content);
            iconView = (ImageView) v.findViewById(R.id.iv_icon);
        }

    }

    // Define the listener interface
    public interface OnOptionClickListener {
        void onOptionClick(int position);
    }

    OnOptionClickListener clickListener;

    public void setOnItemClickListener(OnOptionClickListener listener) {
        this.clickListener = listener;
    }

}
