/*
 * Shows script lines to record as a RecyclerView list, with a submit button as the last row.
 * setLines copies the lines and appends a marker bean with its end flag set; that marker becomes
 * the bottom row, so real lines occupy positions 0 to size-2. Each bind attaches fresh click
 * handlers that read the package-visible listener and selectedPosition. setRecordPath stores a
 * path per index and sets the line's record flag, and the submit button is enabled only once every
 * real line is flagged.
 */
package com.calsazo.calsazo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ruffian.library.widget.RTextView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.dub.DubRecordEditorBean.LinesListBean;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DubRecordEditorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Only this row gets enabled record and play buttons; the click handlers read this value
     * directly.
     */
    int selectedPosition = 0;

    private List<LinesListBean> lines;

    /**
     * Keyed by line index, holding the recorded file path, and read when binding to decide whether
     * the play button shows.
     */
    private SparseArray<String> records;

    /**
     * index must be a valid position in lines, or get throws. An empty path clears the line's
     * record flag and hides the play button on the next bind. Example: with three lines plus the
     * marker (size 4), recording the last missing line turns isAllRecorded from false to true, so
     * position 3 (the submit row) is refreshed as well.
     */
    public void setRecordPath(int index, String path) {
        boolean wasAllRecorded = isAllRecorded();
        records.put(index, path);
        this.lines.get(index).setHasRecord(!StringUtils.isEmpty(path));
        notifyItemChanged(index);
        // 判断全部录制状态是否变化，变化时需要刷新底部按钮状态
        if (isAllRecorded() != wasAllRecorded) {
            notifyItemChanged(lines.size() - 1);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setLines(List<LinesListBean> lines) {
        // A null or empty list is ignored, so the previous contents and marker stay in place.
        if (lines == null || lines.size() == 0) return;
        this.lines.clear();
        this.lines.addAll(lines);
        appendEndItem();
        notifyDataSetChanged();
    }

    private void appendEndItem() {
        // The marker bean has only its end flag set, and getItemViewType uses that flag to give it
        // the bottom layout.
        LinesListBean linesListBean = new LinesListBean();
        linesListBean.setEnd(true);
        lines.add(linesListBean);
        // The first element is the caller's own bean object, so setting it as top also changes the
        // caller's copy.
        lines.get(0).setTop(true);
    }

    RecordActionListener listener;

    public void setListener(RecordActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The bottom row is view type 1; every other row is 0.
        if (lines != null && lines.get(position).isEnd()) {
            return 1;
        }
        return 0;
    }

    /**
     * Stops at the first flagged line; the loop bound size-1 leaves out the marker row, and with
     * no lines loaded the loop does not run and false is returned.
     */
    public boolean hasAnyRecord() {
        boolean has = false;
        for (int i = 0; i < (lines.size() - 1); i++) {
            if (lines.get(i).isHasRecord()) {
                has = true;
                break;
            }
        }
        return has;
    }

    /**
     * Counts flagged lines among the first size-1 entries and compares the count with size-1.
     * Example: three lines plus the marker, with two flagged, gives 2 against 3, so the result is
     * false. Before setLines the list is empty, the bound is -1, and 0 never equals -1, so false
     * is returned.
     */
    private boolean isAllRecorded() {
        int recordedCount = 0;
        for (int i = 0; i < (lines.size() - 1); i++) {
            if (lines.get(i).isHasRecord()) {
                recordedCount++;
            }
        }
        return recordedCount == (lines.size() - 1);
    }

    /**
     * Callbacks fired by the click handlers; the record callback also receives the row's progress
     * bar and play button so the listener can update them.
     */
    public interface RecordActionListener {
        void onRecordClick(int index, ProgressBar progressBar, RTextView textView);

        void onRolePlayClick(int index, String url);

        void onItemClick(int index);

        void onRecordPlayClick(int index, String url);

        void onSubmit();
    }

    public DubRecordEditorAdapter(Context context) {
        this.context = context;
        this.lines = new ArrayList<>();
        this.records = new SparseArray<>();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 comes only from the marker row.
        if (1 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_round_button, parent, false);
            return new BottomHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_editor, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        LinesListBean linesItem = lines.get(position);
        if (holder instanceof ItemHolder) {
            final ItemHolder itemHolder = (ItemHolder) holder;
            // Each bind creates new handlers that capture this position and bean, so the position
            // they hold stays correct only until the list changes and the row is bound again.
            itemHolder.rtvRecord.setOnClickListener(new DubRecordEditorAdapter$1(this, position, itemHolder));
            itemHolder.itemView.setOnClickListener(new DubRecordEditorAdapter$2(this, position));
            itemHolder.ivPlaySound.setOnClickListener(new DubRecordEditorAdapter$3(this, position, linesItem));
            itemHolder.tvCharacterName.setOnClickListener(new DubRecordEditorAdapter$4(this, position, linesItem));
            itemHolder.rtvPlay.setOnClickListener(new DubRecordEditorAdapter$5(this, position, linesItem));
            // Record and play are enabled and clickable only on the selected row;
            // setSelectedPosition rebinds every row so this is reapplied.
            itemHolder.rtvRecord.setEnabled(position == selectedPosition);
            itemHolder.rtvPlay.setEnabled(position == selectedPosition);
            itemHolder.rtvRecord.setClickable(position == selectedPosition);
            itemHolder.rtvPlay.setClickable(position == selectedPosition);
            // Visibility follows the stored path, not the line's record flag.
            itemHolder.rtvPlay.setVisibility(StringUtils.isEmpty(records.get(position)) ? View.INVISIBLE : View.VISIBLE);
            itemHolder.tvCharacterName.setText(linesItem.getRole());
            // Duration times 1000 is truncated to an int, e.g. 2.5 becomes 2500; the bar is full
            // when the line is flagged and empty otherwise.
            itemHolder.progressBar.setMax((int) (lines.get(position).getDuration() * 1000));
            itemHolder.progressBar.setProgress(lines.get(position).isHasRecord() ? (int) (lines.get(position).getDuration() * 1000) : 0);
            itemHolder.tvContent.setText(linesItem.getLines());
            // The total leaves out the marker row, e.g. position 0 of three lines shows "1/3".
            itemHolder.tvPageNum.setText(String.format("%s/%s", (position + 1), (lines.size() - 1)));
            itemHolder.tvRecordTime.setText(String.format("%ss", linesItem.getDuration()));
        } else if (holder instanceof BottomHolder) {
            final BottomHolder bottomHolder = (BottomHolder) holder;
            // The button is enabled only when every line is flagged; it is refreshed by
            // setRecordPath when that state flips.
            bottomHolder.rtvButton.setEnabled(isAllRecorded());
            bottomHolder.rtvButton.setOnClickListener(new DubRecordEditorAdapter$6(this));
        }
    }

    /**
     * Rebinds every row, not just the old and new selection, so each row's enabled state is
     * recomputed.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Includes the marker row, so a loaded list has one item more than it has lines.
        return lines == null ? 0 : lines.size();
    }

    protected class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvCharacterName)
        TextView tvCharacterName;
        @Bind(R.id.ivPlaySound)
        ImageView ivPlaySound;
        @Bind(R.id.tvPageNum)
        TextView tvPageNum;
        @Bind(R.id.tvContent)
        TextView tvContent;
        @Bind(R.id.progressBar)
        ProgressBar progressBar;
        @Bind(R.id.tvRecordTime)
        TextView tvRecordTime;
        @Bind(R.id.rtvPlay)
        RTextView rtvPlay;
        @Bind(R.id.rtvRecord)
        RTextView rtvRecord;

        /**
         * ButterKnife.bind fills the annotated fields from itemView; they are null until this
         * returns.
         */
        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    protected class BottomHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rtvButton)
        RTextView rtvButton;

        /**
         * Binds rtvButton the same way, so the button is ready before onBindViewHolder sets its
         * state.
         */
        public BottomHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
