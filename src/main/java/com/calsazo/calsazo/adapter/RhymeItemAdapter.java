/*
 * Shows RhymeItemBean word images in a RecyclerView, each row being a question_selectword_item
 * with an image over a background view. setItems replaces the list and refreshes the view.
 * onBindViewHolder sizes both views from the screen width and colours the background when an item
 * is selected, green for right and another drawable for wrong. It also attaches a
 * RhymeItemAdapter$1 that reports the row's position to the listener set by
 * setOnItemClickListener.
 */
package com.calsazo.calsazo.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.RhymeItemBean;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class RhymeItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private DisplayController presenter;

    List<RhymeItemBean> rhymeItems;
    /**
     * Package-private so that RhymeItemAdapter$1 can read it when a click arrives. It may be null.
     */
    OnItemClickListener itemClickListener;

    public RhymeItemAdapter(DisplayController presenter) {
        this.presenter = presenter;
        this.rhymeItems = new ArrayList<>();
    }

    public void  setItems(List<RhymeItemBean> items) {
        // Clearing first means null or empty input leaves no rows.
        rhymeItems.clear();

        if (items != null && items.size() != 0) {
            rhymeItems.addAll(items);
        }
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.question_selectword_item, parent, false);
        return new RhymeViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final RhymeViewHolder rhymeHolder = (RhymeViewHolder) holder;
        // The background is set only for selected items and is never reset otherwise. Keeping
        // holders out of recycling stops one item's right or wrong background from showing on
        // another item.
        rhymeHolder.setIsRecyclable(false);

        final RhymeItemBean item = rhymeItems.get(position);
        if (item != null) {
            // Each side is an eighth of the screen width minus 24. A 1080 px screen gives 1080 / 8
            // - 24 = 111 px for both image and background, kept square. A width of 0 or less
            // leaves the layout sizes unchanged.
            int width = ScreenUtils.getScreenWidth(presenter.getContext());
            if (width > 0) {
                ViewGroup.LayoutParams params = rhymeHolder.wordImage.getLayoutParams();
                params.width = width / 8 - 24;
                params.height = params.width;
                rhymeHolder.wordImage.setLayoutParams(params);

                params = rhymeHolder.wordBackground.getLayoutParams();
                params.width = width / 8 - 24;
                params.height = params.width;
                rhymeHolder.wordBackground.setLayoutParams(params);
            }

            rhymeHolder.wordImage.setImageDrawable(item.getImg());
            if (item.isSelected()) {
                if (item.isRight()) {
                    rhymeHolder.wordBackground.setBackgroundResource(R.drawable.bg_rectangle_question_rhyme_right);
                } else {
                    rhymeHolder.wordBackground.setBackgroundResource(R.drawable.bg_rectangle_question_rhyme_wrong);
                }
            }

            // The bind-time position is carried into the click, and the clicked image is the
            // trigger.
            rhymeHolder.wordImage.setOnClickListener(new RhymeItemAdapter$1(this, position));
        }
    }

    @Override
    public int getItemCount() {
        return rhymeItems.size();
    }

    class RhymeViewHolder extends RecyclerView.ViewHolder {
        ImageView wordImage;
        View wordBackground;
        public RhymeViewHolder(View itemView) {
            super(itemView);
            wordImage = (ImageView) itemView.findViewById(R.id.iv_word);
            wordBackground = itemView.findViewById(R.id.v_word);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int index);
    }
}
