/*
 * Lists the text options of a choice question, prefixing the first four with A. to D. Before a
 * choice, each row's text reports its position to the OnOptionClickListener through
 * SelectTextOptionClickListener. Once setSelectedPosition stores a valid index, every rebind shows
 * the green point and right mark beside the right option and a red point and wrong mark beside a
 * chosen wrong one. It also removes the text click handler. The marks are hidden with GONE, so
 * they take no space while hidden.
 */
package com.calsazo.calsazo.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.QSelectQuestionInfo;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionSelectTextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private DisplayController presenter;
    List<QSelectQuestionInfo.OptionsBean> options;

    public QuestionSelectTextAdapter(DisplayController presenter) {
        this.presenter = presenter;
        options = new ArrayList<QSelectQuestionInfo.OptionsBean>();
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
        // Ignored until setOptions has supplied at least one option.
        if (options == null || options.size() < 1) return;
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View root = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.question_select_text_item, viewGroup, false);
        return new SelectTextViewHolder(root);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        SelectTextViewHolder holder = (SelectTextViewHolder) viewHolder;
        QSelectQuestionInfo.OptionsBean option = options.get(position);
        // A null option or blank text leaves the row's text as it was, which a recycled holder may
        // still carry.
        if (option != null && !StringUtils.isEmpty(option.getText())) {

            // The label comes from the position: position 0 with text Yes shows A. Yes, and
            // position 4 onward shows the bare text.
            switch (position) {
                case 0:
                    holder.textView.setText("A. " + option.getText());
                    break;
                case 1:
                    holder.textView.setText("B. " + option.getText());
                    break;
                case 2:
                    holder.textView.setText("C. " + option.getText());
                    break;
                case 3:
                    holder.textView.setText("D. " + option.getText());
                    break;
                default:
                    holder.textView.setText("" + option.getText());
                    break;
            }
        }

        // set view
        holder.pointImage.setVisibility(View.GONE);
        // Both images are reset on every bind, so a recycled row never shows a stale mark; GONE
        // drops their space, so the text can shift when a mark appears.
        holder.resultImage.setVisibility(View.GONE);
        if (selectedPosition == -1 || selectedPosition >= options.size()) {

            // The position captured now is what the tap reports.
            holder.textView.setOnClickListener(new SelectTextOptionClickListener(this, position));
            return;
        }

        if (options.get(position).isRight()) {
            holder.pointImage.setVisibility(View.VISIBLE);
            holder.resultImage.setVisibility(View.VISIBLE);
            holder.pointImage.setBackgroundResource(R.drawable.question_green_point);
            holder.resultImage.setBackgroundResource(R.drawable.question_right);
        }
        // Both checks run on the same row, but they can't both match, because the second requires
        // the option not to be right.
        if (position == selectedPosition && !options.get(position).isRight()) {
            holder.pointImage.setVisibility(View.VISIBLE);
            holder.resultImage.setVisibility(View.VISIBLE);
            holder.pointImage.setBackgroundResource(R.drawable.question_red_point);
            holder.resultImage.setBackgroundResource(R.drawable.question_wrong);
        }

        // No more taps are reported once a choice is shown.
        holder.textView.setOnClickListener(null);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public class SelectTextViewHolder extends RecyclerView.ViewHolder {

        ImageView pointImage;
        TextView textView;
        ImageView resultImage;

        public SelectTextViewHolder(View v) {
            super(v);

            pointImage = (ImageView) v.findViewById(R.id.iv_point);
            textView = (TextView) v.findViewById(R.id.tv_view);
            resultImage = (ImageView) v.findViewById(R.id.iv_result);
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
